/*
 * Wires the header row of the pot fragment's list to fourteen views found by id under source.
 * These are seven text views, four images, one relative layout, one linear layout and one plain
 * view. unbind() clears target first and then nulls the same fourteen fields, so it can run only
 * once and must follow construction. A field added to the holder needs a matching line in both
 * methods.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentPotFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentPotFragment.ListAdapter.ViewHolderHeader target;

  public ComponentPotFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentPotFragment.ListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // potTemperature lacks the tv prefix of the other fields but is still checked as a TextView
    // bound to tv_pot_temperature.
    target.potTemperature = Utils.findRequiredViewAsType(source, R.id.tv_pot_temperature, "field 'potTemperature'", TextView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.rlHeatingEdit = Utils.findRequiredViewAsType(source, R.id.rl_heating_edit, "field 'rlHeatingEdit'", RelativeLayout.class);
    target.tvOperatingStatus = Utils.findRequiredViewAsType(source, R.id.tv_operating_status, "field 'tvOperatingStatus'", TextView.class);
    target.tvOperatingStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_operating_status_value, "field 'tvOperatingStatusValue'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // This lookup uses findRequiredView without a type check, so any view class under
    // v_delimiter_1 is accepted. The holder field must therefore be assignable from a plain View.
    target.vDelimiter1 = Utils.findRequiredView(source, R.id.v_delimiter_1, "field 'vDelimiter1'");
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_heating_active, "field 'ivHeatingActive'", ImageView.class);
    target.llPotStatus = Utils.findRequiredViewAsType(source, R.id.ll_pot_status, "field 'llPotStatus'", LinearLayout.class);
    target.ivPotStatus = Utils.findRequiredViewAsType(source, R.id.iv_pot_status, "field 'ivPotStatus'", ImageView.class);
    target.ivPot = Utils.findRequiredViewAsType(source, R.id.iv_pot, "field 'ivPot'", ImageView.class);
    target.tvPotStatus = Utils.findRequiredViewAsType(source, R.id.tv_pot_status, "field 'tvPotStatus'", TextView.class);
    // This is the last of the fourteen lookups; a missing id anywhere above throws before the
    // holder is fully bound.
    target.tvExtraText = Utils.findRequiredViewAsType(source, R.id.tv_extra_text, "field 'tvExtraText'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentPotFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a second call fails at the null check above.
    this.target = null;

    target.potTemperature = null;
    target.tvOperatingMode = null;
    target.ivOperatingMode = null;
    target.rlHeatingEdit = null;
    target.tvOperatingStatus = null;
    target.tvOperatingStatusValue = null;
    target.tvDetails = null;
    target.vDelimiter1 = null;
    target.ivHeatingActive = null;
    target.llPotStatus = null;
    target.ivPotStatus = null;
    target.ivPot = null;
    target.tvPotStatus = null;
    target.tvExtraText = null;
  }
}
