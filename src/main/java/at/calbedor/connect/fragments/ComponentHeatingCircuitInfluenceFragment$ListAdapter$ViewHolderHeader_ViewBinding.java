/*
 * Connects the header row of the influence fragment's list to twelve widgets, each found by id
 * under source: six text views, four images and two relative layouts. unbind() sets the same
 * twelve fields to null so the holder drops its view references. It must follow construction and
 * may run only once. Any field added to the holder needs a line in both methods, or it stays
 * referenced after unbind().
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentHeatingCircuitInfluenceFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderHeader target;

  public ComponentHeatingCircuitInfluenceFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view there has another class,
    // naming the quoted field in the message.
    target.tvHeatingCircuitTemperature = Utils.findRequiredViewAsType(source, R.id.tv_heating_circuit_temperature, "field 'tvHeatingCircuitTemperature'", TextView.class);
    // This field and tvDesiredTemperature below read from two different ids,
    // tv_desired_circuit_temperature and tv_desired_temperature, so they are separate views.
    target.tvHeatingCircuitDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_desired_circuit_temperature, "field 'tvHeatingCircuitDesiredTemperature'", TextView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    target.rlOperatingMode = Utils.findRequiredViewAsType(source, R.id.rl_operating_mode, "field 'rlOperatingMode'", RelativeLayout.class);
    target.rlHeatingTimes = Utils.findRequiredViewAsType(source, R.id.rl_heating_times, "field 'rlHeatingTimes'", RelativeLayout.class);
    target.tvHeatingPhase = Utils.findRequiredViewAsType(source, R.id.tv_heating_phase, "field 'tvHeatingPhase'", TextView.class);
    // ivHeatingActive reads from iv_heating_circuit_heating, and ivOperatingMode below reads from
    // iv_heating_circuit_mode. Field and id names differ here, so match by id when changing the
    // layout.
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_heating_circuit_heating, "field 'ivHeatingActive'", ImageView.class);
    target.ivTemperatureDown = Utils.findRequiredViewAsType(source, R.id.iv_heating_circuit_temp_down, "field 'ivTemperatureDown'", ImageView.class);
    target.ivTemperatureUp = Utils.findRequiredViewAsType(source, R.id.iv_heating_circuit_temp_up, "field 'ivTemperatureUp'", ImageView.class);
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_heating_circuit_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_desired_temperature, "field 'tvDesiredTemperature'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentHeatingCircuitInfluenceFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second call fail fast at the check above.
    this.target = null;

    target.tvHeatingCircuitTemperature = null;
    target.tvHeatingCircuitDesiredTemperature = null;
    target.tvOperatingMode = null;
    target.rlOperatingMode = null;
    target.rlHeatingTimes = null;
    target.tvHeatingPhase = null;
    target.ivHeatingActive = null;
    target.ivTemperatureDown = null;
    target.ivTemperatureUp = null;
    target.ivOperatingMode = null;
    target.tvDetails = null;
    target.tvDesiredTemperature = null;
  }
}
