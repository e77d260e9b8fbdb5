/*
 * Binds the name, value and notification-state views of one detail row in the pot fragment's list,
 * and unbind() nulls them again. Lookups throw when an id is missing or holds another view type,
 * and unbind() may run only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentPotFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentPotFragment.ListAdapter.ViewHolderDetail target;

  public ComponentPotFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentPotFragment.ListAdapter.ViewHolderDetail target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentPotFragment.ListAdapter.ViewHolderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind() throws at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
