/*
 * Abstract binding for the component header row: it holds the tvDetails text view and the bound
 * header view model. Its static inflate and bind methods create or attach a concrete binding for
 * R.layout.item_nxg_component_header. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones, which do the work through
 * ViewDataBinding.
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
import at.calbedor.connect.viewModels.ListItemHeaderViewModel;

public abstract class ItemNxgComponentHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDetails;

    /**
     * Written by the subclass setter; it is null until a model is set, and getHeaderViewModel
     * returns it as is.
     */
    @Bindable
    protected ListItemHeaderViewModel mHeaderViewModel;

    protected ItemNxgComponentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDetails
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDetails = tvDetails;
    }

    public abstract void setHeaderViewModel(@Nullable ListItemHeaderViewModel headerViewModel);

    @Nullable
    public ListItemHeaderViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    @NonNull
    public static ItemNxgComponentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // the binding made for it.
        return (ItemNxgComponentHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_component_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNxgComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attaching here, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (ItemNxgComponentHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_nxg_component_header, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNxgComponentHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNxgComponentHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ItemNxgComponentHeaderBinding)bind(bindingComponent, view, R.layout.item_nxg_component_header);
    }
}
