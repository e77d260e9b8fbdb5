/*
 * Gives typed access to the views of the autonomous-consumer layout and to the bindable view model
 * that feeds them. The static inflate and bind methods either inflate
 * R.layout.fragment_nxg_component_autonomous_consumer or attach to a view already inflated from
 * it. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The abstract setViewModel is supplied by a subclass, which stores the
 * model in mViewModel so that getViewModel can return it.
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

public abstract class FragmentNxgComponentAutonomousConsumerBinding extends ViewDataBinding {
  @NonNull
  public final NxgNumberValueView demandTemperatureDemandTemperatureNumberValueView;

  @NonNull
  public final ImageView ivDifferentialControlPump;

  @NonNull
  public final ImageView ivOperatingMode;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final ImageView operationModeChevron;

  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks; each
   * view argument is stored unchanged in the public final field of the same name.
   */
  protected FragmentNxgComponentAutonomousConsumerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NxgNumberValueView demandTemperatureDemandTemperatureNumberValueView,
      ImageView ivDifferentialControlPump, ImageView ivOperatingMode,
      LinearLayout llOperatingMode, ImageView operationModeChevron,
      RelativeLayout rlOperatingMode, TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demandTemperatureDemandTemperatureNumberValueView = demandTemperatureDemandTemperatureNumberValueView;
    this.ivDifferentialControlPump = ivDifferentialControlPump;
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.operationModeChevron = operationModeChevron;
    this.rlOperatingMode = rlOperatingMode;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and leaves the bound
   * views with empty values on the next pass.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null, in which
   * case nothing is attached.
   */
  @NonNull
  public static FragmentNxgComponentAutonomousConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentAutonomousConsumerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The three-argument form above reaches this overload with the default component, so both
    // paths inflate the same layout resource.
    return ViewDataBinding.<FragmentNxgComponentAutonomousConsumerBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_autonomous_consumer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentAutonomousConsumerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentAutonomousConsumerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgComponentAutonomousConsumerBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_autonomous_consumer, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from this resource, because the result of the
   * base bind call is cast to this type.
   */
  public static FragmentNxgComponentAutonomousConsumerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgComponentAutonomousConsumerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNxgComponentAutonomousConsumerBinding)bind(component, view, R.layout.fragment_nxg_component_autonomous_consumer);
  }
}
