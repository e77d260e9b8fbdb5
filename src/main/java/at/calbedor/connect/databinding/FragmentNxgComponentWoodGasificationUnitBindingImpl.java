/*
 * Binds the wood-gasification-unit component layout to an NxgComponentDetailViewModel. The
 * time-information LiveData sets the heating-phase text, and the operating-mode LiveData drives an
 * icon and a value text. Unlike the thermostat variant, there is no separate display-text label.
 * setViewModel, the LiveData callbacks and invalidateAll mark bits in mDirtyFlags and schedule a
 * rebind. executeBindings then consumes the bits and updates only the affected views.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgComponentWoodGasificationUnitBindingImpl extends FragmentNxgComponentWoodGasificationUnitBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take bindings-array slots 4 to 7. Slots 0 to 3 hold the root and the three
        // views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_differential_control_pump, 4);
        sViewsWithIds.put(R.id.rl_operating_mode, 5);
        sViewsWithIds.put(R.id.ll_operating_mode, 6);
        sViewsWithIds.put(R.id.operation_mode_chevron, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNxgComponentWoodGasificationUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7, which must stay above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNxgComponentWoodGasificationUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields correspond to registration ids 0 and 1. In this layout the operating-mode
        // image is slot 1, the mode text is slot 2 and the heating-phase text is slot 3.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the views.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just flag 3 is enough, because both 0xd and 0xe include it and so every
                // view refreshes on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while bits from any change are still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable handled, and any other id returns false. A wrong type for id
        // 13 fails at the cast.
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
            // Flag 2 lies in both masks, so a new view model, or null, makes both LiveData be
            // re-read.
            mDirtyFlags |= 0x4L;
        }
        // Fires the id-13 change before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateLiveDataRegistration: 0 is the time text and 1 is the operating
        // mode. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // Only fieldId 0, which is how a LiveData change arrives, marks a bit and returns true to
        // request a rebind.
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
        // The copy and reset happen under one lock, so a change that lands mid-pass keeps its bit
        // for a later pass.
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


            // For example, after invalidateAll dirtyFlags is 0x8. Since 0x8 & 0xd and 0x8 & 0xe
            // are both 0x8, both LiveData are read and registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeInformationText
                        viewModelTimeInformationText = viewModel.getTimeInformationText();
                    }
                    // A null argument removes the observer from the previous view model's
                    // LiveData. Observation works only once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelTimeInformationText);


                    if (viewModelTimeInformationText != null) {
                        // read viewModel.timeInformationText.getValue()
                        viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                    }
            }
            // Reached for flags 1, 2 or 3 (0xe = 0x2|0x4|0x8).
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

            // Both adapters receive the same value, which may be null if there is no view model,
            // no LiveData or no value.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null appears as empty text, so clearing the view model also clears this label.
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
