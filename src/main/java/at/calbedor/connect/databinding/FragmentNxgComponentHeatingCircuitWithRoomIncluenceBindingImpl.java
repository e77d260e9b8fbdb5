/*
 * Binds a heating-circuit detail layout to an NxgComponentDetailViewModel by copying seven
 * LiveData values from the model into the layout's views. The constructor maps the layout's views
 * into fields and calls invalidateAll. Each LiveData change reaches onFieldChange, which sets one
 * bit in mDirtyFlags. setViewModel sets bit 0x80 and invalidateAll sets bit 0x100. executeBindings
 * then takes a snapshot of the flags and clears them. It re-reads and re-observes only the
 * LiveData whose bit, the view-model bit or the all bit is set, and it updates only the views that
 * depend on them. Every read and write of the flags happens under synchronized(this).
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgComponentHeatingCircuitWithRoomIncluenceBindingImpl extends FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding  {

    /**
     * Always null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. These take slots 9 to 12, after slots 0 to 8, which hold the views that
        // carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_heating_circuit, 9);
        sViewsWithIds.put(R.id.rl_operating_mode, 10);
        sViewsWithIds.put(R.id.ll_operating_mode, 11);
        sViewsWithIds.put(R.id.operation_mode_chevron, 12);
    }
    /**
     * The root LinearLayout, from slot 0, which has no id of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * An unnamed TextView from slot 3 that gets the operating mode's display text in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentNxgComponentHeatingCircuitWithRoomIncluenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots (0 to 12), so this count must equal the highest
        // slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentHeatingCircuitWithRoomIncluenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots (0 to 6) used by updateLiveDataRegistration
        // and onFieldChange. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[8]
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views' tag slots
        // start empty.
        this.desiredRoomTemperatureCoolingPhaseView.setTag(null);
        this.desiredRoomTemperatureHeatingPhaseView.setTag(null);
        this.ivBoilerHeating.setTag(null);
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBoilerTemperature.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the "all" bit. Every mask in executeBindings includes it (for example
                // 0x181 & 0x100 != 0), so this one bit forces every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13, the viewModel variable, is accepted. Any other id returns false so
        // the caller knows this binding did not take it.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-property mask (0x181 to 0x1c0). On the next rebind, all
            // seven LiveData are fetched from the new model and observed, and the old model's
            // LiveData are no longer observed.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable 13 changed. This happens before the rebind
        // is queued.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, from 0
        // (isOnline) to 6 (operatingMode). Each handler sets bit 1 << slot. Returning true tells
        // the library to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesiredRoomTemperatureHeatingPhase((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3 :
                return onChangeViewModelDesiredRoomTemperatureCoolingPhase((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 4 :
                return onChangeViewModelRoomTemperature((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        // A LiveData change always arrives with fieldId 0, so only that case sets the bit. The
        // handlers for the other slots follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesiredRoomTemperatureHeatingPhase(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelDesiredRoomTemperatureHeatingPhase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesiredRoomTemperatureCoolingPhase(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelDesiredRoomTemperatureCoolingPhase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomTemperature(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoomTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically. A change that arrives while binding runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null viewModel or a LiveData that has no value yet passes
        // null on to the view setters.
        java.lang.String viewModelTimeInformationTextGetValue = null;
        java.lang.String viewModelRoomTemperatureGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelDesiredRoomTemperatureHeatingPhaseGetValue = null;
        java.lang.Boolean viewModelIsOnlineGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelDesiredRoomTemperatureCoolingPhaseGetValue = null;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelDesiredRoomTemperatureHeatingPhase = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelDesiredRoomTemperatureCoolingPhase = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoomTemperature = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;

        // 0x1ff covers bits 0 to 8, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 = isOnline 0x1 | viewModel 0x80 | all 0x100. For example, after setViewModel
            // the flags are 0x80, and 0x80 & 0x181 != 0, so isOnline is re-read. A lone
            // timeInformationText change (0x2) gives 0x2 & 0x181 = 0 and skips this block.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isOnline
                    viewModelIsOnline = viewModel.isOnline();
                }
                // Observes the current LiveData in slot 0. With null, the slot is cleared, so a
                // missing model leaves nothing observed.
                updateLiveDataRegistration(0, viewModelIsOnline);
                // getValue can still be null if the LiveData has never been set.
                if(viewModelIsOnline != null) {
                    // read viewModel.isOnline.getValue()
                    viewModelIsOnlineGetValue = viewModelIsOnline.getValue();
                }
            }
            // Each later block uses the same pattern with its own bit: 0x2 time text, 0x4 heating,
            // 0x8 cooling, 0x10 room temperature, 0x20 active, 0x40 operating mode.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeInformationText
                    viewModelTimeInformationText = viewModel.getTimeInformationText();
                }
                updateLiveDataRegistration(1, viewModelTimeInformationText);
                if(viewModelTimeInformationText != null) {
                    // read viewModel.timeInformationText.getValue()
                    viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desiredRoomTemperatureHeatingPhase
                    viewModelDesiredRoomTemperatureHeatingPhase = viewModel.getDesiredRoomTemperatureHeatingPhase();
                }
                updateLiveDataRegistration(2, viewModelDesiredRoomTemperatureHeatingPhase);
                if(viewModelDesiredRoomTemperatureHeatingPhase != null) {
                    // read viewModel.desiredRoomTemperatureHeatingPhase.getValue()
                    viewModelDesiredRoomTemperatureHeatingPhaseGetValue = viewModelDesiredRoomTemperatureHeatingPhase.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desiredRoomTemperatureCoolingPhase
                    viewModelDesiredRoomTemperatureCoolingPhase = viewModel.getDesiredRoomTemperatureCoolingPhase();
                }
                updateLiveDataRegistration(3, viewModelDesiredRoomTemperatureCoolingPhase);
                if(viewModelDesiredRoomTemperatureCoolingPhase != null) {
                    // read viewModel.desiredRoomTemperatureCoolingPhase.getValue()
                    viewModelDesiredRoomTemperatureCoolingPhaseGetValue = viewModelDesiredRoomTemperatureCoolingPhase.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomTemperature
                    viewModelRoomTemperature = viewModel.getRoomTemperature();
                }
                updateLiveDataRegistration(4, viewModelRoomTemperature);
                if(viewModelRoomTemperature != null) {
                    // read viewModel.roomTemperature.getValue()
                    viewModelRoomTemperatureGetValue = viewModelRoomTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isActive
                    viewModelIsActive = viewModel.isActive();
                }
                updateLiveDataRegistration(5, viewModelIsActive);
                if(viewModelIsActive != null) {
                    // read viewModel.isActive.getValue()
                    viewModelIsActiveGetValue = viewModelIsActive.getValue();
                }
            }
            // 0x1c0 = 0x40 | 0x80 | 0x100, so the operating mode is re-read on its own change, on
            // a new model or on a full invalidate.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.operatingMode
                    viewModelOperatingMode = viewModel.getOperatingMode();
                }
                updateLiveDataRegistration(6, viewModelOperatingMode);
                if(viewModelOperatingMode != null) {
                    // read viewModel.operatingMode.getValue()
                    viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                }
            }
        }

        // These masks match the read blocks above, so a view is only written when its value was
        // just read. In this block, both desired-temperature views get the same online flag, and
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x181L) != 0) {
            this.desiredRoomTemperatureCoolingPhaseView.setIsFacilityOnline(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnlineGetValue));
            this.desiredRoomTemperatureHeatingPhaseView.setIsFacilityOnline(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnlineGetValue));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The cooling view gets its value item, or null if the LiveData has no value.
            this.desiredRoomTemperatureCoolingPhaseView.setValueItem(viewModelDesiredRoomTemperatureCoolingPhaseGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.desiredRoomTemperatureHeatingPhaseView.setValueItem(viewModelDesiredRoomTemperatureHeatingPhaseGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The Boolean is passed through without unboxing, so the adapter may receive null.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindComponentState(this.ivBoilerHeating, viewModelIsActiveGetValue);
        }
        // One operating-mode value drives three views: the mode icon, the unnamed TextView in slot
        // 3 (display text) and tvOperatingMode (display value).
        if ((dirtyFlags & 0x1c0L) != 0) {
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView3, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The room temperature goes through TextViewBindingAdapter.setText, which skips the
            // write when the text is unchanged, into the view field named tvBoilerTemperature.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoilerTemperature, viewModelRoomTemperatureGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The time information text is written straight to tvHeatingPhase with a plain
            // setText, with no unchanged-text check.
            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnline
        flag 1 (0x2L): viewModel.timeInformationText
        flag 2 (0x4L): viewModel.desiredRoomTemperatureHeatingPhase
        flag 3 (0x8L): viewModel.desiredRoomTemperatureCoolingPhase
        flag 4 (0x10L): viewModel.roomTemperature
        flag 5 (0x20L): viewModel.isActive
        flag 6 (0x40L): viewModel.operatingMode
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
