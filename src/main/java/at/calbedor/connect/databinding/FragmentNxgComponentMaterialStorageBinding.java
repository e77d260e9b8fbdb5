/*
 * Exposes four named views of the material-storage layout and a bindable
 * NxgComponentDetailViewModel reference to callers as a binding type. Subclasses decide what
 * setViewModel does, and getViewModel reads the shared mViewModel field. The static inflate and
 * bind factories create the binding, using DataBindingUtil's default component unless one is
 * given.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

public abstract class FragmentNxgComponentMaterialStorageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final ConstraintLayout layoutFragmentB;

  @NonNull
  public final LinearLayout llPotStatus;

  @NonNull
  public final View vDelimiter1;

  @Bindable
  protected NxgComponentDetailViewModel mViewModel;

  /**
   * Receives views that the subclass has already resolved; _localFieldCount is the number of
   * observed data slots it uses.
   */
  protected FragmentNxgComponentMaterialStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPot, ConstraintLayout layoutFragmentB,
      LinearLayout llPotStatus, View vDelimiter1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPot = ivPot;
    this.layoutFragmentB = layoutFragmentB;
    this.llPotStatus = llPotStatus;
    this.vDelimiter1 = vDelimiter1;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model flags a rebind.
   */
  public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

  @Nullable
  public NxgComponentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgComponentMaterialStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentMaterialStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_nxg_component_material_storage into root, attaching it
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentNxgComponentMaterialStorageBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_material_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentMaterialStorageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentMaterialStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNxgComponentMaterialStorageBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_material_storage, null, false, component);
  }

  @NonNull
  public static FragmentNxgComponentMaterialStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentMaterialStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from the material-storage layout.
    return (FragmentNxgComponentMaterialStorageBinding)bind(component, view, R.layout.fragment_nxg_component_material_storage);
  }
}
