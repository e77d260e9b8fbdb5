/*
 * Holds typed references to the views of the fragment_nxg_component_fwm layout and the
 * NxgComponentDetailViewModel bound to it. Static inflate and bind methods build an instance,
 * either by inflating that layout or by wrapping an already inflated view, and return it cast to
 * this type. A subclass supplies setViewModel and the logic that pushes view-model values into
 * these views.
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

/**
 * The view fields are final and set once by the constructor, so they cannot be swapped later.
 */
public abstract class FragmentNxgComponentFwmBinding extends ViewDataBinding {
    /**
     * Custom value view that receives both a value item and the facility's online state.
     */
    @NonNull
    public final at.calbedor.connect.customViews.valueItems.NxgNumberValueView desiredTemperature;
    @NonNull
    public final android.widget.ImageView ivBoiler;
    @NonNull
    public final android.widget.ImageView ivOperatingMode;
    @NonNull
    public final android.widget.LinearLayout llOperatingMode;
    @NonNull
    public final android.widget.ImageView operationModeChevron;
    @NonNull
    public final android.widget.RelativeLayout rlOperatingMode;
    @NonNull
    public final android.widget.TextView tvHeatingPhase;
    @NonNull
    public final android.widget.TextView tvOperatingMode;
    @Bindable
    protected at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentNxgComponentFwmBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , at.calbedor.connect.customViews.valueItems.NxgNumberValueView desiredTemperature
                                            , android.widget.ImageView ivBoiler
                                            , android.widget.ImageView ivOperatingMode
                                            , android.widget.LinearLayout llOperatingMode
                                            , android.widget.ImageView operationModeChevron
                                            , android.widget.RelativeLayout rlOperatingMode
                                            , android.widget.TextView tvHeatingPhase
                                            , android.widget.TextView tvOperatingMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desiredTemperature = desiredTemperature;
        this.ivBoiler = ivBoiler;
        this.ivOperatingMode = ivOperatingMode;
        this.llOperatingMode = llOperatingMode;
        this.operationModeChevron = operationModeChevron;
        this.rlOperatingMode = rlOperatingMode;
        this.tvHeatingPhase = tvHeatingPhase;
        this.tvOperatingMode = tvOperatingMode;
    }

    /**
     * Each subclass stores the view model, marks its bindings dirty and asks for a rebind.
     */
    public abstract void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel);

    @Nullable
    public at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentFwmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentFwmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource maps to a binding of this type.
        return (FragmentNxgComponentFwmBinding) ViewDataBinding.inflateInternal(inflater, at.calbedor.connect.R.layout.fragment_nxg_component_fwm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNxgComponentFwmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentFwmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the root view comes back detached, for the caller to add.
        return (FragmentNxgComponentFwmBinding) ViewDataBinding.inflateInternal(inflater, at.calbedor.connect.R.layout.fragment_nxg_component_fwm, null, false, component);
    }

    @NonNull
    public static FragmentNxgComponentFwmBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentFwmBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks the view against the fwm layout id before binding and casts the result.
        return (FragmentNxgComponentFwmBinding)bind(component, view, at.calbedor.connect.R.layout.fragment_nxg_component_fwm);
    }
}
