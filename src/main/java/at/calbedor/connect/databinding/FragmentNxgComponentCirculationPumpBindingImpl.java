/*
 * Binds a view model's operating-mode and time-information LiveData to the circulation pump
 * layout's views. The constructor maps the view tree into a nine-slot array, passes seven views to
 * the superclass and asks for a full first bind. Setting the view model, or a change on either
 * observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the inputs they select, re-registers
 * observers and writes the values into the views. Each input maps to its views through the bit
 * masks, so a new input needs its own bit and matching masks.
 */
package at.calbedor.connect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import at.calbedor.connect.R;

public class FragmentNxgComponentCirculationPumpBindingImpl extends FragmentNxgComponentCirculationPumpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression take slots 5 to 8, after slots 0 to 4,
        // which hold the views the bindings write to. The constructor casts them from these same
        // indexes.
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

    public FragmentNxgComponentCirculationPumpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover every index used here, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentCirculationPumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1 in onFieldChange and
        // updateLiveDataRegistration. The casts are positional and must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each view that a binding writes to has its tag reset to null once it has been mapped.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // setRootTag ties the root view to this binding, so the library can find the binding again
        // from that view.
        setRootTag(root);
        // invalidateAll sets flag 3, which is in every mask used below, so the first
        // executeBindings reads both LiveData and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x8 alone already selects
                // every branch: 0x8 & 0xd and 0x8 & 0xe are both 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 3 from invalidateAll, means a bind is still owed. The
            // flag stays set until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the same id that setViewModel reports through notifyPropertyChanged. Any other
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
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
            // Bit 0x4 is in both 0xd and 0xe, so a new view model makes both LiveData be fetched
            // again and moves their observers to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for
        // timeInformationText, 1 for operatingMode. Any other slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingMode((LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // For LiveData, fieldId 0 signals a new value. Returning true tells the base class that
        // the change needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingMode(LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeInformationTextGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;
        LiveData<java.lang.String> viewModelTimeInformationText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bits 0, 2 and 3: a new time text, a new view model, or full invalidation.
            // An operatingMode change (0x2) alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeInformationText
                    viewModelTimeInformationText = viewModel.getTimeInformationText();
                }
                // This runs even when the value is null, so that with no view model any old
                // observer in slot 0 is dropped.
                updateLiveDataRegistration(0, viewModelTimeInformationText);


                if (viewModelTimeInformationText != null) {
                    // read viewModel.timeInformationText.getValue()
                    viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                }
            }
            // 0xe covers bits 1, 2 and 3: a new operating mode, a new view model, or full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.operatingMode
                    viewModelOperatingMode = viewModel.getOperatingMode();
                }
                // Slot 1 is re-registered on every pass through this block, null included, so the
                // observer always follows the current operatingMode instance.
                updateLiveDataRegistration(1, viewModelOperatingMode);


                if (viewModelOperatingMode != null) {
                    // read viewModel.operatingMode.getValue()
                    viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                }
            }
        }
        // For example, if only operatingMode changed, dirtyFlags is 0x2: 0x2 & 0xe is nonzero
        // while 0x2 & 0xd is zero, so these three views update and tvHeatingPhase is left alone.
        // The value is null when the view model or its LiveData is missing, and it is passed to
        // the adapters unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When there is no view model or no value, the null is handed to setText as it is.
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
