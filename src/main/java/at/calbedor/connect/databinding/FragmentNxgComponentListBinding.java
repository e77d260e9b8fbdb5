/*
 * Exposes the views of the component-list layout, a RecyclerView and its RelativeLayout root, to
 * callers as a binding type. Its static inflate and bind factories create the matching binding
 * instance; the forms without a component argument pass DataBindingUtil's default component.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;

public abstract class FragmentNxgComponentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView componentList;

  @NonNull
  public final RelativeLayout fragmentNxgComponentList;

  /**
   * Receives views that the subclass has already resolved and keeps them in the public final
   * fields.
   */
  protected FragmentNxgComponentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView componentList, RelativeLayout fragmentNxgComponentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentList = componentList;
    this.fragmentNxgComponentList = fragmentNxgComponentList;
  }

  @NonNull
  public static FragmentNxgComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentNxgComponentListBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgComponentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentNxgComponentListBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_list, null, false, component);
  }

  @NonNull
  public static FragmentNxgComponentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgComponentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast assumes the view was inflated from
    // fragment_nxg_component_list.
    return (FragmentNxgComponentListBinding)bind(component, view, R.layout.fragment_nxg_component_list);
  }
}
