/*
 * Connects the three views of one detail row to a
 * ComponentDeploymentFragment.ListAdapter.ViewHolderDetail, and later disconnects them, through
 * ButterKnife's Unbinder contract. The constructor finds each view under the row's root and stores
 * it in the holder, and unbind sets those holder fields back to null.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDeploymentFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentDeploymentFragment.ListAdapter.ViewHolderDetail target;

  public ComponentDeploymentFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentDeploymentFragment.ListAdapter.ViewHolderDetail target,
          View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id or the view is of another
    // class, and the quoted field name goes into the message, so a mismatched layout fails when
    // the row is first bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentDeploymentFragment.ListAdapter.ViewHolderDetail target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
