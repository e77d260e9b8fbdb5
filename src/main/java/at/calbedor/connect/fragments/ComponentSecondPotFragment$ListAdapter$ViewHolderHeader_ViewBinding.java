/*
 * Fills the seven fields of a second-pot ViewHolderHeader with views found by id in the header
 * layout, and nulls them on unbind so the holder no longer refers to those views. ButterKnife.bind
 * in the holder's constructor reaches this constructor, so the binding happens once for each
 * inflated header.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentSecondPotFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentSecondPotFragment.ListAdapter.ViewHolderHeader target;

  public ComponentSecondPotFragment$ListAdapter$ViewHolderHeader_ViewBinding(
      ComponentSecondPotFragment.ListAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Every header field is required, so a layout that drops one of these ids fails when the
    // header is bound, not when the field is first used.
    target.potTemperature = Utils.findRequiredViewAsType(source, R.id.tv_pot_temperature, "field 'potTemperature'", TextView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvDelayValue = Utils.findRequiredViewAsType(source, R.id.tv_delay_value, "field 'tvDelayValue'", TextView.class);
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_heating_active, "field 'ivHeatingActive'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentSecondPotFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws instead of running again.
    this.target = null;

    target.potTemperature = null;
    target.tvOperatingMode = null;
    target.ivOperatingMode = null;
    target.tvDelayValue = null;
    target.ivHeatingActive = null;
    target.ivEdit = null;
    target.tvDetails = null;
  }
}
