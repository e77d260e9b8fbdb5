/*
 * Exposes the single display-text view of the system info header layout and holds the header view
 * model meant for it. The static inflate and bind methods build an instance from that layout
 * resource through ViewDataBinding and DataBindingUtil, while setViewModel is left abstract for
 * the concrete class to implement.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel;

public abstract class ItemNxgSystemInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDisplayText;

  /**
   * Holds the header entry last passed to the setter; getViewModel returns it as stored, including
   * null.
   */
  @Bindable
  protected NxgSystemInfoListItemViewModel.Header mViewModel;

  /**
   * Forwards the root and the observed-field count to ViewDataBinding, then keeps the one view
   * reference.
   */
  protected ItemNxgSystemInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDisplayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisplayText = tvDisplayText;
  }

  public abstract void setViewModel(@Nullable NxgSystemInfoListItemViewModel.Header viewModel);

  @Nullable
  public NxgSystemInfoListItemViewModel.Header getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component set as default on DataBindingUtil; the deprecated overload below accepts
   * one explicitly.
   */
  @NonNull
  public static ItemNxgSystemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNxgSystemInfoHeaderBinding>inflateInternal(inflater, R.layout.item_nxg_system_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNxgSystemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemNxgSystemInfoHeaderBinding>inflateInternal(inflater, R.layout.item_nxg_system_info_header, null, false, component);
  }

  @NonNull
  public static ItemNxgSystemInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this header layout.
    return (ItemNxgSystemInfoHeaderBinding)bind(component, view, R.layout.item_nxg_system_info_header);
  }
}
