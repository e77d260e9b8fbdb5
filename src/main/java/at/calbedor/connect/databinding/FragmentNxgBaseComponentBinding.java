/*
 * Holds typed references to the views of the fragment_nxg_base_component layout plus a bindable
 * NxgComponentDetailViewModel, and offers static factories that either inflate that layout or
 * attach to an already inflated view. Each factory without a component argument forwards to its
 * sibling with DataBindingUtil.getDefaultComponent(), and each path ends in the library's
 * inflateInternal or bind with the same layout id. Subclasses must implement setViewModel, which
 * is the only writer of mViewModel.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

public abstract class FragmentNxgBaseComponentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeatingEdit;

  @NonNull
  public final CustomSwipeRefreshLayout swiperefresh;

  /**
   * A ViewStubProxy rather than a view: its content exists only after the stub is inflated, so
   * code must check for that before using the inflated view or its binding.
   */
  @NonNull
  public final ViewStubProxy topView;

  @NonNull
  public final TextView tvHeatingEdit;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  protected FragmentNxgBaseComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout rlHeatingEdit, CustomSwipeRefreshLayout swiperefresh,
      ViewStubProxy topView, TextView tvHeatingEdit) {
    // The view parameters are stored in final fields, so every view reference is fixed at
    // construction and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlHeatingEdit = rlHeatingEdit;
    this.swiperefresh = swiperefresh;
    this.topView = topView;
    this.tvHeatingEdit = tvHeatingEdit;
  }

  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgBaseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root the inflated layout has no parent
    // to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgBaseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgBaseComponentBinding>inflateInternal(inflater, R.layout.fragment_nxg_base_component, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgBaseComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgBaseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgBaseComponentBinding>inflateInternal(inflater, R.layout.fragment_nxg_base_component, null, false, component);
  }

  @NonNull
  public static FragmentNxgBaseComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgBaseComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNxgBaseComponentBinding)bind(component, view, R.layout.fragment_nxg_base_component);
  }
}
