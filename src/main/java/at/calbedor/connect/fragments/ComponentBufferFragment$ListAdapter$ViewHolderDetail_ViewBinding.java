/*
 * Binds and releases the three views of one buffer detail row: the constructor looks each view up
 * by id in the row and stores it in the holder, and unbind clears those fields again.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentBufferFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentBufferFragment.ListAdapter.ViewHolderDetail target;

  public ComponentBufferFragment$ListAdapter$ViewHolderDetail_ViewBinding(
      ComponentBufferFragment.ListAdapter.ViewHolderDetail target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentBufferFragment.ListAdapter.ViewHolderDetail target = this.target;
    // A second unbind call throws, because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
