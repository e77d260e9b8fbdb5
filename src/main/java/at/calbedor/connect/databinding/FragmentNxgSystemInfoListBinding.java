/*
 * Declares the view holder for the system-info list layout. It exposes the button, container,
 * empty-state text, list and swipe-refresh views as final fields, plus a bindable list view model.
 * The static inflate and bind methods create an instance from the layout resource, and the
 * overloads without a component argument pass the default data-binding component. Concrete
 * subclasses implement setViewModel.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgSystemInfoListViewModel;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

public abstract class FragmentNxgSystemInfoListBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final TextView noSystemInfoText;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RecyclerView rvFacilityInfo;

  @NonNull
  public final CustomSwipeRefreshLayout swiperefresh;

  /**
   * Holds the current list view model. getViewModel returns it and may return null before
   * setViewModel is called.
   */
  @Bindable
  protected NxgSystemInfoListViewModel mViewModel;

  /**
   * The view references are captured once at construction. _localFieldCount tells the base class
   * how many observer slots the concrete binding uses.
   */
  protected FragmentNxgSystemInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, LinearLayout buttonLinearLayout, TextView noSystemInfoText,
      ConstraintLayout relativeLayout, RecyclerView rvFacilityInfo,
      CustomSwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.buttonLinearLayout = buttonLinearLayout;
    this.noSystemInfoText = noSystemInfoText;
    this.relativeLayout = relativeLayout;
    this.rvFacilityInfo = rvFacilityInfo;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Each implementation stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NxgSystemInfoListViewModel viewModel);

  @Nullable
  public NxgSystemInfoListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgSystemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. attachToRoot follows the normal inflater rule of adding
    // the layout to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgSystemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgSystemInfoListBinding>inflateInternal(inflater, R.layout.fragment_nxg_system_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgSystemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgSystemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentNxgSystemInfoListBinding>inflateInternal(inflater, R.layout.fragment_nxg_system_info_list, null, false, component);
  }

  @NonNull
  public static FragmentNxgSystemInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgSystemInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast expects the view to come from
    // fragment_nxg_system_info_list.
    return (FragmentNxgSystemInfoListBinding)bind(component, view, R.layout.fragment_nxg_system_info_list);
  }
}
