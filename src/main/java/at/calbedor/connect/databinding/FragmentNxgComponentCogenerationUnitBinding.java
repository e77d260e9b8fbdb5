/*
 * Declares the view references and the bindable view model of the cogeneration unit layout, and
 * provides static factories that inflate or bind that layout. Every factory ends in
 * inflateInternal or bind with R.layout.fragment_nxg_component_cogeneration_unit, and then casts
 * the result to this type. A subclass, such as the Impl in this document, passes the seven views
 * in constructor order and implements setViewModel. The getter reads back the same field that the
 * subclass's setter stores into.
 */
package at.calbedor.connect.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public abstract class FragmentNxgComponentCogenerationUnitBinding extends ViewDataBinding {
    /**
     * These public final view references are set once in the constructor and marked non-null.
     * Callers can use them directly, without findViewById.
     */
    @NonNull
    public final android.widget.ImageView ivDifferentialControlPump;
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
     * _localFieldCount is the number of observable fields the subclass watches, 2 in the Impl. The
     * view parameters are positional, so their order must match the casts the subclass takes from
     * its binding array.
     */
    protected FragmentNxgComponentCogenerationUnitBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivDifferentialControlPump
        , android.widget.ImageView ivOperatingMode
        , android.widget.LinearLayout llOperatingMode
        , android.widget.ImageView operationModeChevron
        , android.widget.RelativeLayout rlOperatingMode
        , android.widget.TextView tvHeatingPhase
        , android.widget.TextView tvOperatingMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDifferentialControlPump = ivDifferentialControlPump;
        this.ivOperatingMode = ivOperatingMode;
        this.llOperatingMode = llOperatingMode;
        this.operationModeChevron = operationModeChevron;
        this.rlOperatingMode = rlOperatingMode;
        this.tvHeatingPhase = tvHeatingPhase;
        this.tvOperatingMode = tvOperatingMode;
    }
    /**
     * This is abstract so that the subclass can mark its dirty flags and request a rebind whenever
     * the model is replaced.
     */
    public abstract void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel);
    @Nullable
    public at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel getViewModel() {
        // Returns the stored model, or null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentCogenerationUnitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentCogenerationUnitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and returns the binding built for it. The
        // cast assumes that this layout's binding is of this type.
        return (FragmentNxgComponentCogenerationUnitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_cogeneration_unit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNxgComponentCogenerationUnitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the overload below inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentCogenerationUnitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Because root is null, the new view is not attached, and no parent layout parameters are
        // applied to its top view.
        return (FragmentNxgComponentCogenerationUnitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_cogeneration_unit, null, false, component);
    }
    @NonNull
    public static FragmentNxgComponentCogenerationUnitBinding bind(@NonNull android.view.View view) {
        // This wraps a view that has already been inflated, instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentCogenerationUnitBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentNxgComponentCogenerationUnitBinding)bind(component, view, R.layout.fragment_nxg_component_cogeneration_unit);
    }
}
