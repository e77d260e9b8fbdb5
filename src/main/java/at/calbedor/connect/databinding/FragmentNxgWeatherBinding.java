/*
 * Declares the typed view fields of the weather layout and two bindable variables, a
 * NxgWeatherViewModel and a Boolean Fahrenheit switch; binding their values to the views is left
 * to a subclass. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.fragment_nxg_weather. The overloads without a component use
 * DataBindingUtil's default component. Callers obtain an instance through these methods and then
 * set the variables through the abstract setters, which a subclass implements.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgWeatherViewModel;

public abstract class FragmentNxgWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTempSensor;

  @NonNull
  public final ImageView ivWeatherDat;

  @NonNull
  public final ImageView ivWeatherToday;

  @NonNull
  public final ImageView ivWeatherTomorrow;

  @NonNull
  public final RelativeLayout llTodayHouse;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final LinearLayout llWeatherDat;

  @NonNull
  public final LinearLayout llWeatherNotAvailable;

  @NonNull
  public final LinearLayout llWeatherToday;

  @NonNull
  public final LinearLayout llWeatherTomorrow;

  @NonNull
  public final RelativeLayout rlWeatherDat;

  @NonNull
  public final RelativeLayout rlWeatherNotAvailable;

  @NonNull
  public final RelativeLayout rlWeatherToday;

  @NonNull
  public final RelativeLayout rlWeatherTomorrow;

  @NonNull
  public final TextView tvDatLabel;

  @NonNull
  public final TextView tvDatTemp;

  @NonNull
  public final TextView tvTodayLabel;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowLabel;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWeatherNotAvailable;

  /**
   * Null until set; getViewModel returns it as stored.
   */
  @Bindable
  protected NxgWeatherViewModel mViewModel;

  /**
   * Boxed, so an unset value (null) stays distinct from false; getUseFahrenheit returns it as
   * stored.
   */
  @Bindable
  protected Boolean mUseFahrenheit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. Each
   * view argument is stored as-is in the public field of the same name, giving callers direct
   * access to it.
   */
  protected FragmentNxgWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTempSensor, ImageView ivWeatherDat, ImageView ivWeatherToday,
      ImageView ivWeatherTomorrow, RelativeLayout llTodayHouse, LinearLayout llWeatherContainer,
      LinearLayout llWeatherDat, LinearLayout llWeatherNotAvailable, LinearLayout llWeatherToday,
      LinearLayout llWeatherTomorrow, RelativeLayout rlWeatherDat,
      RelativeLayout rlWeatherNotAvailable, RelativeLayout rlWeatherToday,
      RelativeLayout rlWeatherTomorrow, TextView tvDatLabel, TextView tvDatTemp,
      TextView tvTodayLabel, TextView tvTodayTemp, TextView tvTomorrowLabel,
      TextView tvTomorrowTemp, TextView tvWeatherNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTempSensor = ivTempSensor;
    this.ivWeatherDat = ivWeatherDat;
    this.ivWeatherToday = ivWeatherToday;
    this.ivWeatherTomorrow = ivWeatherTomorrow;
    this.llTodayHouse = llTodayHouse;
    this.llWeatherContainer = llWeatherContainer;
    this.llWeatherDat = llWeatherDat;
    this.llWeatherNotAvailable = llWeatherNotAvailable;
    this.llWeatherToday = llWeatherToday;
    this.llWeatherTomorrow = llWeatherTomorrow;
    this.rlWeatherDat = rlWeatherDat;
    this.rlWeatherNotAvailable = rlWeatherNotAvailable;
    this.rlWeatherToday = rlWeatherToday;
    this.rlWeatherTomorrow = rlWeatherTomorrow;
    this.tvDatLabel = tvDatLabel;
    this.tvDatTemp = tvDatTemp;
    this.tvTodayLabel = tvTodayLabel;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowLabel = tvTomorrowLabel;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWeatherNotAvailable = tvWeatherNotAvailable;
  }

  /**
   * Implemented by a subclass. Because getViewModel reads mViewModel, an implementation is
   * expected to store the value there.
   */
  public abstract void setViewModel(@Nullable NxgWeatherViewModel viewModel);

  @Nullable
  public NxgWeatherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by a subclass. Because getUseFahrenheit reads mUseFahrenheit, the value is
   * expected to be stored there.
   */
  public abstract void setUseFahrenheit(@Nullable Boolean useFahrenheit);

  @Nullable
  public Boolean getUseFahrenheit() {
    return mUseFahrenheit;
  }

  /**
   * Uses the default component. attachToRoot has its LayoutInflater meaning: when true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentNxgWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. Passing the layout id lets inflateInternal inflate this layout
   * and return the matching binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentNxgWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgWeatherBinding>inflateInternal(inflater, R.layout.fragment_nxg_weather, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentNxgWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned view has no parent, and its layout params are not
    // taken from one.
    return ViewDataBinding.<FragmentNxgWeatherBinding>inflateInternal(inflater, R.layout.fragment_nxg_weather, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentNxgWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout id; the cast relies on
    // the view having been inflated from fragment_nxg_weather.
    return (FragmentNxgWeatherBinding)bind(component, view, R.layout.fragment_nxg_weather);
  }
}
