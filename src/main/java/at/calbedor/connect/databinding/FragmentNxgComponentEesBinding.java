/*
 * Declares the layout fragment_nxg_component_ees's binding: seven public view fields plus a
 * bindable NxgComponentDetailViewModel. A subclass implements setViewModel to store and apply it.
 * Static inflate and bind helpers create the layout or wrap an existing view and return this
 * binding.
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

public abstract class FragmentNxgComponentEesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBoiler;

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
   * Stores the views the subclass located in the layout; _localFieldCount is the number of
   * LiveData slots the subclass observes.
   */
  protected FragmentNxgComponentEesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBoiler, ImageView ivOperatingMode,
      LinearLayout llOperatingMode, ImageView operationModeChevron, RelativeLayout rlOperatingMode,
      TextView tvHeatingPhase, TextView tvOperatingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBoiler = ivBoiler;
    this.ivOperatingMode = ivOperatingMode;
    this.llOperatingMode = llOperatingMode;
    this.operationModeChevron = operationModeChevron;
    this.rlOperatingMode = rlOperatingMode;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    // Returns the last model set, or null if none has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentEesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentEesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_nxg_component_ees under root; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<FragmentNxgComponentEesBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_ees, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentEesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentEesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<FragmentNxgComponentEesBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_ees, null, false, component);
  }

  public static FragmentNxgComponentEesBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgComponentEesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast means view must have been inflated from fragment_nxg_component_ees.
    return (FragmentNxgComponentEesBinding)bind(component, view, R.layout.fragment_nxg_component_ees);
  }
}
