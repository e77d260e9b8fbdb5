/*
 * Binds a fragment layout's views to an NxgComponentDetailViewModel. The view model arrives
 * through setViewModel or setVariable. executeBindings reads nine LiveData values from it,
 * registers an observer on each, and pushes the values into image views, text views,
 * NxgNumberValueView items and binding-adapter functions. Observers report changes through
 * onFieldChange, which sets one bit per LiveData in mDirtyFlags; setViewModel sets bit 9 and
 * invalidateAll sets bit 10. requestRebind then schedules executeBindings, which takes and clears
 * the bits under the object lock and refreshes only the views whose mask hits a set bit.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgComponentDifferntialControlBindingImpl extends FragmentNxgComponentDifferntialControlBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by resource id and stored at the given slot index. Slots
        // 11 to 14 hold views that no binding expression writes to; they only reach the base class
        // as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_differential_control_pump, 11);
        sViewsWithIds.put(R.id.rl_operating_mode, 12);
        sViewsWithIds.put(R.id.ll_operating_mode, 13);
        sViewsWithIds.put(R.id.operation_mode_chevron, 14);
    }
    /**
     * Layout root at slot 0; its only use here is clearing its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at slot 8 that the base class does not expose; executeBindings fills it from the
     * pump flow setpoint item.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentNxgComponentDifferntialControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array, slots 0 to 14, from the view tree, so the size
        // must stay above the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentDifferntialControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observer slots and matches localFieldIds 0 to 8 in
        // onFieldChange. The array entries are passed in the base constructor's parameter order,
        // so swapping two of them would put the wrong view behind a field.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[7]
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tag that mapBindings used to find each bound view leaves the tag free for
        // other code.
        this.ivDifferentialControlActive.setTag(null);
        this.ivOperatingMode.setTag(null);
        this.maxTemperatureReferenceDegCView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.minTemperatureFeederDegCView.setTag(null);
        this.tvDifferentialControlFlow.setTag(null);
        this.tvDifferentialControlTemperatureDown.setTag(null);
        this.tvDifferentialControlTemperatureUp.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        // Links the root view to this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Forces the first pass to refresh every bound view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 10 (0x400), which also replaces the all-ones start
                // value. Every mask in executeBindings includes 0x400, so the next pass re-reads
                // and re-registers all nine LiveData.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id under which this layout's view model is set; setViewModel reports
        // the same id. Any other id returns false, so a caller can tell that this layout has no
        // such variable.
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
        // A null view model is accepted. The next pass then registers null in all nine slots,
        // which drops the old observers, and the views receive null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every per-LiveData mask (0x601 through 0x700), so a new view model
            // makes all nine LiveData be read and registered again.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners that observe this binding itself that the variable with id 13
        // changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets bit
        // 1 << n. For example, slot 6 (operatingMode) sets 0x40. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActualFeederTempDegC((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxTemperatureReferenceDegC((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMinTemperatureFeederDegC((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 6 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 7 :
                return onChangeViewModelPumpFlowSetpointEffective((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 8 :
                return onChangeViewModelActualReferenceTempDegC((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActualFeederTempDegC(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelActualFeederTempDegC, int fieldId) {
        // Only field id 0 marks the bit. Returning true lets the base class request a rebind;
        // false leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxTemperatureReferenceDegC(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelMaxTemperatureReferenceDegC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler takes a MutableLiveData, unlike the others, so the cast in case 2 of
     * onFieldChange must keep that type.
     */
    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinTemperatureFeederDegC(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelMinTemperatureFeederDegC, int fieldId) {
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
    private boolean onChangeViewModelPumpFlowSetpointEffective(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelPumpFlowSetpointEffective, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActualReferenceTempDegC(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelActualReferenceTempDegC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the flags under the lock means a change arriving while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or a LiveData is null or holds
        // no value: null for objects and false for the online state.
        boolean viewModelIsOnlineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelMinTemperatureFeederDegCGetValue = null;
        java.lang.String viewModelTimeInformationTextGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelMaxTemperatureReferenceDegCGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelPumpFlowSetpointEffectiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelPumpFlowSetpointEffective = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelActualReferenceTempDegCGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelActualFeederTempDegC = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelMaxTemperatureReferenceDegC = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue1 = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelMinTemperatureFeederDegC = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelActualReferenceTempDegC = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelActualFeederTempDegCGetValue1 = null;
        // Reading mViewModel once gives all blocks the same instance even if setViewModel runs
        // during the pass.
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven bits, 0 to 10.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 (feeder temperature changed), bit 9 (new view model) and bit 10
            // (invalidate all). For example, if only the feeder LiveData emits, the dirty value is
            // 0x1, and only this block and the matching write at the end run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actualFeederTempDegC
                        viewModelActualFeederTempDegC = viewModel.getActualFeederTempDegC();
                    }
                    // Registration runs even with null: null clears slot 0, so a previous view
                    // model's LiveData stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelActualFeederTempDegC);


                    // getValue may still be null before the LiveData's first value; that null is
                    // passed on to the binding adapter as is.
                    if (viewModelActualFeederTempDegC != null) {
                        // read viewModel.actualFeederTempDegC.getValue()
                        viewModelActualFeederTempDegCGetValue1 = viewModelActualFeederTempDegC.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxTemperatureReferenceDegC
                        viewModelMaxTemperatureReferenceDegC = viewModel.getMaxTemperatureReferenceDegC();
                    }
                    updateLiveDataRegistration(1, viewModelMaxTemperatureReferenceDegC);


                    if (viewModelMaxTemperatureReferenceDegC != null) {
                        // read viewModel.maxTemperatureReferenceDegC.getValue()
                        viewModelMaxTemperatureReferenceDegCGetValue = viewModelMaxTemperatureReferenceDegC.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline();
                    }
                    updateLiveDataRegistration(2, viewModelIsOnline);


                    if (viewModelIsOnline != null) {
                        // read viewModel.isOnline.getValue()
                        viewModelIsOnlineGetValue = ViewDataBinding.safeUnbox(viewModelIsOnline.getValue());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeInformationText
                        viewModelTimeInformationText = viewModel.getTimeInformationText();
                    }
                    updateLiveDataRegistration(3, viewModelTimeInformationText);


                    if (viewModelTimeInformationText != null) {
                        // read viewModel.timeInformationText.getValue()
                        viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.isActive();
                    }
                    updateLiveDataRegistration(4, viewModelIsActive);


                    // Kept as a boxed Boolean, so a null value reaches bindBufferIsPumpActive
                    // unchanged.
                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minTemperatureFeederDegC
                        viewModelMinTemperatureFeederDegC = viewModel.getMinTemperatureFeederDegC();
                    }
                    updateLiveDataRegistration(5, viewModelMinTemperatureFeederDegC);


                    if (viewModelMinTemperatureFeederDegC != null) {
                        // read viewModel.minTemperatureFeederDegC.getValue()
                        viewModelMinTemperatureFeederDegCGetValue = viewModelMinTemperatureFeederDegC.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingMode
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    updateLiveDataRegistration(6, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.operatingMode.getValue()
                        viewModelOperatingModeGetValue1 = viewModelOperatingMode.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pumpFlowSetpointEffective
                        viewModelPumpFlowSetpointEffective = viewModel.getPumpFlowSetpointEffective();
                    }
                    updateLiveDataRegistration(7, viewModelPumpFlowSetpointEffective);


                    if (viewModelPumpFlowSetpointEffective != null) {
                        // read viewModel.pumpFlowSetpointEffective.getValue()
                        viewModelPumpFlowSetpointEffectiveGetValue = viewModelPumpFlowSetpointEffective.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actualReferenceTempDegC
                        viewModelActualReferenceTempDegC = viewModel.getActualReferenceTempDegC();
                    }
                    updateLiveDataRegistration(8, viewModelActualReferenceTempDegC);


                    if (viewModelActualReferenceTempDegC != null) {
                        // read viewModel.actualReferenceTempDegC.getValue()
                        viewModelActualReferenceTempDegCGetValue = viewModelActualReferenceTempDegC.getValue();
                    }
            }
        }
        // The write phase uses the same masks as the read blocks, so a view is written only in a
        // pass where its value was actually read.
        if ((dirtyFlags & 0x610L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentPufferBindingAdapterKt.bindBufferIsPumpActive(this.ivDifferentialControlActive, viewModelIsActiveGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // One operating-mode item drives both the icon and the mode text.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue1);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue1);
        }
        // Both number value views refresh on bit 2 alone, even when their own values did not
        // change.
        if ((dirtyFlags & 0x604L) != 0) {

            this.maxTemperatureReferenceDegCView.setIsFacilityOnline(viewModelIsOnlineGetValue);
            this.minTemperatureFeederDegCView.setIsFacilityOnline(viewModelIsOnlineGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.maxTemperatureReferenceDegCView.setValueItem(viewModelMaxTemperatureReferenceDegCGetValue);
        }
        // The pump flow setpoint item goes to the extra text view through bindDisplayText and to
        // the flow text through bindDisplayValue.
        if ((dirtyFlags & 0x680L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView8, viewModelPumpFlowSetpointEffectiveGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvDifferentialControlFlow, viewModelPumpFlowSetpointEffectiveGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.minTemperatureFeederDegCView.setValueItem(viewModelMinTemperatureFeederDegCGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvDifferentialControlTemperatureDown, viewModelActualReferenceTempDegCGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvDifferentialControlTemperatureUp, viewModelActualFeederTempDegCGetValue1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // A null text leaves the heating-phase view empty.
            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actualFeederTempDegC
        flag 1 (0x2L): viewModel.maxTemperatureReferenceDegC
        flag 2 (0x4L): viewModel.isOnline
        flag 3 (0x8L): viewModel.timeInformationText
        flag 4 (0x10L): viewModel.isActive
        flag 5 (0x20L): viewModel.minTemperatureFeederDegC
        flag 6 (0x40L): viewModel.operatingMode
        flag 7 (0x80L): viewModel.pumpFlowSetpointEffective
        flag 8 (0x100L): viewModel.actualReferenceTempDegC
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
