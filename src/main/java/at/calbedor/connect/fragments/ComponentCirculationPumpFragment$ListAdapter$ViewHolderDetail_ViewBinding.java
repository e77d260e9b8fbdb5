/*
 * Binds a ViewHolderDetail to the name, value and notification-state views inside one detail row,
 * and clears those references on unbind. The constructor must run first, and unbind may be called
 * only once for each binding.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentCirculationPumpFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentCirculationPumpFragment.ListAdapter.ViewHolderDetail target;

  public ComponentCirculationPumpFragment$ListAdapter$ViewHolderDetail_ViewBinding(
      ComponentCirculationPumpFragment.ListAdapter.ViewHolderDetail target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id or the view has another
    // widget type; the quoted field name goes into that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentCirculationPumpFragment.ListAdapter.ViewHolderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
