/*
 * Keeps a weather screen's views in step with a weather view model and a Fahrenheit flag, and
 * redraws only the parts whose inputs changed. The setters and the LiveData change callbacks OR
 * bits into mDirtyFlags and then request a rebind. executeBindings takes and clears those bits
 * under a lock, re-reads and re-observes the LiveData it needs, and calls the
 * WeatherInfoBindingAdapterKt functions and setVisibility only where a mask overlaps the taken
 * bits. Bits 0x1 to 0x10 are the five LiveData slots (tomorrow, state, outside temperature, today,
 * date), 0x20 is useFahrenheit, 0x40 is the view model and 0x80 is a full refresh.
 */
package at.calbedor.connect.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.calbedor.connect.R;
import at.calbedor.connect.bindingAdapters.WeatherInfoBindingAdapterKt;
import at.calbedor.connect.model.WeatherInfo;
import at.calbedor.connect.model.nxg.NxgValueItem;
import at.calbedor.connect.viewModels.ViewModelState;

public class FragmentNxgWeatherBindingImpl extends FragmentNxgWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions, mapped to their index in the bindings array
        // filled by mapBindings; indices 0 to 12 belong to the views set up in the constructor
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_weather_today, 13);
        sViewsWithIds.put(R.id.ll_today_house, 14);
        sViewsWithIds.put(R.id.iv_temp_sensor, 15);
        sViewsWithIds.put(R.id.ll_weather_tomorrow, 16);
        sViewsWithIds.put(R.id.tv_tomorrow_label, 17);
        sViewsWithIds.put(R.id.ll_weather_dat, 18);
        sViewsWithIds.put(R.id.ll_weather_not_available, 19);
        sViewsWithIds.put(R.id.tv_weather_not_available, 20);
    }

    /**
     * Starts with every bit set, so everything counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentNxgWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, which covers indices 0 to 20 used by the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentNxgWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots (0 to 4), which matches the cases in
        // onFieldChange and the slots passed to updateLiveDataRegistration; each cast index must
        // match the view's position in the layout.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
        );
        this.ivWeatherDat.setTag(null);
        this.ivWeatherToday.setTag(null);
        this.ivWeatherTomorrow.setTag(null);
        this.llWeatherContainer.setTag(null);
        this.rlWeatherDat.setTag(null);
        this.rlWeatherNotAvailable.setTag(null);
        this.rlWeatherToday.setTag(null);
        this.rlWeatherTomorrow.setTag(null);
        this.tvDatLabel.setTag(null);
        this.tvDatTemp.setTag(null);
        this.tvTodayLabel.setTag(null);
        this.tvTodayTemp.setTag(null);
        this.tvTomorrowTemp.setTag(null);
        // Marks the root as bound to this object, then invalidateAll schedules a first pass that
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because 0x80 lies in every mask that
            // executeBindings tests, so a full refresh reaches every block.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 and 13 are the property ids that this binding also passes to notifyPropertyChanged
        // for useFahrenheit and viewModel; any other id returns false, and a value of the wrong
        // type fails on the cast.
        if (11 == variableId) {
            setUseFahrenheit((Boolean) variable);
        } else if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgWeatherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUseFahrenheit(@Nullable Boolean UseFahrenheit) {
        // 0x20 is in masks 0xe1, 0xec, 0xf0 and 0xfd, so a unit change re-reads the weather
        // LiveData and rebinds the three temperature texts but leaves icons, labels and visibility
        // alone.
        this.mUseFahrenheit = UseFahrenheit;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgWeatherViewModel ViewModel) {
        // 0x40 is in every mask, so a new view model, or null, re-registers all five LiveData
        // slots and rebinds every view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true reports the binding as dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTomorrowWeatherInfo((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo>) object, fieldId);
            case 1:
                return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
            case 2:
                return onChangeViewModelOutsideTemperature((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3:
                return onChangeViewModelTodayWeatherInfo((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo>) object, fieldId);
            case 4:
                return onChangeViewModelDateWeatherInfo((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the LiveData value, marks the binding dirty; bit 0x1 hits masks
     * 0xe1 and 0xc1, which rebind tomorrow's icon and temperature.
     */
    private boolean onChangeViewModelTomorrowWeatherInfo(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo> ViewModelTomorrowWeatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 hits only 0xff and 0xc2, so a state change just re-reads the state and updates the
     * four visibilities.
     */
    private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 hits 0xec and 0xc4, which rebind today's label and today's temperature but not
     * today's icon.
     */
    private boolean onChangeViewModelOutsideTemperature(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOutsideTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 hits 0xec and 0xc8, which rebind today's temperature and icon.
     */
    private boolean onChangeViewModelTodayWeatherInfo(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo> ViewModelTodayWeatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 hits 0xf0 and 0xd0, which rebind the date row's icon, label and temperature.
     */
    private boolean onChangeViewModelDateWeatherInfo(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.WeatherInfo> ViewModelDateWeatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once, so the whole pass works on one consistent pair even if a
        // setter runs at the same time.
        java.lang.Boolean useFahrenheit = mUseFahrenheit;
        at.calbedor.connect.viewModels.NxgWeatherViewModel viewModel = mViewModel;
        boolean getBooleanUseFahrenheit = false;
        at.calbedor.connect.model.WeatherInfo viewModelTomorrowWeatherInfo = null;
        boolean viewModelViewModelStateError = false;
        at.calbedor.connect.viewModels.ViewModelState viewModelViewModelState = null;
        at.calbedor.connect.model.WeatherInfo viewModelDateWeatherInfo = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOutsideTemperature = null;
        at.calbedor.connect.model.WeatherInfo viewModelTodayWeatherInfo = null;
        boolean viewModelViewModelStateLoaded = false;
        int viewModelViewModelStateLoadedView8View0ViewModelViewModelStateLoadedView0 = 0;
        int rlWeatherNotAvailableViewModelViewModelStateErrorView8View0 = 0;

        if ((dirtyFlags & 0xffL) != 0) {


                // Bit 0x20 is included because tomorrow's temperature text needs the current
                // WeatherInfo whenever the unit changes.
                if ((dirtyFlags & 0xe1L) != 0) {
                        MutableLiveData<WeatherInfo> tomorrowWeatherInfoData = null;
                        if (viewModel != null) {
                            // read viewModel.tomorrowWeatherInfo
                            tomorrowWeatherInfoData = viewModel.getTomorrowWeatherInfo();
                        }
                        // Moves the slot-0 observer to the current LiveData, or drops it when
                        // there is no view model, so later value changes come back through
                        // onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, tomorrowWeatherInfoData);
                        if (tomorrowWeatherInfoData != null) {
                            viewModelTomorrowWeatherInfo = tomorrowWeatherInfoData.getValue();
                        }
                }
                // A null state, from a missing view model or an unset LiveData, makes both
                // comparisons false, so all four rows become GONE; LOADED shows today, tomorrow
                // and date and hides not-available, and ERROR does the opposite.
                if ((dirtyFlags & 0xc2L) != 0) {
                        MutableLiveData<ViewModelState> viewModelStateData = null;
                        if (viewModel != null) {
                            // read viewModel.viewModelState
                            viewModelStateData = viewModel.getViewModelState();
                        }
                        updateLiveDataRegistration(1, viewModelStateData);
                        if (viewModelStateData != null) {
                            viewModelViewModelState = viewModelStateData.getValue();
                        }


                        // read viewModel.viewModelState == ViewModelState.ERROR
                        viewModelViewModelStateError = (viewModelViewModelState) == (at.calbedor.connect.viewModels.ViewModelState.ERROR);
                        // read viewModel.viewModelState == ViewModelState.LOADED
                        viewModelViewModelStateLoaded = (viewModelViewModelState) == (at.calbedor.connect.viewModels.ViewModelState.LOADED);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelViewModelStateError) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelViewModelStateLoaded) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read viewModel.viewModelState == ViewModelState.LOADED ? View.VISIBLE : View.GONE
                        viewModelViewModelStateLoadedView8View0ViewModelViewModelStateLoadedView0 = viewModelViewModelStateLoaded ? (View.VISIBLE) : (View.GONE);
                        // read viewModel.viewModelState == ViewModelState.ERROR ? View.VISIBLE : View.GONE
                        rlWeatherNotAvailableViewModelViewModelStateErrorView8View0 = viewModelViewModelStateError ? (View.VISIBLE) : (View.GONE);

                }
                // Outside temperature and today's info are fetched together because today's
                // temperature text is built from both.
                if ((dirtyFlags & 0xecL) != 0) {
                        LiveData<NxgValueItem> outsideTemperatureData = null;
                        MutableLiveData<WeatherInfo> todayWeatherInfoData = null;
                        if (viewModel != null) {
                            // read viewModel.outsideTemperature
                            outsideTemperatureData = viewModel.getOutsideTemperature();
                            // read viewModel.todayWeatherInfo
                            todayWeatherInfoData = viewModel.getTodayWeatherInfo();
                        }
                        updateLiveDataRegistration(2, outsideTemperatureData);
                        updateLiveDataRegistration(3, todayWeatherInfoData);
                        if (outsideTemperatureData != null) {
                            viewModelOutsideTemperature = outsideTemperatureData.getValue();
                        }
                        if (todayWeatherInfoData != null) {
                            viewModelTodayWeatherInfo = todayWeatherInfoData.getValue();
                        }
                }
                if ((dirtyFlags & 0xf0L) != 0) {
                        MutableLiveData<WeatherInfo> dateWeatherInfoData = null;
                        if (viewModel != null) {
                            // read viewModel.dateWeatherInfo
                            dateWeatherInfoData = viewModel.getDateWeatherInfo();
                        }
                        updateLiveDataRegistration(4, dateWeatherInfoData);
                        if (dateWeatherInfoData != null) {
                            viewModelDateWeatherInfo = dateWeatherInfoData.getValue();
                        }
                }
        }
        // 0xfd covers every block that passes the unit to bindTemperature; a null useFahrenheit
        // becomes false.
        if ((dirtyFlags & 0xfdL) != 0) {

                // read useFahrenheit
                getBooleanUseFahrenheit = getBooleanUseFahrenheit(useFahrenheit);
        }
        // Icon and date label depend only on the date LiveData, view model or full refresh, not on
        // the unit (0xd0 lacks 0x20).
        if ((dirtyFlags & 0xd0L) != 0) {

            WeatherInfoBindingAdapterKt.bindWeatherIcon(this.ivWeatherDat, viewModelDateWeatherInfo);
            WeatherInfoBindingAdapterKt.bindWeatherDate(this.tvDatLabel, viewModelDateWeatherInfo);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            WeatherInfoBindingAdapterKt.bindWeatherIcon(this.ivWeatherToday, viewModelTodayWeatherInfo);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            WeatherInfoBindingAdapterKt.bindWeatherIcon(this.ivWeatherTomorrow, viewModelTomorrowWeatherInfo);
        }
        // The three weather rows share one visibility value, so they always show or hide together.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.rlWeatherDat.setVisibility(viewModelViewModelStateLoadedView8View0ViewModelViewModelStateLoadedView0);
            this.rlWeatherNotAvailable.setVisibility(rlWeatherNotAvailableViewModelViewModelStateErrorView8View0);
            this.rlWeatherToday.setVisibility(viewModelViewModelStateLoadedView8View0ViewModelViewModelStateLoadedView0);
            this.rlWeatherTomorrow.setVisibility(viewModelViewModelStateLoadedView8View0ViewModelViewModelStateLoadedView0);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Unlike the date icon, the date temperature also re-runs on a unit change, because
            // 0xf0 includes 0x20.
            WeatherInfoBindingAdapterKt.bindTemperature(this.tvDatTemp, viewModelDateWeatherInfo, getBooleanUseFahrenheit);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Example: a new outside temperature sets 0x4, which overlaps both 0xc4 and 0xec, so
            // this label and today's temperature rebind while today's icon (0xc8) does not.
            WeatherInfoBindingAdapterKt.bindWeatherInfoTodayLabel(this.tvTodayLabel, viewModelOutsideTemperature);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            WeatherInfoBindingAdapterKt.bindTemperature(this.tvTodayTemp, viewModelOutsideTemperature, viewModelTodayWeatherInfo, getBooleanUseFahrenheit);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            {
                WeatherInfoBindingAdapterKt.bindTemperature(this.tvTomorrowTemp, viewModelTomorrowWeatherInfo, getBooleanUseFahrenheit);
            }
        }
    }

    /**
     * Turns a null Boolean into false, so with no flag set temperatures are bound as
     * non-Fahrenheit.
     */
    private  boolean getBooleanUseFahrenheit(java.lang.Boolean useFahrenheit) {
        return ViewDataBinding.safeUnbox(useFahrenheit);
    }

}
