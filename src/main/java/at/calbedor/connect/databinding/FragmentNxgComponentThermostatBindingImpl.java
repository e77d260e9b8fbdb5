/*
 * Keeps the thermostat component layout in step with an NxgComponentDetailViewModel. The
 * heating-phase text follows the time-information LiveData, and three views follow the
 * operating-mode LiveData. setViewModel, the two LiveData callbacks and invalidateAll set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes those bits, reads and
 * re-registers only the LiveData they cover, and updates the matching views. The
 * differential-control-pump image is looked up but is never written here.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgComponentThermostatBindingImpl extends FragmentNxgComponentThermostatBinding {

    /**
     * With no included layouts, mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to bindings-array slots 5 to 8. Slots 0 to 4 hold the views with
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_differential_control_pump, 5);
        sViewsWithIds.put(R.id.rl_operating_mode, 6);
        sViewsWithIds.put(R.id.ll_operating_mode, 7);
        sViewsWithIds.put(R.id.operation_mode_chevron, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentNxgComponentThermostatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover view indexes 0 to 8; this size must exceed the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNxgComponentThermostatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields match the registration ids 0 and 1 used in executeBindings. Slot 5, the
        // differential-control-pump image, is handed to the parent class but is not tagged or
        // updated in this class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so they are no longer
        // needed once the fields are set.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // Associates the root view with this binding so the binding can be found from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone belongs to both masks 0xd and 0xe, so setting only that bit is
                // enough to make the next pass update every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken every bit set since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is handled, and other ids return false. A value of the wrong type for id 13
        // makes the cast throw.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is part of both masks, so replacing the view model, even with null, re-reads
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Fires a change for id 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the time text and case 1 is the operating mode, matching the ids given to
        // updateLiveDataRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // A LiveData change is reported with fieldId 0. Returning true asks for a rebind, while
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically, so bits set by a change during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeInformationTextGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, if only the operating mode changed, dirtyFlags is 0x2. Then 0x2 & 0xd
            // is 0, so this block is skipped, while 0x2 & 0xe is 0x2, so the mode block below
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeInformationText
                        viewModelTimeInformationText = viewModel.getTimeInformationText();
                    }
                    // Registering null when there is no view model detaches the observer from the
                    // previous LiveData. Updates flow only after a lifecycle owner has been set on
                    // the binding.
                    updateLiveDataRegistration(0, viewModelTimeInformationText);


                    if (viewModelTimeInformationText != null) {
                        // read viewModel.timeInformationText.getValue()
                        viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                    }
            }
            // Entered for flags 1, 2 or 3, because 0xe is 0x2|0x4|0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingMode
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    updateLiveDataRegistration(1, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.operatingMode.getValue()
                        viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All three adapters receive the same value, which is null whenever the view model,
            // its LiveData or the current value is missing.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value shows as empty text in the TextView.
            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeInformationText
        flag 1 (0x2L): viewModel.operatingMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
