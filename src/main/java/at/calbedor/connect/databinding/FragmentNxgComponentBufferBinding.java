/*
 * Declares the typed handle for the buffer detail layout. It holds twenty of the layout's views as
 * public final fields plus the bindable NxgComponentDetailViewModel, and leaves setViewModel to a
 * concrete subclass. The static inflate and bind methods resolve
 * R.layout.fragment_nxg_component_buffer through ViewDataBinding and return the concrete binding
 * as this type.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel;

public abstract class FragmentNxgComponentBufferBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBuffer2;

    @NonNull
    public final ImageView ivBuffer3;

    @NonNull
    public final ImageView ivBuffer4;

    @NonNull
    public final ImageView ivBufferHeating;

    @NonNull
    public final ImageView ivBufferOverlay;

    @NonNull
    public final RelativeLayout rlBufferSensor2;

    @NonNull
    public final RelativeLayout rlBufferSensor3;

    @NonNull
    public final RelativeLayout rlBufferSensor4;

    @NonNull
    public final TextView tvBufferPumpControl;

    @NonNull
    public final TextView tvBufferStateOfChargePercent;

    @NonNull
    public final TextView tvBufferTemperatureBottom2;

    @NonNull
    public final TextView tvBufferTemperatureBottom3;

    @NonNull
    public final TextView tvBufferTemperatureBottom4;

    @NonNull
    public final TextView tvBufferTemperatureMiddle3;

    @NonNull
    public final TextView tvBufferTemperatureSensor2;

    @NonNull
    public final TextView tvBufferTemperatureSensor3;

    @NonNull
    public final TextView tvBufferTemperatureTop2;

    @NonNull
    public final TextView tvBufferTemperatureTop3;

    @NonNull
    public final TextView tvBufferTemperatureTop4;

    @NonNull
    public final TextView tvHeatingPhase;

    @Bindable
    protected NxgComponentDetailViewModel mViewModel;

    protected FragmentNxgComponentBufferBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBuffer2, ImageView ivBuffer3, ImageView ivBuffer4,
        ImageView ivBufferHeating, ImageView ivBufferOverlay, RelativeLayout rlBufferSensor2,
        RelativeLayout rlBufferSensor3, RelativeLayout rlBufferSensor4, TextView tvBufferPumpControl,
        TextView tvBufferStateOfChargePercent, TextView tvBufferTemperatureBottom2,
        TextView tvBufferTemperatureBottom3, TextView tvBufferTemperatureBottom4,
        TextView tvBufferTemperatureMiddle3, TextView tvBufferTemperatureSensor2,
        TextView tvBufferTemperatureSensor3, TextView tvBufferTemperatureTop2,
        TextView tvBufferTemperatureTop3, TextView tvBufferTemperatureTop4, TextView tvHeatingPhase) {
        // _localFieldCount is the number of observable slots the concrete binding uses and is
        // forwarded unchanged. The views are stored by parameter position, so callers must pass
        // them in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBuffer2 = ivBuffer2;
        this.ivBuffer3 = ivBuffer3;
        this.ivBuffer4 = ivBuffer4;
        this.ivBufferHeating = ivBufferHeating;
        this.ivBufferOverlay = ivBufferOverlay;
        this.rlBufferSensor2 = rlBufferSensor2;
        this.rlBufferSensor3 = rlBufferSensor3;
        this.rlBufferSensor4 = rlBufferSensor4;
        this.tvBufferPumpControl = tvBufferPumpControl;
        this.tvBufferStateOfChargePercent = tvBufferStateOfChargePercent;
        this.tvBufferTemperatureBottom2 = tvBufferTemperatureBottom2;
        this.tvBufferTemperatureBottom3 = tvBufferTemperatureBottom3;
        this.tvBufferTemperatureBottom4 = tvBufferTemperatureBottom4;
        this.tvBufferTemperatureMiddle3 = tvBufferTemperatureMiddle3;
        this.tvBufferTemperatureSensor2 = tvBufferTemperatureSensor2;
        this.tvBufferTemperatureSensor3 = tvBufferTemperatureSensor3;
        this.tvBufferTemperatureTop2 = tvBufferTemperatureTop2;
        this.tvBufferTemperatureTop3 = tvBufferTemperatureTop3;
        this.tvBufferTemperatureTop4 = tvBufferTemperatureTop4;
        this.tvHeatingPhase = tvHeatingPhase;
    }

    public abstract void setViewModel(@Nullable NxgComponentDetailViewModel viewModel);

    @Nullable
    public NxgComponentDetailViewModel getViewModel() {
        // Returns the last model stored, or null before any has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentBufferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentBufferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentNxgComponentBufferBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_buffer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNxgComponentBufferBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, like the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNxgComponentBufferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentNxgComponentBufferBinding>inflateInternal(inflater, R.layout.fragment_nxg_component_buffer, null, false, component);
    }

    public static FragmentNxgComponentBufferBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNxgComponentBufferBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes that the view was inflated from fragment_nxg_component_buffer.
        return (FragmentNxgComponentBufferBinding)bind(component, view, R.layout.fragment_nxg_component_buffer);
    }
}
