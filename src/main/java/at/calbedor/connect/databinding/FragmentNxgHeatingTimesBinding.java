/*
 * Gives typed access to the views of the fragment_nxg_heating_times layout: a SwipeRefreshLayout
 * root, a LinearLayout container, a ComposeView sub-header and, for each weekday, a TextView
 * label, an NxgHeatingTimesView and an ImageView edit icon. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which builds the concrete subclass and fills every field
 * through the constructor. That subclass implements setViewModel, and the view model it stores
 * drives what the bound views show.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.heatingTimes.NxgHeatingTimesViewModel;
import at.calbedor.connect.views.NxgHeatingTimesView;

/**
 * Each view field is final, so it refers to the same view instance for as long as this binding
 * exists.
 */
public abstract class FragmentNxgHeatingTimesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout heatingTimes;

  @NonNull
  public final NxgHeatingTimesView htFriday;

  @NonNull
  public final NxgHeatingTimesView htMonday;

  @NonNull
  public final NxgHeatingTimesView htSaturday;

  @NonNull
  public final NxgHeatingTimesView htSunday;

  @NonNull
  public final NxgHeatingTimesView htThursday;

  @NonNull
  public final NxgHeatingTimesView htTuesday;

  @NonNull
  public final NxgHeatingTimesView htWednesday;

  @NonNull
  public final ImageView ivEditFriday;

  @NonNull
  public final ImageView ivEditMonday;

  @NonNull
  public final ImageView ivEditSaturday;

  @NonNull
  public final ImageView ivEditSunday;

  @NonNull
  public final ImageView ivEditThursday;

  @NonNull
  public final ImageView ivEditTuesday;

  @NonNull
  public final ImageView ivEditWednesday;

  @NonNull
  public final ComposeView subHeaderView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Written only by the subclass's setViewModel; it is null until a view model is set.
   */
  @Bindable
  protected NxgHeatingTimesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the implementation
   * passes 1. The view arguments must come in exactly this order, because the subclass passes them
   * by position.
   */
  protected FragmentNxgHeatingTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout heatingTimes, NxgHeatingTimesView htFriday, NxgHeatingTimesView htMonday,
      NxgHeatingTimesView htSaturday, NxgHeatingTimesView htSunday, NxgHeatingTimesView htThursday,
      NxgHeatingTimesView htTuesday, NxgHeatingTimesView htWednesday, ImageView ivEditFriday,
      ImageView ivEditMonday, ImageView ivEditSaturday, ImageView ivEditSunday,
      ImageView ivEditThursday, ImageView ivEditTuesday, ImageView ivEditWednesday,
      ComposeView subHeaderView, SwipeRefreshLayout swiperefresh, TextView tvFriday,
      TextView tvMonday, TextView tvSaturday, TextView tvSunday, TextView tvThursday,
      TextView tvTuesday, TextView tvWednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heatingTimes = heatingTimes;
    this.htFriday = htFriday;
    this.htMonday = htMonday;
    this.htSaturday = htSaturday;
    this.htSunday = htSunday;
    this.htThursday = htThursday;
    this.htTuesday = htTuesday;
    this.htWednesday = htWednesday;
    this.ivEditFriday = ivEditFriday;
    this.ivEditMonday = ivEditMonday;
    this.ivEditSaturday = ivEditSaturday;
    this.ivEditSunday = ivEditSunday;
    this.ivEditThursday = ivEditThursday;
    this.ivEditTuesday = ivEditTuesday;
    this.ivEditWednesday = ivEditWednesday;
    this.subHeaderView = subHeaderView;
    this.swiperefresh = swiperefresh;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable NxgHeatingTimesViewModel viewModel);

  @Nullable
  public NxgHeatingTimesViewModel getViewModel() {
    // Returns the last value given to setViewModel, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the heating-times layout into root and returns the binding that
    // belongs to the new view tree.
    return ViewDataBinding.<FragmentNxgHeatingTimesBinding>inflateInternal(inflater, R.layout.fragment_nxg_heating_times, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgHeatingTimesBinding>inflateInternal(inflater, R.layout.fragment_nxg_heating_times, null, false, component);
  }

  public static FragmentNxgHeatingTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgHeatingTimesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the heating-times layout; the result of ViewDataBinding.bind is
    // cast to this type.
    return (FragmentNxgHeatingTimesBinding)bind(component, view, R.layout.fragment_nxg_heating_times);
  }
}
