/*
 * Looks up the header row's child views by resource id inside a given root view and stores each
 * one in the matching field of a ViewHolderHeader, then clears those fields again on unbind. The
 * constructor does every lookup at once, and each lookup is required, so a missing id or a view of
 * the wrong class fails during construction. unbind may run only once per binding.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentBoilerFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks this binding as already cleared.
   */
  private ComponentBoilerFragment.ListAdapter.ViewHolderHeader target;

  public ComponentBoilerFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentBoilerFragment.ListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class; the quoted string
    // only names the field in the error raised when the view is missing or of another type.
    target.tvBoilerTemperature = Utils.findRequiredViewAsType(source, R.id.tv_boiler_temperature, "field 'tvBoilerTemperature'", TextView.class);
    target.tvDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_desired_boiler_temperature, "field 'tvDesiredTemperature'", TextView.class);
    target.rlHeatingEdit = Utils.findRequiredViewAsType(source, R.id.rl_heating_edit, "field 'rlHeatingEdit'", RelativeLayout.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.rlOperatingMode = Utils.findRequiredViewAsType(source, R.id.rl_operating_mode, "field 'rlOperatingMode'", RelativeLayout.class);
    target.tvHeatingPhase = Utils.findRequiredViewAsType(source, R.id.tv_heating_phase, "field 'tvHeatingPhase'", TextView.class);
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_boiler_heating, "field 'ivHeatingActive'", ImageView.class);
    target.ivBoilerTemperatureDown = Utils.findRequiredViewAsType(source, R.id.iv_boiler_temp_down, "field 'ivBoilerTemperatureDown'", ImageView.class);
    target.ivBoilerTemperatureUp = Utils.findRequiredViewAsType(source, R.id.iv_boiler_temp_up, "field 'ivBoilerTemperatureUp'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentBoilerFragment.ListAdapter.ViewHolderHeader target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling every field means the holder no longer keeps these views reachable after unbind.
    target.tvBoilerTemperature = null;
    target.tvDesiredTemperature = null;
    target.rlHeatingEdit = null;
    target.tvOperatingMode = null;
    target.ivOperatingMode = null;
    target.rlOperatingMode = null;
    target.tvHeatingPhase = null;
    target.ivHeatingActive = null;
    target.ivBoilerTemperatureDown = null;
    target.ivBoilerTemperatureUp = null;
    target.tvDetails = null;
  }
}
