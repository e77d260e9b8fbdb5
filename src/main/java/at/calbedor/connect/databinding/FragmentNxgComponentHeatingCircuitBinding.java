/*
 * Holds typed references to the views of the fragment_nxg_component_heating_circuit layout, among
 * them a LineChart, the heating-curve section and the operating-mode row, and the
 * NxgComponentDetailViewModel bound to them. Static inflate and bind methods either inflate that
 * layout or wrap a view already built from it, and return the result cast to this type. A subclass
 * supplies setViewModel and fills these views from the view model.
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
 * The view references are final and assigned once by the constructor.
 */
public abstract class FragmentNxgComponentHeatingCircuitBinding extends ViewDataBinding {
    /**
     * Chart view from the charting library; nothing here feeds it data.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.LinearLayout heatingcurveLayout;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivHeatingActive;
    @NonNull
    public final android.widget.ImageView ivHeatingCircuitMode;
    @NonNull
    public final android.widget.LinearLayout llOperatingMode;
    @NonNull
    public final android.widget.ImageView operationModeChevron;
    @NonNull
    public final android.widget.RelativeLayout rlHeatingCircuitMode;
    @NonNull
    public final android.widget.RelativeLayout rlOperatingMode;
    @NonNull
    public final android.widget.TextView tvHeatingPhase;
    @NonNull
    public final android.widget.TextView tvOperatingMode;
    @NonNull
    public final android.widget.TextView tvTitleHeatingCurve;
    @Bindable
    protected at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; the view
     * arguments arrive in alphabetical order of their field names.
     */
    protected FragmentNxgComponentHeatingCircuitBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                       , com.github.mikephil.charting.charts.LineChart chart
                                                       , android.widget.LinearLayout heatingcurveLayout
                                                       , android.widget.ImageView ivEdit
                                                       , android.widget.ImageView ivHeatingActive
                                                       , android.widget.ImageView ivHeatingCircuitMode
                                                       , android.widget.LinearLayout llOperatingMode
                                                       , android.widget.ImageView operationModeChevron
                                                       , android.widget.RelativeLayout rlHeatingCircuitMode
                                                       , android.widget.RelativeLayout rlOperatingMode
                                                       , android.widget.TextView tvHeatingPhase
                                                       , android.widget.TextView tvOperatingMode
                                                       , android.widget.TextView tvTitleHeatingCurve
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.heatingcurveLayout = heatingcurveLayout;
        this.ivEdit = ivEdit;
        this.ivHeatingActive = ivHeatingActive;
        this.ivHeatingCircuitMode = ivHeatingCircuitMode;
        this.llOperatingMode = llOperatingMode;
        this.operationModeChevron = operationModeChevron;
        this.rlHeatingCircuitMode = rlHeatingCircuitMode;
        this.rlOperatingMode = rlOperatingMode;
        this.tvHeatingPhase = tvHeatingPhase;
        this.tvOperatingMode = tvOperatingMode;
        this.tvTitleHeatingCurve = tvTitleHeatingCurve;
    }

    /**
     * Each subclass stores the view model, marks its bindings dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel);

    @Nullable
    public at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the heating-circuit layout resource mapping to a binding of this
        // type.
        return (FragmentNxgComponentHeatingCircuitBinding) ViewDataBinding.inflateInternal(inflater, at.calbedor.connect.R.layout.fragment_nxg_component_heating_circuit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNxgComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false leave the new root unattached, for the caller to place.
        return (FragmentNxgComponentHeatingCircuitBinding) ViewDataBinding.inflateInternal(inflater, at.calbedor.connect.R.layout.fragment_nxg_component_heating_circuit, null, false, component);
    }

    @NonNull
    public static FragmentNxgComponentHeatingCircuitBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentHeatingCircuitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against the heating-circuit layout id and casts the resulting binding to
        // this type.
        return (FragmentNxgComponentHeatingCircuitBinding)bind(component, view, at.calbedor.connect.R.layout.fragment_nxg_component_heating_circuit);
    }
}
