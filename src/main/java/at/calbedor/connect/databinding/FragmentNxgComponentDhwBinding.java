/*
 * Declares the views and the bindable view model of the domestic hot water layout, and provides
 * static factories that inflate or bind R.layout.fragment_nxg_component_dhw. Every factory path
 * reaches inflateInternal or bind with that layout id and then casts the result to this type. A
 * subclass receives the ten views positionally in the constructor, stores them in public final
 * fields and implements setViewModel. The view model field is shared: the subclass's setter writes
 * it and getViewModel reads it back.
 */
package at.calbedor.connect.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public abstract class FragmentNxgComponentDhwBinding extends ViewDataBinding {
    /**
     * desiredTemperature has the app's own NxgNumberValueView type rather than a platform widget,
     * so callers reach it through that class's API.
     */
    @NonNull
    public final at.calbedor.connect.customViews.valueItems.NxgNumberValueView desiredTemperature;
    @NonNull
    public final android.widget.ImageView ivBoiler;
    @NonNull
    public final android.widget.ImageView ivBoilerHeating;
    @NonNull
    public final android.widget.ImageView ivOperatingMode;
    @NonNull
    public final android.widget.LinearLayout llOperatingMode;
    @NonNull
    public final android.widget.ImageView operationModeChevron;
    @NonNull
    public final android.widget.RelativeLayout rlOperatingMode;
    @NonNull
    public final android.widget.TextView tvBoilerTemperature;
    @NonNull
    public final android.widget.TextView tvHeatingPhase;
    @NonNull
    public final android.widget.TextView tvOperatingMode;
    @Bindable
    protected at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * ten view parameters are positional and must match the subclass's casts in this exact order.
     */
    protected FragmentNxgComponentDhwBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , at.calbedor.connect.customViews.valueItems.NxgNumberValueView desiredTemperature
        , android.widget.ImageView ivBoiler
        , android.widget.ImageView ivBoilerHeating
        , android.widget.ImageView ivOperatingMode
        , android.widget.LinearLayout llOperatingMode
        , android.widget.ImageView operationModeChevron
        , android.widget.RelativeLayout rlOperatingMode
        , android.widget.TextView tvBoilerTemperature
        , android.widget.TextView tvHeatingPhase
        , android.widget.TextView tvOperatingMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desiredTemperature = desiredTemperature;
        this.ivBoiler = ivBoiler;
        this.ivBoilerHeating = ivBoilerHeating;
        this.ivOperatingMode = ivOperatingMode;
        this.llOperatingMode = llOperatingMode;
        this.operationModeChevron = operationModeChevron;
        this.rlOperatingMode = rlOperatingMode;
        this.tvBoilerTemperature = tvBoilerTemperature;
        this.tvHeatingPhase = tvHeatingPhase;
        this.tvOperatingMode = tvOperatingMode;
    }
    /**
     * This is abstract because the subclass ties setting the model to its own rebind logic.
     */
    public abstract void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel);
    @Nullable
    public at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentDhwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDhwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching it only if attachToRoot is true, and casts the binding the
        // library builds for this layout.
        return (FragmentNxgComponentDhwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_dhw, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNxgComponentDhwBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, this inflates the layout detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDhwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the parent's layout parameters are not applied to the top view.
        return (FragmentNxgComponentDhwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_dhw, null, false, component);
    }
    @NonNull
    public static FragmentNxgComponentDhwBinding bind(@NonNull android.view.View view) {
        // This is for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDhwBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the binding class that the library creates for the view.
        return (FragmentNxgComponentDhwBinding)bind(component, view, R.layout.fragment_nxg_component_dhw);
    }
}
