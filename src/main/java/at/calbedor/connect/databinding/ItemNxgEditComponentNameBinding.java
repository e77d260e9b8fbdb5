/*
 * Abstract binding for the edit-component-name row: it holds the indicator image, the two text
 * views tvComponentName and tvName, and the bound view model. Its static inflate and bind methods
 * produce a concrete binding for R.layout.item_nxg_edit_component_name. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated variants.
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
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.fragments.nxg.components.NxgEditComponentNamesItemViewModel;

public abstract class ItemNxgEditComponentNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView tvComponentName;
    @NonNull
    public final TextView tvName;

    /**
     * Set only through the subclass setter; getViewModel returns it as is, and it is null before
     * the first set.
     */
    @Bindable
    protected NxgEditComponentNamesItemViewModel mViewModel;

    /**
     * The subclass passes the views in this parameter order, taken from fixed slots of its mapped
     * array.
     */
    protected ItemNxgEditComponentNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIndicator
        , TextView tvComponentName
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIndicator = ivIndicator;
        this.tvComponentName = tvComponentName;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable NxgEditComponentNamesItemViewModel viewModel);

    @Nullable
    public NxgEditComponentNamesItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNxgEditComponentNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditComponentNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true.
        return (ItemNxgEditComponentNameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_edit_component_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNxgEditComponentNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditComponentNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return (ItemNxgEditComponentNameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_edit_component_name, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNxgEditComponentNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditComponentNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that was already inflated from this layout.
        return (ItemNxgEditComponentNameBinding)bind(bindingComponent, view, R.layout.item_nxg_edit_component_name);
    }
}
