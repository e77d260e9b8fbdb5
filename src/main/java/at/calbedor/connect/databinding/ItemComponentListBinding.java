/*
 * Declares the data-binding contract for a component list row: five view references plus two
 * bindable variables, a nullable selection flag and a component. The setters are abstract, so
 * every write goes through a subclass such as ItemComponentListBindingImpl, which marks its
 * binding dirty and requests a rebind. Static inflate and bind resolve the concrete binding for
 * R.layout.item_component_list through the data-binding library. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the deprecated ones take it explicitly.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.model.nxg.NxgBaseComponent;

public abstract class ItemComponentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Nullable Boolean. The getter returns it as stored, including null, and the implementation
   * treats null as not selected.
   */
  @Bindable
  protected Boolean mComponentSelected;

  @Bindable
  protected NxgBaseComponent mComponent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected ItemComponentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIndicator, ImageView ivStatus, ImageView ivType, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations must set the stored value and schedule a rebind; assigning mComponentSelected
   * directly would leave the views unchanged.
   */
  public abstract void setComponentSelected(@Nullable Boolean componentSelected);

  @Nullable
  public Boolean getComponentSelected() {
    return mComponentSelected;
  }

  public abstract void setComponent(@Nullable NxgBaseComponent component);

  @Nullable
  public NxgBaseComponent getComponent() {
    return mComponent;
  }

  @NonNull
  public static ItemComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload is the one that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the binding returned is still the one
    // for the item layout.
    return ViewDataBinding.<ItemComponentListBinding>inflateInternal(inflater, R.layout.item_component_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemComponentListBinding>inflateInternal(inflater, R.layout.item_component_list, null, false, component);
  }

  public static ItemComponentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast assumes the view was inflated from item_component_list, so the library maps it to this
    // binding type.
    return (ItemComponentListBinding)bind(component, view, R.layout.item_component_list);
  }
}
