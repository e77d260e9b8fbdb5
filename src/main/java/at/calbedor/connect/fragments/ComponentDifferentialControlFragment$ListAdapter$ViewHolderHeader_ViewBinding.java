/*
 * Connects the header row of the differential control list to its ViewHolderHeader, and releases
 * it again, through ButterKnife's Unbinder contract. The header holds text views for the two
 * temperature readings, the minimum and maximum desired temperatures, the flow and the details
 * caption. It also holds paired down and up image views for each desired temperature, a pump
 * active icon and an edit area. The constructor finds all twelve views under the header root and
 * assigns them to the holder's fields, and unbind nulls the same twelve fields after clearing its
 * own target. Any view added to the holder needs a matching line in both places.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDifferentialControlFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentDifferentialControlFragment.ListAdapter.ViewHolderHeader target;

  public ComponentDifferentialControlFragment$ListAdapter$ViewHolderHeader_ViewBinding(
          ComponentDifferentialControlFragment.ListAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Every lookup is required. One missing id or wrong widget class makes the whole bind throw,
    // naming the field it could not fill.
    target.tvDifferentialControlTemperatureUp = Utils.findRequiredViewAsType(source, R.id.tv_differential_control_temperature_up, "field 'tvDifferentialControlTemperatureUp'", TextView.class);
    target.tvDifferentialControlTemperatureDown = Utils.findRequiredViewAsType(source, R.id.tv_differential_control_temperature_down, "field 'tvDifferentialControlTemperatureDown'", TextView.class);
    target.tvDifferentialControlMinDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_differential_control_min_desired_temperature, "field 'tvDifferentialControlMinDesiredTemperature'", TextView.class);
    // Each desired temperature has its own down and up icons, with distinct ids, so the min and
    // max controls can be wired separately.
    target.ivDifferentialControlMinTempDown = Utils.findRequiredViewAsType(source, R.id.iv_differential_control_min_temp_down, "field 'ivDifferentialControlMinTempDown'", ImageView.class);
    target.ivDifferentialControlMinTempUp = Utils.findRequiredViewAsType(source, R.id.iv_differential_control_min_temp_up, "field 'ivDifferentialControlMinTempUp'", ImageView.class);
    target.tvDifferentialControlMaxDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_differential_control_max_desired_temperature, "field 'tvDifferentialControlMaxDesiredTemperature'", TextView.class);
    target.ivDifferentialControlMaxTempDown = Utils.findRequiredViewAsType(source, R.id.iv_differential_control_max_temp_down, "field 'ivDifferentialControlMaxTempDown'", ImageView.class);
    target.ivDifferentialControlMaxTempUp = Utils.findRequiredViewAsType(source, R.id.iv_differential_control_max_temp_up, "field 'ivDifferentialControlMaxTempUp'", ImageView.class);
    target.tvDifferentialControlFlow = Utils.findRequiredViewAsType(source, R.id.tv_differential_control_flow, "field 'tvDifferentialControlFlow'", TextView.class);
    // The id iv_differential_control_active differs from the field name
    // ivDifferentialControlPumpActive, so a search by one name will not find the other.
    target.ivDifferentialControlPumpActive = Utils.findRequiredViewAsType(source, R.id.iv_differential_control_active, "field 'ivDifferentialControlPumpActive'", ImageView.class);
    // The edit area is bound as a RelativeLayout, so the view under that id must be one, or the
    // lookup throws.
    target.rlDifferentialControlEdit = Utils.findRequiredViewAsType(source, R.id.rl_differential_control_edit, "field 'rlDifferentialControlEdit'", RelativeLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentDifferentialControlFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.tvDifferentialControlTemperatureUp = null;
    target.tvDifferentialControlTemperatureDown = null;
    target.tvDifferentialControlMinDesiredTemperature = null;
    target.ivDifferentialControlMinTempDown = null;
    target.ivDifferentialControlMinTempUp = null;
    target.tvDifferentialControlMaxDesiredTemperature = null;
    target.ivDifferentialControlMaxTempDown = null;
    target.ivDifferentialControlMaxTempUp = null;
    target.tvDifferentialControlFlow = null;
    target.ivDifferentialControlPumpActive = null;
    target.rlDifferentialControlEdit = null;
    target.tvDetails = null;
  }
}
