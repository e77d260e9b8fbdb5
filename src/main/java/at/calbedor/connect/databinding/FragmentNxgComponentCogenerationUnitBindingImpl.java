/*
 * Binds a view model's operating-mode and time-information LiveData to the cogeneration unit
 * layout. It follows the same dirty-bit scheme as the circulation pump binding, but has eight
 * array slots and one fewer bound view, so an operating-mode change drives two adapters instead of
 * three. The constructor maps the views and requests a full first bind through flag 3. Setting the
 * view model or a LiveData change sets a bit, and executeBindings takes those bits atomically,
 * re-reads and re-observes only the affected LiveData, and updates the matching views.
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

public class FragmentNxgComponentCogenerationUnitBindingImpl extends FragmentNxgComponentCogenerationUnitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are not bound take slots 4 to 7, after slots 0 to 3 used by the root and the
        // three bound views.
        sViewsWithIds.put(R.id.iv_differential_control_pump, 4);
        sViewsWithIds.put(R.id.rl_operating_mode, 5);
        sViewsWithIds.put(R.id.ll_operating_mode, 6);
        sViewsWithIds.put(R.id.operation_mode_chevron, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNxgComponentCogenerationUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover indexes 0 to 7; mapBindings fills the array from the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentCogenerationUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots. In this layout ivOperatingMode is at index 1,
        // tvOperatingMode at 2 and tvHeatingPhase at 3, which differs from the circulation pump
        // layout.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each view a binding writes to has its tag reset to null after mapping.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        setRootTag(root);
        // This sets flag 3, which is in masks 0xf, 0xd and 0xe, so the first bind fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting here is enough, because 0x8 alone selects both update blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false. An object that is not an
        // NxgComponentDetailViewModel fails at the cast.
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
            // 0x4 falls in both 0xd and 0xe, so both LiveData are fetched again from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is timeInformationText and slot 1 is operatingMode, matching the
        // updateLiveDataRegistration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingMode((LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // A new LiveData value arrives with fieldId 0. Returning true makes the base class request
        // a rebind.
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
        // The snapshot is taken under the lock, so bits set during this pass survive for the next
        // pass.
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

            // 0xd excludes bit 1, so an operatingMode-only change does not touch
            // timeInformationText.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeInformationText
                    viewModelTimeInformationText = viewModel.getTimeInformationText();
                }
                // Registration happens even with a null value, which detaches the observer left by
                // a previous view model.
                updateLiveDataRegistration(0, viewModelTimeInformationText);


                if (viewModelTimeInformationText != null) {
                    // read viewModel.timeInformationText.getValue()
                    viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.operatingMode
                    viewModelOperatingMode = viewModel.getOperatingMode();
                }
                // This keeps the observer in slot 1 on the operatingMode instance the view model
                // currently returns.
                updateLiveDataRegistration(1, viewModelOperatingMode);


                if (viewModelOperatingMode != null) {
                    // read viewModel.operatingMode.getValue()
                    viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                }
            }
        }
        // For example, with only timeInformationText changed, dirtyFlags is 0x1: 0x1 & 0xe is 0,
        // so these two adapter calls are skipped, while 0x1 & 0xd is 0x1, so only tvHeatingPhase
        // is updated.
        if ((dirtyFlags & 0xeL) != 0) {

            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value, from no view model or an unset LiveData, is passed to setText as it
            // is.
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
