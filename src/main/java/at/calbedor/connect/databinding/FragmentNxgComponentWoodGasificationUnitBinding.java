/*
 * Holds the views of the wood-gasification-unit component layout together with its view model, and
 * provides static inflate and bind methods that return a binding for that layout. A subclass
 * implements setViewModel and stores the view model in mViewModel, which getViewModel returns. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding to inflate the layout or to attach a
 * binding to a view that already exists.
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

public abstract class FragmentNxgComponentWoodGasificationUnitBinding extends ViewDataBinding {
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
   * _localFieldCount tells the parent class how many observable fields the subclass tracks. The
   * views are passed in already cast, in the order the subclass supplies them.
   */
  protected FragmentNxgComponentWoodGasificationUnitBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    // Returns null before any view model is set or after null is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentWoodGasificationUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentWoodGasificationUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the wood-gasification-unit layout and creates its binding. The component may be
    // null.
    return ViewDataBinding.<FragmentNxgComponentWoodGasificationUnitBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_wood_gasification_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentWoodGasificationUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller must place the root view in a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentWoodGasificationUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgComponentWoodGasificationUnitBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_wood_gasification_unit, null, false, component);
  }

  @NonNull
  public static FragmentNxgComponentWoodGasificationUnitBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentWoodGasificationUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the view is the root of the wood-gasification-unit layout.
    return (FragmentNxgComponentWoodGasificationUnitBinding)bind(component, view, R.layout.fragment_nxg_component_wood_gasification_unit);
  }
}
