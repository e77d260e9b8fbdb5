/*
 * Binds the views of a HeatingTimesFragment layout onto the fragment's fields and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up one facility-name text
 * view, seven day rows and seven edit icons, one per weekday, by resource id in the source view
 * and assigns them to the fragment. unbind nulls the same fifteen fields so the fragment stops
 * holding on to the view tree. Each binding can be unbound only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.HeatingTimesView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeatingTimesFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks this binding as already
   * cleared.
   */
  private HeatingTimesFragment target;

  /**
   * Each lookup throws an exception that quotes the given field description if the id is missing
   * from source or the view found there has another type, so the layout must contain all fifteen
   * ids with these view classes.
   */
  public HeatingTimesFragment_ViewBinding(HeatingTimesFragment target, View source) {
    this.target = target;

    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.htMonday = Utils.findRequiredViewAsType(source, R.id.ht_monday, "field 'htMonday'", HeatingTimesView.class);
    target.htTuesday = Utils.findRequiredViewAsType(source, R.id.ht_tuesday, "field 'htTuesday'", HeatingTimesView.class);
    target.htWednesday = Utils.findRequiredViewAsType(source, R.id.ht_wednesday, "field 'htWednesday'", HeatingTimesView.class);
    target.htThursday = Utils.findRequiredViewAsType(source, R.id.ht_thursday, "field 'htThursday'", HeatingTimesView.class);
    target.htFriday = Utils.findRequiredViewAsType(source, R.id.ht_friday, "field 'htFriday'", HeatingTimesView.class);
    target.htSaturday = Utils.findRequiredViewAsType(source, R.id.ht_saturday, "field 'htSaturday'", HeatingTimesView.class);
    target.htSunday = Utils.findRequiredViewAsType(source, R.id.ht_sunday, "field 'htSunday'", HeatingTimesView.class);
    target.ivEditMonday = Utils.findRequiredViewAsType(source, R.id.iv_edit_monday, "field 'ivEditMonday'", ImageView.class);
    target.ivEditTuesday = Utils.findRequiredViewAsType(source, R.id.iv_edit_tuesday, "field 'ivEditTuesday'", ImageView.class);
    target.ivEditWednesday = Utils.findRequiredViewAsType(source, R.id.iv_edit_wednesday, "field 'ivEditWednesday'", ImageView.class);
    target.ivEditThursday = Utils.findRequiredViewAsType(source, R.id.iv_edit_thursday, "field 'ivEditThursday'", ImageView.class);
    target.ivEditFriday = Utils.findRequiredViewAsType(source, R.id.iv_edit_friday, "field 'ivEditFriday'", ImageView.class);
    target.ivEditSaturday = Utils.findRequiredViewAsType(source, R.id.iv_edit_saturday, "field 'ivEditSaturday'", ImageView.class);
    target.ivEditSunday = Utils.findRequiredViewAsType(source, R.id.iv_edit_sunday, "field 'ivEditSunday'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeatingTimesFragment target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the fragment once
    // unbind returns.
    this.target = null;

    target.tvFacilityName = null;
    target.htMonday = null;
    target.htTuesday = null;
    target.htWednesday = null;
    target.htThursday = null;
    target.htFriday = null;
    target.htSaturday = null;
    target.htSunday = null;
    target.ivEditMonday = null;
    target.ivEditTuesday = null;
    target.ivEditWednesday = null;
    target.ivEditThursday = null;
    target.ivEditFriday = null;
    target.ivEditSaturday = null;
    target.ivEditSunday = null;
  }
}
