/*
 * Connects the five views of the deployment list's header row to a ViewHolderHeader, and later
 * releases them, through ButterKnife's Unbinder contract. The header shows the remaining storage
 * value, its edit icon, the heating-times entry, the details caption and the counter reset button.
 * The constructor assigns each field from the header's root view, and unbind nulls the same fields
 * in the same order.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDeploymentFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentDeploymentFragment.ListAdapter.ViewHolderHeader target;

  public ComponentDeploymentFragment$ListAdapter$ViewHolderHeader_ViewBinding(
          ComponentDeploymentFragment.ListAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Each id must exist in the header layout with the stated widget class; otherwise the lookup
    // throws and the quoted field name appears in the message.
    target.tvStorageValue = Utils.findRequiredViewAsType(source, R.id.tv_storage_value, "field 'tvStorageValue'", TextView.class);
    target.rlHeatingEdit = Utils.findRequiredViewAsType(source, R.id.rl_heating_edit, "field 'rlHeatingEdit'", RelativeLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // The id is the generic iv_edit while the field is ivEditStorage, so a search by one name will
    // not find the other.
    target.ivEditStorage = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEditStorage'", ImageView.class);
    target.btResetCounter = Utils.findRequiredViewAsType(source, R.id.bt_reset_counter, "field 'btResetCounter'", Button.class);
  }

  @Override
  public void unbind() {
    ComponentDeploymentFragment.ListAdapter.ViewHolderHeader target = this.target;
    // Once target is cleared, calling unbind again throws rather than nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStorageValue = null;
    target.rlHeatingEdit = null;
    target.tvDetails = null;
    target.ivEditStorage = null;
    target.btResetCounter = null;
  }
}
