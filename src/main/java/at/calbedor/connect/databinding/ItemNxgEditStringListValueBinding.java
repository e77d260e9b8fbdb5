/*
 * Abstract binding for one entry of a string-list value list: it holds an image and a text view
 * for the operating mode, plus the bound NxgStringListValueViewModel. Its static inflate and bind
 * methods produce a concrete binding for R.layout.item_nxg_edit_string_list_value. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones.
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
import at.calbedor.connect.customViews.valueItems.NxgStringListValueViewModel;

public abstract class ItemNxgEditStringListValueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOperatingMode;
    @NonNull
    public final TextView tvOperatingMode;

    /**
     * Null until setViewModel runs; getViewModel returns this reference.
     */
    @Bindable
    protected NxgStringListValueViewModel mViewModel;

    /**
     * The subclass passes slot 1 of its mapped array as the image and slot 2 as the text view.
     */
    protected ItemNxgEditStringListValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivOperatingMode
        , TextView tvOperatingMode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOperatingMode = ivOperatingMode;
        this.tvOperatingMode = tvOperatingMode;
    }

    public abstract void setViewModel(@Nullable NxgStringListValueViewModel viewModel);

    @Nullable
    public NxgStringListValueViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNxgEditStringListValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditStringListValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the inflated view to root only when attachToRoot is true; otherwise the parent only
        // supplies layout parameters.
        return (ItemNxgEditStringListValueBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_edit_string_list_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNxgEditStringListValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditStringListValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view comes back unattached and without parent layout
        // parameters.
        return (ItemNxgEditStringListValueBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_edit_string_list_value, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNxgEditStringListValueBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgEditStringListValueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view that was inflated from this layout.
        return (ItemNxgEditStringListValueBinding)bind(bindingComponent, view, R.layout.item_nxg_edit_string_list_value);
    }
}
