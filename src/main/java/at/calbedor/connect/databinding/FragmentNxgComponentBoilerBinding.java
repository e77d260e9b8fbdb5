/*
 * Gives typed access to the seventeen views of the boiler layout,
 * R.layout.fragment_nxg_component_boiler, and to the bindable view model shown in it. The static
 * inflate overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, and those call ViewDataBinding.inflateInternal. bind forwards the same
 * way to ViewDataBinding.bind and casts the result. The concrete subclass implements setViewModel,
 * storing the model in mViewModel so getViewModel can return it.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

public abstract class FragmentNxgComponentBoilerBinding extends ViewDataBinding {
  @NonNull
  public final TextView boilerOperatingMode;

  @NonNull
  public final ImageView ignitionChevronRight;

  @NonNull
  public final ImageView ivHeatingActive;

  @NonNull
  public final ImageView ivOperatingManagementStatusChevronRight;

  @NonNull
  public final ImageView ivOperatingStatusChevronRight;

  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final ImageView ivPotStatus;

  @NonNull
  public final ConstraintLayout layoutFragmentB;

  @NonNull
  public final LinearLayout llPotStatus;

  @NonNull
  public final LinearLayout llPotStatus2;

  @NonNull
  public final TextView plantOnOffMode;

  @NonNull
  public final TextView tvExtraText;

  @NonNull
  public final TextView tvOperatingManagementStatus;

  @NonNull
  public final TextView tvOperatingStatus;

  @NonNull
  public final TextView tvPotStatus;

  @NonNull
  public final TextView tvPotTemperature;

  @NonNull
  public final View vDelimiter1;

  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class; each view argument is stored unchanged
   * in the matching public final field, so argument order must follow the field list.
   */
  protected FragmentNxgComponentBoilerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView boilerOperatingMode, ImageView ignitionChevronRight,
      ImageView ivHeatingActive, ImageView ivOperatingManagementStatusChevronRight,
      ImageView ivOperatingStatusChevronRight, ImageView ivPot, ImageView ivPotStatus,
      ConstraintLayout layoutFragmentB, LinearLayout llPotStatus, LinearLayout llPotStatus2,
      TextView plantOnOffMode, TextView tvExtraText, TextView tvOperatingManagementStatus,
      TextView tvOperatingStatus, TextView tvPotStatus, TextView tvPotTemperature,
      View vDelimiter1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boilerOperatingMode = boilerOperatingMode;
    this.ignitionChevronRight = ignitionChevronRight;
    this.ivHeatingActive = ivHeatingActive;
    this.ivOperatingManagementStatusChevronRight = ivOperatingManagementStatusChevronRight;
    this.ivOperatingStatusChevronRight = ivOperatingStatusChevronRight;
    this.ivPot = ivPot;
    this.ivPotStatus = ivPotStatus;
    this.layoutFragmentB = layoutFragmentB;
    this.llPotStatus = llPotStatus;
    this.llPotStatus2 = llPotStatus2;
    this.plantOnOffMode = plantOnOffMode;
    this.tvExtraText = tvExtraText;
    this.tvOperatingManagementStatus = tvOperatingManagementStatus;
    this.tvOperatingStatus = tvOperatingStatus;
    this.tvPotStatus = tvPotStatus;
    this.tvPotTemperature = tvPotTemperature;
    this.vDelimiter1 = vDelimiter1;
  }

  /**
   * A null model is accepted; the implementation decides how the views show the absence of data.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; with a null root nothing is attached.
   */
  @NonNull
  public static FragmentNxgComponentBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgComponentBoilerBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_boiler, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to add the returned root view to a hierarchy.
   */
  @NonNull
  public static FragmentNxgComponentBoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attachment, so this path never attaches the layout.
   */
  @NonNull
  @Deprecated
  public static FragmentNxgComponentBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgComponentBoilerBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_boiler, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from the boiler resource, because the bound
   * result is cast to this type.
   */
  public static FragmentNxgComponentBoilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed; the no-component bind overload passes the default component here.
   */
  @Deprecated
  public static FragmentNxgComponentBoilerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNxgComponentBoilerBinding)bind(component, view, R.layout.fragment_nxg_component_boiler);
  }
}
