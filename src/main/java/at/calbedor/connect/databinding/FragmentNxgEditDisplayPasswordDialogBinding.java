/*
 * Declares the data-binding class for the fragment_nxg_edit_display_password_dialog layout,
 * exposing a text field and the text-input layout around it, plus a bindable view model slot.
 * Every static factory ends in ViewDataBinding: inflateInternal builds a new view tree, and bind
 * wraps an existing one. Overloads without a component use the default one. The view model is only
 * stored here; setting it and reacting to it is left to the subclass.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNxgEditDisplayPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etDisplayPassword;

  @NonNull
  public final TextInputLayout tlDisplayPassword;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until it is set.
   */
  @Bindable
  protected NxgEditDisplayPasswordViewModel mViewModel;

  protected FragmentNxgEditDisplayPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etDisplayPassword, TextInputLayout tlDisplayPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDisplayPassword = etDisplayPassword;
    this.tlDisplayPassword = tlDisplayPassword;
  }

  /**
   * The shown implementation stores the value, sets a dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable NxgEditDisplayPasswordViewModel viewModel);

  @Nullable
  public NxgEditDisplayPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one produce the
    // same binding when no custom component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNxgEditDisplayPasswordDialogBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_display_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root is inflated detached and stays that way.
    return ViewDataBinding.<FragmentNxgEditDisplayPasswordDialogBinding>inflateInternal(inflater, R.layout.fragment_nxg_edit_display_password_dialog, null, false, component);
  }

  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNxgEditDisplayPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id on a view that is already
    // inflated; the cast narrows it to this type.
    return (FragmentNxgEditDisplayPasswordDialogBinding)bind(component, view, R.layout.fragment_nxg_edit_display_password_dialog);
  }
}
