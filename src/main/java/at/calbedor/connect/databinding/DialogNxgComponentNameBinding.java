/*
 * Data-binding base for the dialog_nxg_component_name layout: it holds four views as final fields
 * plus one bindable NxgValueItem variable. The inflate and bind factories route through
 * ViewDataBinding's inflateInternal and bind with this layout id. The non-deprecated overloads
 * fill in DataBindingUtil's default component. setValueItem is left abstract;
 * DialogNxgComponentNameBindingImpl implements it by storing the item and scheduling a rebind that
 * pushes it into the EditText and the name TextView.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.model.nxg.NxgValueItem;

public abstract class DialogNxgComponentNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComponentName;

  @NonNull
  public final TextView inputErrorTextView;

  @NonNull
  public final TextView inputHintTextView;

  @NonNull
  public final TextView tvComponentName;

  /**
   * Current value item read by getValueItem. It is written through setValueItem in the subclass
   * and may be null.
   */
  @Bindable
  protected NxgValueItem mValueItem;

  protected DialogNxgComponentNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComponentName, TextView inputErrorTextView, TextView inputHintTextView,
      TextView tvComponentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComponentName = etComponentName;
    this.inputErrorTextView = inputErrorTextView;
    this.inputHintTextView = inputHintTextView;
    this.tvComponentName = tvComponentName;
  }

  /**
   * Implementations must store the item in mValueItem and trigger a rebind so the views reflect
   * it.
   */
  public abstract void setValueItem(@Nullable NxgValueItem valueItem);

  @Nullable
  public NxgValueItem getValueItem() {
    return mValueItem;
  }

  @NonNull
  public static DialogNxgComponentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so that callers need not pass one; the deprecated overload below
    // does the actual inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgComponentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_nxg_component_name and attaches to parent only when
    // attachToParent is true.
    return ViewDataBinding.<DialogNxgComponentNameBinding>inflateInternal(inflater, R.layout.dialog_nxg_component_name, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNxgComponentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgComponentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNxgComponentNameBinding>inflateInternal(inflater, R.layout.dialog_nxg_component_name, null, false, component);
  }

  @NonNull
  public static DialogNxgComponentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgComponentNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of the
    // dialog_nxg_component_name layout.
    return (DialogNxgComponentNameBinding)bind(component, view, R.layout.dialog_nxg_component_name);
  }
}
