/*
 * Wires the five solar header fields to views found in the header layout and releases them on
 * unbind. The fields are the collector temperature and pump text, the pump icon, the heating-times
 * edit area and the details heading.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentSolarFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ComponentSolarFragment.ListAdapter.ViewHolderHeader target;

  public ComponentSolarFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentSolarFragment.ListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvSolarCollectorTemperature = Utils.findRequiredViewAsType(source, R.id.tv_solar_collector_value, "field 'tvSolarCollectorTemperature'", TextView.class);
    target.tvSolarCollectorPump = Utils.findRequiredViewAsType(source, R.id.tv_solar_collector_pump, "field 'tvSolarCollectorPump'", TextView.class);
    target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_heating_active, "field 'ivHeatingActive'", ImageView.class);
    // The view with this id must be a RelativeLayout or a subclass of it, or the typed lookup
    // fails.
    target.rlHeatingEdit = Utils.findRequiredViewAsType(source, R.id.rl_heating_edit, "field 'rlHeatingEdit'", RelativeLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ComponentSolarFragment.ListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvSolarCollectorTemperature = null;
    target.tvSolarCollectorPump = null;
    target.ivHeatingActive = null;
    target.rlHeatingEdit = null;
    target.tvDetails = null;
  }
}
