/*
 * Connects EditHeatingTimesFragment's fields to views found under a root view the caller supplies.
 * These are a facility name label, four numbered start and end text fields with their row layouts
 * and clear icons, seven weekday check boxes, and the additional-phase and heating-times views. No
 * click handlers are attached, so unbind only clears fields.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditHeatingTimesFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear its fields. It becomes null once unbound.
   */
  private EditHeatingTimesFragment target;

  /**
   * The source view must contain every id listed below. Otherwise the constructor throws at the
   * first id that is missing or has the wrong view type, and the fields after it are left unset.
   */
  public EditHeatingTimesFragment_ViewBinding(EditHeatingTimesFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so the layout's view types must match these field
    // types.
    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    // Start fields 1 to 4, then end fields 1 to 4, are bound by their numbered ids. The row
    // layouts and clear icons that follow use the same numbering.
    target.etHeatingTimeStart1 = Utils.findRequiredViewAsType(source, R.id.heating_time_start1, "field 'etHeatingTimeStart1'", EditText.class);
    target.etHeatingTimeStart2 = Utils.findRequiredViewAsType(source, R.id.heating_time_start2, "field 'etHeatingTimeStart2'", EditText.class);
    target.etHeatingTimeStart3 = Utils.findRequiredViewAsType(source, R.id.heating_time_start3, "field 'etHeatingTimeStart3'", EditText.class);
    target.etHeatingTimeStart4 = Utils.findRequiredViewAsType(source, R.id.heating_time_start4, "field 'etHeatingTimeStart4'", EditText.class);
    target.etHeatingTimeEnd1 = Utils.findRequiredViewAsType(source, R.id.heating_time_end1, "field 'etHeatingTimeEnd1'", EditText.class);
    target.etHeatingTimeEnd2 = Utils.findRequiredViewAsType(source, R.id.heating_time_end2, "field 'etHeatingTimeEnd2'", EditText.class);
    target.etHeatingTimeEnd3 = Utils.findRequiredViewAsType(source, R.id.heating_time_end3, "field 'etHeatingTimeEnd3'", EditText.class);
    target.etHeatingTimeEnd4 = Utils.findRequiredViewAsType(source, R.id.heating_time_end4, "field 'etHeatingTimeEnd4'", EditText.class);
    target.llHeatingTime1 = Utils.findRequiredViewAsType(source, R.id.ll_heating_time1, "field 'llHeatingTime1'", LinearLayout.class);
    target.llHeatingTime2 = Utils.findRequiredViewAsType(source, R.id.ll_heating_time2, "field 'llHeatingTime2'", LinearLayout.class);
    target.llHeatingTime3 = Utils.findRequiredViewAsType(source, R.id.ll_heating_time3, "field 'llHeatingTime3'", LinearLayout.class);
    target.llHeatingTime4 = Utils.findRequiredViewAsType(source, R.id.ll_heating_time4, "field 'llHeatingTime4'", LinearLayout.class);
    target.ivHeatingTimeClear1 = Utils.findRequiredViewAsType(source, R.id.heating_time_clear1, "field 'ivHeatingTimeClear1'", ImageView.class);
    target.ivHeatingTimeClear2 = Utils.findRequiredViewAsType(source, R.id.heating_time_clear2, "field 'ivHeatingTimeClear2'", ImageView.class);
    target.ivHeatingTimeClear3 = Utils.findRequiredViewAsType(source, R.id.heating_time_clear3, "field 'ivHeatingTimeClear3'", ImageView.class);
    target.ivHeatingTimeClear4 = Utils.findRequiredViewAsType(source, R.id.heating_time_clear4, "field 'ivHeatingTimeClear4'", ImageView.class);
    // One check box for each weekday, from Monday to Sunday.
    target.cbMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'cbMonday'", AppCompatCheckBox.class);
    target.cbTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'cbTuesday'", AppCompatCheckBox.class);
    target.cbWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'cbWednesday'", AppCompatCheckBox.class);
    target.cbThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'cbThursday'", AppCompatCheckBox.class);
    target.cbFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'cbFriday'", AppCompatCheckBox.class);
    target.cbSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'cbSaturday'", AppCompatCheckBox.class);
    target.cbSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'cbSunday'", AppCompatCheckBox.class);
    // The additional-phase label and icon, followed by the heating-times text.
    target.tvAdditionalHeatingPhase = Utils.findRequiredViewAsType(source, R.id.tv_additional_heating_phase, "field 'tvAdditionalHeatingPhase'", TextView.class);
    target.ivAdditionalHeatingPhase = Utils.findRequiredViewAsType(source, R.id.iv_additional_heating_phase, "field 'ivAdditionalHeatingPhase'", ImageView.class);
    target.tvHeatingTimes = Utils.findRequiredViewAsType(source, R.id.tv_heating_times, "field 'tvHeatingTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    EditHeatingTimesFragment target = this.target;
    // Blocks a second unbind, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references these views, and any use of these fields meets
    // null.
    target.tvFacilityName = null;
    target.etHeatingTimeStart1 = null;
    target.etHeatingTimeStart2 = null;
    target.etHeatingTimeStart3 = null;
    target.etHeatingTimeStart4 = null;
    target.etHeatingTimeEnd1 = null;
    target.etHeatingTimeEnd2 = null;
    target.etHeatingTimeEnd3 = null;
    target.etHeatingTimeEnd4 = null;
    target.llHeatingTime1 = null;
    target.llHeatingTime2 = null;
    target.llHeatingTime3 = null;
    target.llHeatingTime4 = null;
    target.ivHeatingTimeClear1 = null;
    target.ivHeatingTimeClear2 = null;
    target.ivHeatingTimeClear3 = null;
    target.ivHeatingTimeClear4 = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.cbSunday = null;
    target.tvAdditionalHeatingPhase = null;
    target.ivAdditionalHeatingPhase = null;
    target.tvHeatingTimes = null;
  }
}
