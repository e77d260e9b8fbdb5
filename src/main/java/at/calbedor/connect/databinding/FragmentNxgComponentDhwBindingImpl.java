/*
 * Keeps a card of hot-water views in step with a view model's live data: online flag, desired
 * temperature item, main temperature text, time information text, active flag and operating mode.
 * Each live-data change, and each new view model, sets one bit in mDirtyFlags under this object's
 * lock and asks for a rebind. executeBindings then takes and clears that mask and re-reads only
 * the sections whose bits are set. For each of those it re-registers the observer and pushes the
 * value into views through setters or binding-adapter functions. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.bindingAdapters.NxgComponentDHWBindingAdapterKt;
import at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt;
import at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt;

public class FragmentNxgComponentDhwBindingImpl extends FragmentNxgComponentDhwBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8–11 of the bindings array; these views are found by id and none
        // of them is written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_boiler, 8);
        sViewsWithIds.put(R.id.rl_operating_mode, 9);
        sViewsWithIds.put(R.id.ll_operating_mode, 10);
        sViewsWithIds.put(R.id.operation_mode_chevron, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentNxgComponentDhwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 12 slots (0–11), so the count must
        // exceed the highest index read below, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentDhwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed live-data slots, matching cases 0–5 in onFieldChange; the
        // array entries go in the parent constructor's order, and slots 0 and 3 are kept locally
        // because they have no public field.
        super(bindingComponent, root, 6
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags served only to locate these views during mapBindings, so they are
        // cleared once each view is held in a field.
        this.desiredTemperature.setTag(null);
        this.ivBoilerHeating.setTag(null);
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBoilerTemperature.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        setRootTag(root);
        // Without this the mask would stay all ones from its initializer and nothing would be
        // scheduled, so the views would stay empty until some later change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared between observer callbacks and the binding pass, so every read or
        // write of it holds this lock.
        synchronized(this) {
                // Every section mask in executeBindings contains 0x80 (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so this one bit forces all six sections to run; assigning instead
                // of OR-ing loses nothing, since it subsumes every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for viewModel; any other id returns false so the caller knows the
        // variable was not taken.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        // 0x40 is part of every section mask, so a new view model makes all six live-data sources
        // be read again and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own viewModel property, which carries the same id
        // 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1<<n;
        // any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDesiredTemperature((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 2 :
                return onChangeViewModelMainTemperature((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        // Live-data listeners report a change with field id 0; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 marks the desired temperature section.
     */
    private boolean onChangeViewModelDesiredTemperature(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelDesiredTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 for the main temperature text.
     */
    private boolean onChangeViewModelMainTemperature(androidx.lifecycle.LiveData<java.lang.String> ViewModelMainTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 for the time information text.
     */
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 for the active flag.
     */
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 for the operating mode, which feeds three views.
     */
    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null or false, so a missing view model or missing live data is pushed to
        // the views as null or false.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
        boolean viewModelIsOnlineGetValue = false;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelDesiredTemperature = null;
        java.lang.String viewModelMainTemperatureGetValue = null;
        java.lang.String viewModelTimeInformationTextGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelDesiredTemperatureGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMainTemperature = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;

        // 0xff covers all eight flags; with no bit set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the isOnline bit 0x1 plus the view-model bit 0x40 and the invalidate bit
            // 0x80; for example, a change to desiredTemperature alone (0x2) skips this section.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOnline()
                    viewModelIsOnline = viewModel.isOnline();
                }
                // Re-registering slot 0 moves observation to the current live data, or drops it
                // when that is null; the slot must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelIsOnline);


                if (viewModelIsOnline != null) {
                    // read viewModel.isOnline().getValue()
                    viewModelIsOnlineGetValue = ViewDataBinding.safeUnbox(viewModelIsOnline.getValue());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDesiredTemperature()
                    viewModelDesiredTemperature = viewModel.getDesiredTemperature();
                }
                updateLiveDataRegistration(1, viewModelDesiredTemperature);


                if (viewModelDesiredTemperature != null) {
                    // read viewModel.getDesiredTemperature().getValue()
                    viewModelDesiredTemperatureGetValue = viewModelDesiredTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMainTemperature()
                    viewModelMainTemperature = viewModel.getMainTemperature();
                }
                updateLiveDataRegistration(2, viewModelMainTemperature);


                if (viewModelMainTemperature != null) {
                    // read viewModel.getMainTemperature().getValue()
                    viewModelMainTemperatureGetValue = viewModelMainTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTimeInformationText()
                    viewModelTimeInformationText = viewModel.getTimeInformationText();
                }
                updateLiveDataRegistration(3, viewModelTimeInformationText);


                if (viewModelTimeInformationText != null) {
                    // read viewModel.getTimeInformationText().getValue()
                    viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                }
            }
            // 0xd0 is 0x10 | 0x40 | 0x80, the active-flag section.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                }
                updateLiveDataRegistration(4, viewModelIsActive);


                if (viewModelIsActive != null) {
                    // read viewModel.isActive().getValue()
                    viewModelIsActiveGetValue = viewModelIsActive.getValue();
                }
            }
            // 0xe0 is 0x20 | 0x40 | 0x80, the operating-mode section.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOperatingMode()
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    updateLiveDataRegistration(5, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.getOperatingMode().getValue()
                        viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                    }
            }
        }
        // Views are written with the same masks used for reading, so a local that was not read in
        // this pass never overwrites a view.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.desiredTemperature.setIsFacilityOnline(viewModelIsOnlineGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.desiredTemperature.setValueItem(viewModelDesiredTemperatureGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Unlike isOnline, the active flag is passed as a nullable Boolean, so the adapter
            // receives null when no value is set.
            NxgComponentDHWBindingAdapterKt.bindDhwOperationMode(this.ivBoilerHeating, viewModelIsActiveGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The single operating-mode item drives the icon, the label in mboundView3 and the
            // value text.
            NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView3, viewModelOperatingModeGetValue);
            NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Goes through TextViewBindingAdapter.setText, which skips the update when the text is
            // unchanged, while tvHeatingPhase below is set directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoilerTemperature, viewModelMainTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x80. Bit meanings
     * are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnline
        flag 1 (0x2L): viewModel.desiredTemperature
        flag 2 (0x4L): viewModel.mainTemperature
        flag 3 (0x8L): viewModel.timeInformationText
        flag 4 (0x10L): viewModel.isActive
        flag 5 (0x20L): viewModel.operatingMode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
