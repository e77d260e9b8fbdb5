/*
 * Looks up the name, value and notification-state views of one solar detail row, stores them on
 * its ViewHolderDetail, and sets them back to null on unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentSolarFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentSolarFragment.ListAdapter.ViewHolderDetail target;

  public ComponentSolarFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentSolarFragment.ListAdapter.ViewHolderDetail target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with a matching view type, otherwise the lookup throws
    // while the holder is being built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentSolarFragment.ListAdapter.ViewHolderDetail target = this.target;
    // A null target marks a binding that is already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
