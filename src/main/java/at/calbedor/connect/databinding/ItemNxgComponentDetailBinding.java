/*
 * Gives typed access to the name and value TextViews of item_nxg_component_detail and the
 * NxgValueItemViewModel they display. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with the item layout id and casts the result to this
 * type. getValueItem only reads mValueItem, which the subclass's setValueItem fills.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgValueItemViewModel;

/**
 * Holds the two bound views of item_nxg_component_detail (name and value) and its value item.
 * Instances come from the static inflate and bind methods.
 */
public abstract class ItemNxgComponentDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    @Bindable
    protected NxgValueItemViewModel mValueItem;

    /**
     * The super call takes the component, root and local field count; each TextView is stored
     * exactly as passed.
     */
    protected ItemNxgComponentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        , TextView tvValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    /**
     * The implementation stores the value item and schedules a rebind.
     */
    public abstract void setValueItem(@Nullable NxgValueItemViewModel valueItem);

    @Nullable
    public NxgValueItemViewModel getValueItem() {
        return mValueItem;
    }

    @NonNull
    public static ItemNxgComponentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This inflateInternal call has no type argument, so the result is cast; the cast holds
        // because the layout id belongs to this binding.
        return (ItemNxgComponentDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_component_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNxgComponentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the returned root view
        // itself.
        return (ItemNxgComponentDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_component_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNxgComponentDetailBinding bind(@NonNull View view) {
        // Uses the default binding component, so this overload is not deprecated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_nxg_component_detail for the cast to hold.
        return (ItemNxgComponentDetailBinding)bind(bindingComponent, view, R.layout.item_nxg_component_detail);
    }
}
