/*
 * Abstract data binding class for dialog_string_list_value_item that exposes its recycler view.
 * The static inflate and bind overloads without a component fetch the default component from
 * DataBindingUtil and delegate to the deprecated overloads. Those go through ViewDataBinding,
 * which creates the generated subclass for this layout id.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;

/**
 * Binding for dialog_string_list_value_item: the list of possible values of a string list value
 * item. The layout declares no variables.
 */
public abstract class DialogStringListValueItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount sizes the base class's listener slots; the subclass passes zero.
   */
  protected DialogStringListValueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogStringListValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated root pick up layout params from that container even when it
    // is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStringListValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStringListValueItemBinding>inflateInternal(inflater, R.layout.dialog_string_list_value_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStringListValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStringListValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStringListValueItemBinding>inflateInternal(inflater, R.layout.dialog_string_list_value_item, null, false, component);
  }

  @NonNull
  public static DialogStringListValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStringListValueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the view's own layout, and the result of ViewDataBinding.bind is
    // cast to this type.
    return (DialogStringListValueItemBinding)bind(component, view, R.layout.dialog_string_list_value_item);
  }
}
