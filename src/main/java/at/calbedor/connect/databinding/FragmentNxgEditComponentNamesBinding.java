/*
 * Declares the data-binding class for the fragment_nxg_edit_component_names layout: four views
 * exposed as final fields, plus a bindable view model slot. Every static factory ends in
 * ViewDataBinding, either inflateInternal for a new view tree or bind for an existing one.
 * Overloads that get no component pass the default binding component. The concrete subclass
 * supplies setViewModel and the rebind logic; this class only stores the view model for
 * getViewModel.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgEditComponentNamesViewModel;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

public abstract class FragmentNxgEditComponentNamesBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout swiperefresh;

  @Bindable
  protected NxgEditComponentNamesViewModel mViewModel;

  protected FragmentNxgEditComponentNamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, LinearLayout buttonLinearLayout,
      RecyclerView recyclerView, CustomSwipeRefreshLayout swiperefresh) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.buttonLinearLayout = buttonLinearLayout;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setViewModel(@Nullable NxgEditComponentNamesViewModel viewModel);

  @Nullable
  public NxgEditComponentNamesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgEditComponentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditComponentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentNxgEditComponentNamesBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_component_names, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgEditComponentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditComponentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root is neither sized for a container
    // nor attached.
    return ViewDataBinding.<FragmentNxgEditComponentNamesBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_component_names, null, false, component);
  }

  @NonNull
  public static FragmentNxgEditComponentNamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditComponentNamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding for the given layout id, which is narrowed to
    // this type by the cast.
    return (FragmentNxgEditComponentNamesBinding)bind(component, view, R.layout.fragment_nxg_edit_component_names);
  }
}
