/*
 * Provides a typed handle on the edit-heating-times screen layout, with one final field for each
 * view that screen code reads or binds and a field for the bound view model. The static inflate
 * methods build a new view hierarchy from R.layout.fragment_nxg_edit_heating_times. The static
 * bind methods attach to a view that already holds that layout. The constructor only stores the
 * views it is handed, so each field stays fixed for the life of the binding.
 * FragmentNxgEditHeatingTimesBindingImpl supplies setViewModel and every update that carries
 * values into the views.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel;

public abstract class FragmentNxgEditHeatingTimesBinding extends ViewDataBinding {
  /**
   * Seven day checkboxes, Sunday through Saturday. The binding checks the box whose day number
   * equals the view model's selectedDay, with 0 for Sunday up to 6 for Saturday.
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
   * Error labels for the four time rows. They are located by view id and get no bound values, so
   * their text and visibility are not driven by the view model here.
   */
  @NonNull
  public final TextView errorHeatingTime1;

  @NonNull
  public final TextView errorHeatingTime2;

  @NonNull
  public final TextView errorHeatingTime3;

  @NonNull
  public final TextView errorHeatingTime4;

  /**
   * Clear icons for rows 1 to 4. A click removes the time frame at index 0 to 3 from the view
   * model, one below the row number.
   */
  @NonNull
  public final ImageView heatingTimeClear1;

  @NonNull
  public final ImageView heatingTimeClear2;

  @NonNull
  public final ImageView heatingTimeClear3;

  @NonNull
  public final ImageView heatingTimeClear4;

  /**
   * End-time fields for rows 1 to 4, filled from entries 0 to 3 of the view model's
   * selectedTimeFrames list.
   */
  @NonNull
  public final EditText heatingTimeEnd1;

  @NonNull
  public final EditText heatingTimeEnd2;

  @NonNull
  public final EditText heatingTimeEnd3;

  @NonNull
  public final EditText heatingTimeEnd4;

  /**
   * Start-time fields for rows 1 to 4, filled from the same list entries as the matching end
   * fields.
   */
  @NonNull
  public final EditText heatingTimeStart1;

  @NonNull
  public final EditText heatingTimeStart2;

  @NonNull
  public final EditText heatingTimeStart3;

  @NonNull
  public final EditText heatingTimeStart4;

  /**
   * Container that is visible when shouldShowAdditionalHeatingPhaseButton is true and GONE when it
   * is false or null.
   */
  @NonNull
  public final LinearLayout llAdditionalHeatingPhase;

  /**
   * Row containers whose visibility isTimeFrameVisible sets from the whole frame list and the
   * row's zero-based index.
   */
  @NonNull
  public final LinearLayout llHeatingTime1;

  @NonNull
  public final LinearLayout llHeatingTime2;

  @NonNull
  public final LinearLayout llHeatingTime3;

  @NonNull
  public final LinearLayout llHeatingTime4;

  /**
   * Root view of the layout, held in binding slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Declared as a Button despite the tv prefix. Its click calls addTimeFrame on the view model.
   */
  @NonNull
  public final Button tvAdditionalHeatingPhase;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvHeatingTimes;

  /**
   * Current view model, null until setViewModel runs. FragmentNxgEditHeatingTimesBindingImpl reads
   * it on each bind pass and again at click time.
   */
  @Bindable
  protected NxgEditHeatingTimesViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable slots the base class tracks; the Impl passes 3, one for each LiveData it watches.
   */
  protected FragmentNxgEditHeatingTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbFriday, AppCompatCheckBox cbMonday,
      AppCompatCheckBox cbSaturday, AppCompatCheckBox cbSunday, AppCompatCheckBox cbThursday,
      AppCompatCheckBox cbTuesday, AppCompatCheckBox cbWednesday, TextView errorHeatingTime1,
      TextView errorHeatingTime2, TextView errorHeatingTime3, TextView errorHeatingTime4,
      ImageView heatingTimeClear1, ImageView heatingTimeClear2, ImageView heatingTimeClear3,
      ImageView heatingTimeClear4, EditText heatingTimeEnd1, EditText heatingTimeEnd2,
      EditText heatingTimeEnd3, EditText heatingTimeEnd4, EditText heatingTimeStart1,
      EditText heatingTimeStart2, EditText heatingTimeStart3, EditText heatingTimeStart4,
      LinearLayout llAdditionalHeatingPhase, LinearLayout llHeatingTime1,
      LinearLayout llHeatingTime2, LinearLayout llHeatingTime3, LinearLayout llHeatingTime4,
      SwipeRefreshLayout swiperefresh, Button tvAdditionalHeatingPhase, TextView tvFacilityName,
      TextView tvHeatingTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.errorHeatingTime1 = errorHeatingTime1;
    this.errorHeatingTime2 = errorHeatingTime2;
    this.errorHeatingTime3 = errorHeatingTime3;
    this.errorHeatingTime4 = errorHeatingTime4;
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
    this.llAdditionalHeatingPhase = llAdditionalHeatingPhase;
    this.llHeatingTime1 = llHeatingTime1;
    this.llHeatingTime2 = llHeatingTime2;
    this.llHeatingTime3 = llHeatingTime3;
    this.llHeatingTime4 = llHeatingTime4;
    this.swiperefresh = swiperefresh;
    this.tvAdditionalHeatingPhase = tvAdditionalHeatingPhase;
    this.tvFacilityName = tvFacilityName;
    this.tvHeatingTimes = tvHeatingTimes;
  }

  public abstract void setViewModel(@Nullable NxgEditHeatingTimesViewModel viewModel);

  @Nullable
  public NxgEditHeatingTimesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new views are added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentNxgEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component. Each inflate overload ends in inflateInternal with the
   * same layout resource.
   */
  @NonNull
  @Deprecated
  public static FragmentNxgEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgEditHeatingTimesBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_heating_times, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentNxgEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgEditHeatingTimesBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_heating_times, null, false, component);
  }

  /**
   * Binds to an existing hierarchy of this layout instead of inflating a new one.
   */
  public static FragmentNxgEditHeatingTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgEditHeatingTimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type.
    return (FragmentNxgEditHeatingTimesBinding)bind(component, view, R.layout.fragment_nxg_edit_heating_times);
  }
}
