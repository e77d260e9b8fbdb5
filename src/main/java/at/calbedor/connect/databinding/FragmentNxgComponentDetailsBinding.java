/*
 * Declares the tab layout and view pager of the component details layout, together with two
 * bindable view models: one for the component list and one for the component detail. Static
 * factories inflate or bind R.layout.fragment_nxg_component_details and cast the result to this
 * type. A subclass passes the two views in constructor order and implements both setters, and the
 * getters return whatever those setters stored.
 */
package at.calbedor.connect.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public abstract class FragmentNxgComponentDetailsBinding extends ViewDataBinding {
    /**
     * These views are set once in the constructor and are non-null by annotation.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    @Bindable
    protected at.calbedor.connect.ComponentListViewModel mComponentListViewModel;
    @Bindable
    protected at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel mViewModel;

    /**
     * The view parameters are positional; the Impl passes the tab layout first and the view pager
     * second.
     */
    protected FragmentNxgComponentDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
    /**
     * Abstract setters let the subclass decide what setting a model also triggers; in the Impl
     * they only store the value.
     */
    public abstract void setComponentListViewModel(@Nullable at.calbedor.connect.ComponentListViewModel ComponentListViewModel);
    @Nullable
    public at.calbedor.connect.ComponentListViewModel getComponentListViewModel() {
        return mComponentListViewModel;
    }
    public abstract void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel);
    @Nullable
    public at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNxgComponentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a binding of this type.
        return (FragmentNxgComponentDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNxgComponentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached.
        return (FragmentNxgComponentDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nxg_component_details, null, false, component);
    }
    @NonNull
    public static FragmentNxgComponentDetailsBinding bind(@NonNull android.view.View view) {
        // This wraps a view that is already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNxgComponentDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentNxgComponentDetailsBinding)bind(component, view, R.layout.fragment_nxg_component_details);
    }
}
