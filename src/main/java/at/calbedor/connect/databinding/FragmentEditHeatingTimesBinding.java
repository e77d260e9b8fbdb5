/*
 * Holds direct references to the views of the heating-times edit layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both routes end in bind, which looks up
 * each child view by its id. It throws a NullPointerException naming the first id it cannot find,
 * and otherwise passes all views to the private constructor. Every field is final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class FragmentEditHeatingTimesBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root to LinearLayout, so the layout must have one
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven weekday check boxes declared from here to cbWednesday; bind requires all seven.
   */
  @NonNull
  public final AppCompatCheckBox cbFriday;

  @NonNull
  public final AppCompatCheckBox cbMonday;

  @NonNull
  public final AppCompatCheckBox cbSaturday;

  @NonNull
  public final AppCompatCheckBox cbSunday;

  @NonNull
  public final AppCompatCheckBox cbThursday;

  @NonNull
  public final AppCompatCheckBox cbTuesday;

  @NonNull
  public final AppCompatCheckBox cbWednesday;

  /**
   * The clear, end, start and row fields come in sets numbered 1 to 4, and bind needs every one of
   * these sixteen views.
   */
  @NonNull
  public final ImageView heatingTimeClear1;

  @NonNull
  public final ImageView heatingTimeClear2;

  @NonNull
  public final ImageView heatingTimeClear3;

  @NonNull
  public final ImageView heatingTimeClear4;

  @NonNull
  public final EditText heatingTimeEnd1;

  @NonNull
  public final EditText heatingTimeEnd2;

  @NonNull
  public final EditText heatingTimeEnd3;

  @NonNull
  public final EditText heatingTimeEnd4;

  @NonNull
  public final EditText heatingTimeStart1;

  @NonNull
  public final EditText heatingTimeStart2;

  @NonNull
  public final EditText heatingTimeStart3;

  @NonNull
  public final EditText heatingTimeStart4;

  /**
   * This image view and the text views below it are as mandatory as the inputs; nothing in this
   * layout is looked up as optional.
   */
  @NonNull
  public final ImageView ivAdditionalHeatingPhase;

  @NonNull
  public final LinearLayout llHeatingTime1;

  @NonNull
  public final LinearLayout llHeatingTime2;

  @NonNull
  public final LinearLayout llHeatingTime3;

  @NonNull
  public final LinearLayout llHeatingTime4;

  @NonNull
  public final TextView tvAdditionalHeatingPhase;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvHeatingTimes;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private FragmentEditHeatingTimesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbFriday, @NonNull AppCompatCheckBox cbMonday,
      @NonNull AppCompatCheckBox cbSaturday, @NonNull AppCompatCheckBox cbSunday,
      @NonNull AppCompatCheckBox cbThursday, @NonNull AppCompatCheckBox cbTuesday,
      @NonNull AppCompatCheckBox cbWednesday, @NonNull ImageView heatingTimeClear1,
      @NonNull ImageView heatingTimeClear2, @NonNull ImageView heatingTimeClear3,
      @NonNull ImageView heatingTimeClear4, @NonNull EditText heatingTimeEnd1,
      @NonNull EditText heatingTimeEnd2, @NonNull EditText heatingTimeEnd3,
      @NonNull EditText heatingTimeEnd4, @NonNull EditText heatingTimeStart1,
      @NonNull EditText heatingTimeStart2, @NonNull EditText heatingTimeStart3,
      @NonNull EditText heatingTimeStart4, @NonNull ImageView ivAdditionalHeatingPhase,
      @NonNull LinearLayout llHeatingTime1, @NonNull LinearLayout llHeatingTime2,
      @NonNull LinearLayout llHeatingTime3, @NonNull LinearLayout llHeatingTime4,
      @NonNull TextView tvAdditionalHeatingPhase, @NonNull TextView tvFacilityName,
      @NonNull TextView tvHeatingTimes) {
    this.rootView = rootView;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.heatingTimeClear1 = heatingTimeClear1;
    this.heatingTimeClear2 = heatingTimeClear2;
    this.heatingTimeClear3 = heatingTimeClear3;
    this.heatingTimeClear4 = heatingTimeClear4;
    this.heatingTimeEnd1 = heatingTimeEnd1;
    this.heatingTimeEnd2 = heatingTimeEnd2;
    this.heatingTimeEnd3 = heatingTimeEnd3;
    this.heatingTimeEnd4 = heatingTimeEnd4;
    this.heatingTimeStart1 = heatingTimeStart1;
    this.heatingTimeStart2 = heatingTimeStart2;
    this.heatingTimeStart3 = heatingTimeStart3;
    this.heatingTimeStart4 = heatingTimeStart4;
    this.ivAdditionalHeatingPhase = ivAdditionalHeatingPhase;
    this.llHeatingTime1 = llHeatingTime1;
    this.llHeatingTime2 = llHeatingTime2;
    this.llHeatingTime3 = llHeatingTime3;
    this.llHeatingTime4 = llHeatingTime4;
    this.tvAdditionalHeatingPhase = tvAdditionalHeatingPhase;
    this.tvFacilityName = tvFacilityName;
    this.tvHeatingTimes = tvHeatingTimes;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static FragmentEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the returned
    // view is the inflated layout itself while parent still shapes its layout parameters.
    // Attachment is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_heating_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same checks as a view inflated elsewhere.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. Views are searched beneath rootView, not on
   * rootView itself. Each result is cast to its field's type, so a view with the right id but the
   * wrong class fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentEditHeatingTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that any break out of this block leaves it holding
    // the id that failed. Lookups run in field order and stop at the first miss. For example, if
    // both cb_monday and cb_sunday are absent, the block exits at cb_monday and only that name is
    // reported.
    missingId: {
      id = R.id.cb_friday;
      AppCompatCheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      AppCompatCheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      AppCompatCheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      AppCompatCheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      AppCompatCheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      AppCompatCheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      AppCompatCheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.heating_time_clear1;
      ImageView heatingTimeClear1 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeClear1 == null) {
        break missingId;
      }

      id = R.id.heating_time_clear2;
      ImageView heatingTimeClear2 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeClear2 == null) {
        break missingId;
      }

      id = R.id.heating_time_clear3;
      ImageView heatingTimeClear3 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeClear3 == null) {
        break missingId;
      }

      id = R.id.heating_time_clear4;
      ImageView heatingTimeClear4 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeClear4 == null) {
        break missingId;
      }

      id = R.id.heating_time_end1;
      EditText heatingTimeEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeEnd1 == null) {
        break missingId;
      }

      id = R.id.heating_time_end2;
      EditText heatingTimeEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeEnd2 == null) {
        break missingId;
      }

      id = R.id.heating_time_end3;
      EditText heatingTimeEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeEnd3 == null) {
        break missingId;
      }

      id = R.id.heating_time_end4;
      EditText heatingTimeEnd4 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeEnd4 == null) {
        break missingId;
      }

      id = R.id.heating_time_start1;
      EditText heatingTimeStart1 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeStart1 == null) {
        break missingId;
      }

      id = R.id.heating_time_start2;
      EditText heatingTimeStart2 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeStart2 == null) {
        break missingId;
      }

      id = R.id.heating_time_start3;
      EditText heatingTimeStart3 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeStart3 == null) {
        break missingId;
      }

      id = R.id.heating_time_start4;
      EditText heatingTimeStart4 = ViewBindings.findChildViewById(rootView, id);
      if (heatingTimeStart4 == null) {
        break missingId;
      }

      id = R.id.iv_additional_heating_phase;
      ImageView ivAdditionalHeatingPhase = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalHeatingPhase == null) {
        break missingId;
      }

      id = R.id.ll_heating_time1;
      LinearLayout llHeatingTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llHeatingTime1 == null) {
        break missingId;
      }

      id = R.id.ll_heating_time2;
      LinearLayout llHeatingTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeatingTime2 == null) {
        break missingId;
      }

      id = R.id.ll_heating_time3;
      LinearLayout llHeatingTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llHeatingTime3 == null) {
        break missingId;
      }

      id = R.id.ll_heating_time4;
      LinearLayout llHeatingTime4 = ViewBindings.findChildViewById(rootView, id);
      if (llHeatingTime4 == null) {
        break missingId;
      }

      id = R.id.tv_additional_heating_phase;
      TextView tvAdditionalHeatingPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalHeatingPhase == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_heating_times;
      TextView tvHeatingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingTimes == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentEditHeatingTimesBinding((LinearLayout) rootView, cbFriday, cbMonday,
          cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, heatingTimeClear1,
          heatingTimeClear2, heatingTimeClear3, heatingTimeClear4, heatingTimeEnd1, heatingTimeEnd2,
          heatingTimeEnd3, heatingTimeEnd4, heatingTimeStart1, heatingTimeStart2, heatingTimeStart3,
          heatingTimeStart4, ivAdditionalHeatingPhase, llHeatingTime1, llHeatingTime2,
          llHeatingTime3, llHeatingTime4, tvAdditionalHeatingPhase, tvFacilityName, tvHeatingTimes);
    }
    // Turns the numeric id back into its full resource name (package, type and entry) so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks the absent view, in line with the non-null promise every field
    // makes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
