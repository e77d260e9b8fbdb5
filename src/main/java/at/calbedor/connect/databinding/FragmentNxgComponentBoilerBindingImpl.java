/*
 * Binds a boiler detail layout rooted in a LinearLayout to an NxgComponentDetailViewModel, pushing
 * eight LiveData values into its views. Setting the view model, or a change in any observed
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-reads only the LiveData whose bits are set (or all of them after a view
 * model change or invalidateAll), re-registers observation of each one it reads, and then updates
 * the matching views. Every read and write of mDirtyFlags after construction happens inside
 * synchronized(this), so change callbacks and a binding pass cannot lose each other's bits.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.bindingAdapters.TextViewBindingAdaptersKt;

public class FragmentNxgComponentBoilerBindingImpl extends FragmentNxgComponentBoilerBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings only collects plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression fixed slots 10 to 17 in the
        // bindings array. Slots 0 to 9 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pot, 10);
        sViewsWithIds.put(R.id.ll_pot_status2, 11);
        sViewsWithIds.put(R.id.ignition_chevron_right, 12);
        sViewsWithIds.put(R.id.tv_extra_text, 13);
        sViewsWithIds.put(R.id.layout_fragment_b, 14);
        sViewsWithIds.put(R.id.v_delimiter_1, 15);
        sViewsWithIds.put(R.id.iv_operating_status_chevron_right, 16);
        sViewsWithIds.put(R.id.iv_operating_management_status_chevron_right, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNxgComponentBoilerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one for each index 0 to 17 used below, and has mapBindings fill them
        // from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentBoilerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observation slots, matching local field ids 0 to 7 in
        // updateLiveDataRegistration and onFieldChange. Each cast relies on its index holding the
        // view type the layout declares; moving a view in the layout without updating these
        // indexes throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Clears the tag of each bound view after mapBindings has located the view through it.
        this.boilerOperatingMode.setTag(null);
        this.ivHeatingActive.setTag(null);
        this.ivPotStatus.setTag(null);
        this.llPotStatus.setTag(null);
        // Slot 0 is the root LinearLayout, kept in a private field rather than among the base
        // class's public views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plantOnOffMode.setTag(null);
        this.tvOperatingManagementStatus.setTag(null);
        this.tvOperatingStatus.setTag(null);
        this.tvPotStatus.setTag(null);
        this.tvPotTemperature.setTag(null);
        // Associates this binding with the root view, so later binding lookups on that view find
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with flag 9 alone, so the first pass
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Every section mask in executeBindings contains 0x200, so this
        // single bit makes the next pass re-read and rebind everything.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including flag 8 from a view model change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one recognised. Any other id leaves the binding unchanged and
        // returns false.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, then sets flag 8 so that the next pass re-reads all eight LiveData
     * from it and moves every observer registration to its LiveData objects. A null model
     * unregisters all of them, and the views receive null or the unboxed defaults false and 0.
     */
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding that property 13 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case must
        // stay in step with the registration index used in executeBindings. Unknown slots return
        // false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIgnitionAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIgnitionActivatedIconLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAutomaticIgnition((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBoilerTemperature((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 5 :
                return onChangeViewModelOperationModeManagementOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 6 :
                return onChangeViewModelIgnitionActivatedTextLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, sets flag 0 (0x1). Returning true has
     * the base class schedule a rebind, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelIgnitionAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIgnitionAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as slot 0, setting flag 1 (0x2).
     */
    private boolean onChangeViewModelIgnitionActivatedIconLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIgnitionActivatedIconLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 2 (0x4).
     */
    private boolean onChangeViewModelAutomaticIgnition(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelAutomaticIgnition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 3 (0x8).
     */
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 4 (0x10).
     */
    private boolean onChangeViewModelBoilerTemperature(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelBoilerTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 5 (0x20).
     */
    private boolean onChangeViewModelOperationModeManagementOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperationModeManagementOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 6 (0x40).
     */
    private boolean onChangeViewModelIgnitionActivatedTextLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIgnitionActivatedTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 7 (0x80).
     */
    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A LiveData change that arrives while the views are
        // being updated sets a fresh bit and schedules another pass, instead of being wiped by a
        // reset at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local so the whole pass reads from one model even if setViewModel runs
        // meanwhile.
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        // Each value stays null when the model, or the LiveData read from it, is null, and that
        // null is passed on to the views below.
        java.lang.Boolean viewModelIsActiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIgnitionActivatedIconLiveData = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelAutomaticIgnition = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeValue = null;
        java.lang.Integer viewModelIgnitionActivatedIconLiveDataGetValue = null;
        int viewModelIgnitionAvailableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelBoilerTemperature = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperationModeManagementOperatingMode = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelBoilerTemperatureValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperationModeManagementOperatingModeValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIgnitionActivatedTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIgnitionAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        java.lang.Integer viewModelIgnitionActivatedTextLiveDataGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelAutomaticIgnitionValue = null;
        java.lang.Boolean viewModelIgnitionAvailableGetValue = null;

        // 0x3ff covers flags 0 to 9. Flags 10 and 11 are set only inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs when its own LiveData bit is set or when flag 8 or 9 is set: 0x301 =
            // 0x200 | 0x100 | 0x1. For example, a change to ignitionAvailable alone sets 0x1, so
            // only this block and the llPotStatus update run, whereas the 0x100 from setViewModel
            // runs all eight blocks.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ignitionAvailable
                        viewModelIgnitionAvailable = viewModel.getIgnitionAvailable();
                    }
                    // Re-registers slot 0 on every run. This moves observation to the current
                    // model's LiveData and drops the previous one; passing null removes the
                    // observer.
                    updateLiveDataRegistration(0, viewModelIgnitionAvailable);


                    if (viewModelIgnitionAvailable != null) {
                        // read viewModel.ignitionAvailable.getValue()
                        viewModelIgnitionAvailableGetValue = viewModelIgnitionAvailable.getValue();
                    }

                    // A missing LiveData or a null value unboxes to false.
                    boolean viewModelIgnitionAvailableSafeUnbox = ViewDataBinding.safeUnbox(viewModelIgnitionAvailableGetValue);
                    if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModelIgnitionAvailableSafeUnbox) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // the pot status row is only shown when ignition is available
                    viewModelIgnitionAvailableViewVISIBLEViewGONE = viewModelIgnitionAvailableSafeUnbox ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ignitionActivatedIconLiveData
                        viewModelIgnitionActivatedIconLiveData = viewModel.getIgnitionActivatedIconLiveData();
                    }
                    // Slot 1 follows the same register-then-read order as slot 0.
                    updateLiveDataRegistration(1, viewModelIgnitionActivatedIconLiveData);


                    if (viewModelIgnitionActivatedIconLiveData != null) {
                        // read viewModel.ignitionActivatedIconLiveData.getValue()
                        viewModelIgnitionActivatedIconLiveDataGetValue = viewModelIgnitionActivatedIconLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.automaticIgnition
                        viewModelAutomaticIgnition = viewModel.getAutomaticIgnition();
                    }
                    // The registration index must equal the onFieldChange case that sets this
                    // block's bit, here 2 and 0x4.
                    updateLiveDataRegistration(2, viewModelAutomaticIgnition);


                    if (viewModelAutomaticIgnition != null) {
                        // read viewModel.automaticIgnition.getValue()
                        viewModelAutomaticIgnitionValue = viewModelAutomaticIgnition.getValue();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.isActive();
                    }
                    // isActive is read through the model's isActive() and not through a getter,
                    // but it is registered like the others.
                    updateLiveDataRegistration(3, viewModelIsActive);


                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.boilerTemperature
                        viewModelBoilerTemperature = viewModel.getBoilerTemperature();
                    }
                    updateLiveDataRegistration(4, viewModelBoilerTemperature);


                    if (viewModelBoilerTemperature != null) {
                        // read viewModel.boilerTemperature.getValue()
                        viewModelBoilerTemperatureValue = viewModelBoilerTemperature.getValue();
                    }
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.operationModeManagementOperatingMode
                        viewModelOperationModeManagementOperatingMode = viewModel.getOperationModeManagementOperatingMode();
                    }
                    updateLiveDataRegistration(5, viewModelOperationModeManagementOperatingMode);


                    if (viewModelOperationModeManagementOperatingMode != null) {
                        // read viewModel.operationModeManagementOperatingMode.getValue()
                        viewModelOperationModeManagementOperatingModeValue = viewModelOperationModeManagementOperatingMode.getValue();
                    }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ignitionActivatedTextLiveData
                        viewModelIgnitionActivatedTextLiveData = viewModel.getIgnitionActivatedTextLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelIgnitionActivatedTextLiveData);


                    if (viewModelIgnitionActivatedTextLiveData != null) {
                        // read viewModel.ignitionActivatedTextLiveData.getValue()
                        viewModelIgnitionActivatedTextLiveDataGetValue = viewModelIgnitionActivatedTextLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.operatingMode
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    updateLiveDataRegistration(7, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.operatingMode.getValue()
                        viewModelOperatingModeValue = viewModelOperatingMode.getValue();
                    }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a view is touched only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x380L) != 0) {

            // One operatingMode value feeds two views, and the 0x380 mask refreshes both.
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.boilerOperatingMode, viewModelOperatingModeValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingStatus, viewModelOperatingModeValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The Boolean is passed without unboxing, so the adapter receives null when the model
            // or the value is missing.
            at.calbedor.connect.bindingAdapters.NxgComponentBoilerBindingAdapterKt.bindNxgBoilerHeatingActive(this.ivHeatingActive, viewModelIsActiveGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // A null icon value unboxes to 0, and 0 is what setImageResource receives.
            this.ivPotStatus.setImageResource(ViewDataBinding.safeUnbox(viewModelIgnitionActivatedIconLiveDataGetValue));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Uses the VISIBLE or GONE choice computed in the 0x301 block of this same pass.
            this.llPotStatus.setVisibility(viewModelIgnitionAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // plantOnOffMode shows the automaticIgnition item through the same adapter that
            // boilerOperatingMode uses.
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.plantOnOffMode, viewModelAutomaticIgnitionValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.displayTextAndString(this.tvOperatingManagementStatus, viewModelOperationModeManagementOperatingModeValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null text value unboxes to 0 before it reaches setText.
            TextViewBindingAdaptersKt.setText(this.tvPotStatus, ViewDataBinding.safeUnbox(viewModelIgnitionActivatedTextLiveDataGetValue));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // tvPotTemperature receives the boilerTemperature item, or null when it is missing.
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvPotTemperature, viewModelBoilerTemperatureValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ignitionAvailable
        flag 1 (0x2L): viewModel.ignitionActivatedIconLiveData
        flag 2 (0x4L): viewModel.automaticIgnition
        flag 3 (0x8L): viewModel.isActive
        flag 4 (0x10L): viewModel.boilerTemperature
        flag 5 (0x20L): viewModel.operationModeManagementOperatingMode
        flag 6 (0x40L): viewModel.ignitionActivatedTextLiveData
        flag 7 (0x80L): viewModel.operatingMode
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.ignitionAvailable.getValue() is false
        flag 11 (0x800L): viewModel.ignitionAvailable.getValue() is true
    flag mapping end*/
}
