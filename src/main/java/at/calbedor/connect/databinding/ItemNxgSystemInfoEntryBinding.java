/*
 * Exposes the two text views of the system info entry layout and holds the entry view model bound
 * to them. The static inflate and bind methods create an instance from that layout resource. The
 * concrete subclass implements setViewModel so that a new entry schedules the views to be
 * refreshed.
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

public abstract class ItemNxgSystemInfoEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDisplayText;

  @NonNull
  public final TextView tvDisplayValue;

  /**
   * Written by the subclass setter and returned unchanged by getViewModel, including null.
   */
  @Bindable
  protected NxgSystemInfoListItemViewModel.Entry mViewModel;

  /**
   * Only stores the two views after handing the root and the observed-field count to
   * ViewDataBinding.
   */
  protected ItemNxgSystemInfoEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDisplayText, TextView tvDisplayValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisplayText = tvDisplayText;
    this.tvDisplayValue = tvDisplayValue;
  }

  public abstract void setViewModel(@Nullable NxgSystemInfoListItemViewModel.Entry viewModel);

  @Nullable
  public NxgSystemInfoListItemViewModel.Entry getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the deprecated overloads take an explicit component
   * instead.
   */
  @NonNull
  public static ItemNxgSystemInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNxgSystemInfoEntryBinding>inflateInternal(inflater, R.layout.item_nxg_system_info_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNxgSystemInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemNxgSystemInfoEntryBinding>inflateInternal(inflater, R.layout.item_nxg_system_info_entry, null, false, component);
  }

  @NonNull
  public static ItemNxgSystemInfoEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgSystemInfoEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout resource for the cast to hold.
    return (ItemNxgSystemInfoEntryBinding)bind(component, view, R.layout.item_nxg_system_info_entry);
  }
}
