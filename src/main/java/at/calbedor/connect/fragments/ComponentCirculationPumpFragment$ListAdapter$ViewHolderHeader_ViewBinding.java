/*
 * Fills a ViewHolderHeader's eight view fields from the circulation pump header row and empties
 * them again on unbind. The constructor looks up each view by id in source and assigns it to
 * target. unbind drops the target first, so a second unbind call throws instead of clearing twice.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentCirculationPumpFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentCirculationPumpFragment.ListAdapter.ViewHolderHeader target;

  public ComponentCirculationPumpFragment$ListAdapter$ViewHolderHeader_ViewBinding(
      ComponentCirculationPumpFragment.ListAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Every id here must exist in the inflated header layout with the listed widget type.
    // Otherwise the lookup fails while ViewHolderHeader is being constructed, which happens when
    // getView first inflates the header.
    target.tvCirculationPumpTemperature = Utils.findRequiredViewAsType(source, R.id.tv_circulation_pump_temperature, "field 'tvCirculationPumpTemperature'", TextView.class);
    target.tvCirculationPumpDesiredTemperature = Utils.findRequiredViewAsType(source, R.id.tv_circulation_pump_desired_temperature, "field 'tvCirculationPumpDesiredTemperature'", TextView.class);
    target.ivCirculationPumpTempDown = Utils.findRequiredViewAsType(source, R.id.iv_circulation_pump_temp_down, "field 'ivCirculationPumpTempDown'", ImageView.class);
    target.ivCirculationPumpTempUp = Utils.findRequiredViewAsType(source, R.id.iv_circulation_pump_temp_up, "field 'ivCirculationPumpTempUp'", ImageView.class);
    target.tvCirculationPumpFlow = Utils.findRequiredViewAsType(source, R.id.tv_circulation_pump_flow, "field 'tvCirculationPumpFlow'", TextView.class);
    target.ivCirculationPumpActive = Utils.findRequiredViewAsType(source, R.id.iv_circulation_pump_active, "field 'ivCirculationPumpActive'", ImageView.class);
    target.rlCirculationPumpEdit = Utils.findRequiredViewAsType(source, R.id.rl_circulation_pump_edit, "field 'rlCirculationPumpEdit'", RelativeLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentCirculationPumpFragment.ListAdapter.ViewHolderHeader target = this.target;
    // A null target means unbind already ran; the exception makes a repeated call visible rather
    // than letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them reachable.
    target.tvCirculationPumpTemperature = null;
    target.tvCirculationPumpDesiredTemperature = null;
    target.ivCirculationPumpTempDown = null;
    target.ivCirculationPumpTempUp = null;
    target.tvCirculationPumpFlow = null;
    target.ivCirculationPumpActive = null;
    target.rlCirculationPumpEdit = null;
    target.tvDetails = null;
  }
}
