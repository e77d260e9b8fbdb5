/*
 * Declares the binding type for the heating-circuit-with-room-influence layout. It holds that
 * layout's views as public final fields, set once by the constructor, together with the bound view
 * model. The static inflate and bind factories tie this type to its layout resource through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. A
 * concrete subclass supplies setViewModel, which stores the model and triggers a rebind.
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
import at.calbedor.connect.customViews.valueItems.NxgNumberValueView;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

public abstract class FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding extends ViewDataBinding {
  @NonNull
  public final NxgNumberValueView desiredRoomTemperatureCoolingPhaseView;

  @NonNull
  public final NxgNumberValueView desiredRoomTemperatureHeatingPhaseView;

  @NonNull
  public final ImageView ivBoilerHeating;

  @NonNull
  public final ImageView ivHeatingCircuit;

  @NonNull
  public final ImageView ivOperatingMode;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final ImageView operationModeChevron;

  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final TextView tvBoilerTemperature;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The parameter order
   * must match the order in which the subclass passes its views.
   */
  protected FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      NxgNumberValueView desiredRoomTemperatureCoolingPhaseView,
      NxgNumberValueView desiredRoomTemperatureHeatingPhaseView, ImageView ivBoilerHeating,
      ImageView ivHeatingCircuit, ImageView ivOperatingMode, LinearLayout llOperatingMode,
      ImageView operationModeChevron, RelativeLayout rlOperatingMode, TextView tvBoilerTemperature,
      TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desiredRoomTemperatureCoolingPhaseView = desiredRoomTemperatureCoolingPhaseView;
    this.desiredRoomTemperatureHeatingPhaseView = desiredRoomTemperatureHeatingPhaseView;
    this.ivBoilerHeating = ivBoilerHeating;
    this.ivHeatingCircuit = ivHeatingCircuit;
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.operationModeChevron = operationModeChevron;
    this.rlOperatingMode = rlOperatingMode;
    this.tvBoilerTemperature = tvBoilerTemperature;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached to any parent.
    return ViewDataBinding.<FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_heating_circuit_with_room_incluence, null, false, component);
  }

  @NonNull
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_heating_circuit_with_room_incluence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the binding to be created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast because the base bind returns the general ViewDataBinding type.
    return (FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding)bind(component, view, R.layout.fragment_nxg_component_heating_circuit_with_room_incluence);
  }
}
