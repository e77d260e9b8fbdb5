/*
 * Binds the name, value and notification-state views of one detail row in the influence fragment's
 * list to its holder, and unbind() releases them. The constructor needs the row's inflated view,
 * and unbind() may be called only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentHeatingCircuitInfluenceFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderDetail target;

  public ComponentHeatingCircuitInfluenceFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderDetail target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The image field reads from the notification_state id, whose name differs from the field's,
    // so search by id when editing the row layout.
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw at the check above.
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
