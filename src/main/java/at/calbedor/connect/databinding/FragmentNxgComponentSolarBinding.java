/*
 * Gives fragment_nxg_component_solar a typed binding: it holds the layout's id'd views, a bindable
 * NxgComponentDetailViewModel, and static inflate and bind factories. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin goes through ViewDataBinding, whose mapper supplies the concrete subclass. setViewModel is
 * abstract so that subclass can also schedule rebinding.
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

/**
 * Binding for fragment_nxg_component_solar. Each view field is a view from that layout with
 * an id, fixed at construction.
 */
public abstract class FragmentNxgComponentSolarBinding extends ViewDataBinding {
  /**
   * Gets its image from the operating-mode value in the subclass's executeBindings.
   */
  @NonNull
  public final ImageView ivOperatingMode;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final ImageView operationModeChevron;

  /**
   * Has no binding expression; it is only found by its id.
   */
  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  /**
   * Written only by the subclass's setViewModel; stays null until a view model is set.
   */
  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 2, one
   * per observed LiveData.
   */
  protected FragmentNxgComponentSolarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOperatingMode,
      LinearLayout llOperatingMode, ImageView operationModeChevron, RelativeLayout rlOperatingMode,
      TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.operationModeChevron = operationModeChevron;
    this.rlOperatingMode = rlOperatingMode;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  /**
   * Returns the stored field only; reading it never triggers a rebind.
   */
  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<FragmentNxgComponentSolarBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_solar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentSolarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentNxgComponentSolarBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_solar, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_nxg_component_solar layout.
   */
  @NonNull
  public static FragmentNxgComponentSolarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentSolarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for this layout id.
    return (FragmentNxgComponentSolarBinding)bind(component, view, R.layout.fragment_nxg_component_solar);
  }
}
