/*
 * Declares the layout fragment_nxg_component_dummy's binding as public, non-null view fields.
 * Static inflate and bind helpers either create the layout and return its binding or attach a
 * binding to an existing view. Unlike the other bindings here, it has no view-model variable.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

/**
 * The concrete instance comes from the ViewDataBinding machinery; this class only exposes the
 * views and the factory methods.
 */
public abstract class FragmentNxgComponentDummyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBoiler;

  @NonNull
  public final ImageView ivBoilerHeating;

  @NonNull
  public final ImageView ivBoilerTempDown;

  @NonNull
  public final ImageView ivBoilerTempUp;

  @NonNull
  public final ImageView ivOperatingMode;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final TextView tvBoilerTemperature;

  @NonNull
  public final TextView tvDesiredBoilerTemperature;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  /**
   * The subclass passes in the views it found in the layout, and this constructor stores each one
   * in its field; _localFieldCount is forwarded as the number of observed data slots.
   */
  protected FragmentNxgComponentDummyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBoiler, ImageView ivBoilerHeating, ImageView ivBoilerTempDown,
      ImageView ivBoilerTempUp, ImageView ivOperatingMode, LinearLayout llOperatingMode,
      RelativeLayout rlOperatingMode, TextView tvBoilerTemperature,
      TextView tvDesiredBoilerTemperature, TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBoiler = ivBoiler;
    this.ivBoilerHeating = ivBoilerHeating;
    this.ivBoilerTempDown = ivBoilerTempDown;
    this.ivBoilerTempUp = ivBoilerTempUp;
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.rlOperatingMode = rlOperatingMode;
    this.tvBoilerTemperature = tvBoilerTemperature;
    this.tvDesiredBoilerTemperature = tvDesiredBoilerTemperature;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  /**
   * Uses the application's default binding component.
   */
  @NonNull
  public static FragmentNxgComponentDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_nxg_component_dummy under root; attachToRoot decides whether the new view
    // is added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentNxgComponentDummyBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_dummy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentDummyBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, e.g. a dialog or a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<FragmentNxgComponentDummyBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_dummy, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentNxgComponentDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgComponentDummyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must come from fragment_nxg_component_dummy.
    return (FragmentNxgComponentDummyBinding)bind(component, view, R.layout.fragment_nxg_component_dummy);
  }
}
