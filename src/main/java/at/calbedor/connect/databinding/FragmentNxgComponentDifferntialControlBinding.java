/*
 * Declares the typed view fields and the bindable view-model variable for the differential-control
 * fragment layout, along with static factories that inflate that layout or bind an existing view
 * of it. A concrete subclass finds the views, passes them to this constructor and implements
 * setViewModel. The factory overloads that take no component delegate to the variants that do,
 * passing DataBindingUtil's default component. Each factory casts the result of ViewDataBinding's
 * inflate or bind for R.layout.fragment_nxg_component_differntial_control.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.customViews.valueItems.NxgNumberValueView;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

/**
 * Binding class used to access views in layouts.
 */
public abstract class FragmentNxgComponentDifferntialControlBinding extends ViewDataBinding {

    /**
     * Receives the views already located by the subclass, in this parameter order; localFieldCount
     * tells ViewDataBinding how many observable slots to reserve.
     */
    protected FragmentNxgComponentDifferntialControlBinding(Object bindingComponent,
                                                            View root,
                                                            int localFieldCount,
                                                            ImageView ivDifferentialControlActive,
                                                            ImageView ivDifferentialControlPump,
                                                            ImageView ivOperatingMode,
                                                            LinearLayout llOperatingMode,
                                                            NxgNumberValueView maxTemperatureReferenceDegCView,
                                                            NxgNumberValueView minTemperatureFeederDegCView,
                                                            ImageView operationModeChevron,
                                                            RelativeLayout rlOperatingMode,
                                                            TextView tvDifferentialControlFlow,
                                                            TextView tvDifferentialControlTemperatureDown,
                                                            TextView tvDifferentialControlTemperatureUp,
                                                            TextView tvHeatingPhase,
                                                            TextView tvOperatingMode
                                                            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivDifferentialControlActive = ivDifferentialControlActive;
        this.ivDifferentialControlPump = ivDifferentialControlPump;
        this.ivOperatingMode = ivOperatingMode;
        this.llOperatingMode = llOperatingMode;
        this.maxTemperatureReferenceDegCView = maxTemperatureReferenceDegCView;
        this.minTemperatureFeederDegCView = minTemperatureFeederDegCView;
        this.operationModeChevron = operationModeChevron;
        this.rlOperatingMode = rlOperatingMode;
        this.tvDifferentialControlFlow = tvDifferentialControlFlow;
        this.tvDifferentialControlTemperatureDown = tvDifferentialControlTemperatureDown;
        this.tvDifferentialControlTemperatureUp = tvDifferentialControlTemperatureUp;
        this.tvHeatingPhase = tvHeatingPhase;
        this.tvOperatingMode = tvOperatingMode;
    }

    // views
    public final ImageView ivDifferentialControlActive;
    public final ImageView ivDifferentialControlPump;
    public final ImageView ivOperatingMode;
    public final LinearLayout llOperatingMode;
    public final NxgNumberValueView maxTemperatureReferenceDegCView;
    public final NxgNumberValueView minTemperatureFeederDegCView;
    public final ImageView operationModeChevron;
    public final RelativeLayout rlOperatingMode;
    public final TextView tvDifferentialControlFlow;
    public final TextView tvDifferentialControlTemperatureDown;
    public final TextView tvDifferentialControlTemperatureUp;
    public final TextView tvHeatingPhase;
    public final TextView tvOperatingMode;
    // variables
    @Bindable
    protected NxgComponentDetailViewModel mViewModel;

    /**
     * Abstract so that the implementation can record the change and schedule a rebind of the
     * views.
     */
    public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

    @Nullable
    public NxgComponentDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentDifferntialControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDifferntialControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding registered for this layout id, so the cast holds only
        // as long as that layout maps to this type.
        return (FragmentNxgComponentDifferntialControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_differntial_control, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNxgComponentDifferntialControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that takes an
        // explicit component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDifferntialControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false for attaching, so the caller must add the returned root
        // view to a parent itself.
        return (FragmentNxgComponentDifferntialControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_differntial_control, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentNxgComponentDifferntialControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDifferntialControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding's bind looks up the binding for the given layout id and view, and the
        // result is cast to this type.
        return (FragmentNxgComponentDifferntialControlBinding)bind(bindingComponent, view, R.layout.fragment_nxg_component_differntial_control);
    }
}
