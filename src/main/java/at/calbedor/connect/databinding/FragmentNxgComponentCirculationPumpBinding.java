/*
 * Abstract data-binding base for the circulation pump layout. It stores seven child views and the
 * bindable view model, and leaves setViewModel to a subclass that updates the views. All the
 * static inflate and bind methods route through ViewDataBinding with the layout id. The variants
 * without a component argument use DataBindingUtil's default component.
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
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

public abstract class FragmentNxgComponentCirculationPumpBinding extends ViewDataBinding {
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

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots the subclass
   * will register.
   */
  protected FragmentNxgComponentCirculationPumpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDifferentialControlPump, ImageView ivOperatingMode,
      LinearLayout llOperatingMode, ImageView operationModeChevron, RelativeLayout rlOperatingMode,
      TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDifferentialControlPump = ivDifferentialControlPump;
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.operationModeChevron = operationModeChevron;
    this.rlOperatingMode = rlOperatingMode;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  /**
   * Implemented by a subclass; getViewModel only returns whatever that implementation stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentCirculationPumpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentCirculationPumpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<FragmentNxgComponentCirculationPumpBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_circulation_pump, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentCirculationPumpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentCirculationPumpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentNxgComponentCirculationPumpBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_circulation_pump, null, false, component);
  }

  @NonNull
  public static FragmentNxgComponentCirculationPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentCirculationPumpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the base bind result is cast to this type.
    return (FragmentNxgComponentCirculationPumpBinding)bind(component, view, R.layout.fragment_nxg_component_circulation_pump);
  }
}
