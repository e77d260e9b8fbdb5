/*
 * Concrete binding for the network regulation layout. mapBindings fills an 8-slot array of views,
 * and the constructor hands slots 2 to 7 to the superclass. Setting the view model sets a bit in
 * mDirtyFlags and requests a rebind; so does a change in one of its two LiveData. executeBindings
 * takes the bits and clears them under the lock, then re-reads only what they mark. It moves the
 * LiveData observers to the view model's current LiveData and pushes the values through binding
 * adapters and setText.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

/**
 * Binds the network regulation layout to an NxgComponentDetailViewModel. Four dirty bits track the
 * two observed LiveData, the view model itself and a full invalidate.
 */
public class FragmentNxgComponentNetworkRegulationBindingImpl extends FragmentNxgComponentNetworkRegulationBinding {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression go to array slots 5 to 7 by id; slots 0 to 4 are
     * the bound views that mapBindings finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_operating_mode, 5);
        sViewsWithIds.put(R.id.ll_operating_mode, 6);
        sViewsWithIds.put(R.id.operation_mode_chevron, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the operating mode's display text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentNxgComponentNetworkRegulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNxgComponentNetworkRegulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes timeInformationText and slot 1 observes operatingMode.
        // Slot 2 is ivOperatingMode, 3 is tvOperatingMode and 4 is tvHeatingPhase.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, once each view has been taken.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind, so views are filled even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 is inside every mask in executeBindings (0x8 &
                // 0xd and 0x8 & 0xe are both nonzero), so every binding is re-evaluated anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value, before the constructor's invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the viewModel variable, the same id setViewModel notifies. Any other id returns
        // false to tell the caller the variable is not in this layout; a wrong type throws
        // ClassCastException.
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
            // Bit 2 marks both LiveData for a re-read, since a new view model brings new LiveData
            // instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        // Only schedules the rebind; the views update on a later executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and returns false, so
        // no rebind follows.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeInformationTextGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the time text changed, the view model changed, or everything
            // was invalidated. When only operatingMode changed (0x2), 0x2 & 0xd is 0 and this
            // block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeInformationText
                        viewModelTimeInformationText = viewModel.getTimeInformationText();
                    }
                    // Moves observer slot 0 to the current LiveData; a null view model passes null
                    // and drops the observer.
                    updateLiveDataRegistration(0, viewModelTimeInformationText);


                    if (viewModelTimeInformationText != null) {
                        // read viewModel.timeInformationText.getValue()
                        viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3; a change to the time text alone (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingMode
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    // Re-points observer slot 1 the same way for operatingMode.
                    updateLiveDataRegistration(1, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.operatingMode.getValue()
                        viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each adapter gets null when the view model, the LiveData or its value is null.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value sets the text to null.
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
