/*
 * Wires the header row of the heating-circuit list adapter to its holder, then releases it. The
 * constructor finds each widget under source by resource id and stores it in a field of the
 * holder. unbind() sets those same fields back to null, so the holder no longer keeps the views
 * alive. Construction must come first, and unbind() may run only once: a second call finds target
 * null and throws.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class ComponentHeatingCircuitFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind(); null afterward marks the bindings as
   * cleared.
   */
  private ComponentHeatingCircuitFragment.ListAdapter.ViewHolderHeader target;

  public ComponentHeatingCircuitFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentHeatingCircuitFragment.ListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view there is of another type,
    // and the quoted field name appears in that error.
    target.rlHeatingTimes = Utils.findRequiredViewAsType(source, R.id.rl_heating_times, "field 'rlHeatingTimes'", RelativeLayout.class);
    target.rlHeatingCircuitMode = Utils.findRequiredViewAsType(source, R.id.rl_heating_circuit_mode, "field 'rlHeatingCircuitMode'", RelativeLayout.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    // The id is iv_heating_circuit_mode while the field is ivOperatingMode, so renaming either
    // side means keeping this pairing by hand.
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_heating_circuit_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvHeatingPhase = Utils.findRequiredViewAsType(source, R.id.tv_heating_phase, "field 'tvHeatingPhase'", TextView.class);
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_heating_active, "field 'ivHeatingActive'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // The layout must hold an MPAndroidChart LineChart under this id, since the lookup checks the
    // class.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentHeatingCircuitFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated call fail at the check above
    // instead of touching an already released holder.
    this.target = null;

    target.rlHeatingTimes = null;
    target.rlHeatingCircuitMode = null;
    target.tvOperatingMode = null;
    target.ivOperatingMode = null;
    target.tvHeatingPhase = null;
    target.ivHeatingActive = null;
    target.tvDetails = null;
    target.chart = null;
    target.ivEdit = null;
  }
}
