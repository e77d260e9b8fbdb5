/*
 * Binds a NxgComponentDetailViewModel's four LiveData values (time information text, active state,
 * heating curve and operating mode) into the heating-circuit card's views. Changes arrive through
 * setViewModel or through LiveData observers routed by onFieldChange. Each one sets a bit in
 * mDirtyFlags under synchronized(this) and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the LiveData whose section mask matches, re-registers the
 * observers and pushes the values into the views through binding adapters.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgComponentHeatingCircuitBindingImpl extends FragmentNxgComponentHeatingCircuitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expression; each maps to its index in the bindings
        // array (7 to 13). Indices 0 to 6 hold the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_heating_circuit_mode, 7);
        sViewsWithIds.put(R.id.ll_operating_mode, 8);
        sViewsWithIds.put(R.id.rl_operating_mode, 9);
        sViewsWithIds.put(R.id.operation_mode_chevron, 10);
        sViewsWithIds.put(R.id.heatingcurve_layout, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.chart, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentNxgComponentHeatingCircuitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 slots, indices 0 to 13, so the count must stay one
        // above the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNxgComponentHeatingCircuitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // onFieldChange. The cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 4
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags used to locate the bound views, now that each is held in a field.
        this.ivHeatingActive.setTag(null);
        this.ivHeatingCircuitMode.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        this.tvTitleHeatingCurve.setTag(null);
        setRootTag(root);
        // Queues a full first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-refresh bit, and it is part of every section mask
                // (0x31, 0x32, 0x34, 0x38), so all four values get re-read. The value is assigned
                // rather than OR-ed because a full pass covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 13 is the id of the "viewModel" variable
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
        // The field is written before the flag is set, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every section mask, so a new model causes all four LiveData to be re-read
            // and re-registered against that model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A true
        // result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeatingCurve((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3 :
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeatingCurve(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelHeatingCurve, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeInformationTextGetValue = null;
        java.lang.String viewModelHeatingCurveGetValueDisplayText = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelHeatingCurveGetValue = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelHeatingCurve = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;

        // 0x3f covers all six flags; with none set, no values are read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a heating-curve change sets only 0x4. Then 0x4 & 0x31 = 0 but 0x4 & 0x34 =
            // 0x4, so only the heating-curve section runs and only tvTitleHeatingCurve is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.getTimeInformationText() : null
                    viewModelTimeInformationText = ((viewModel) != null) ? viewModel.getTimeInformationText() : null;
                    // Slot 0 matches case 0 in onFieldChange, so later changes to this LiveData
                    // set flag 0x1.
                    updateLiveDataRegistration(0, viewModelTimeInformationText);


                    // With no view model or no LiveData, the value stays null and is still passed
                    // to the view below.
                    if (viewModelTimeInformationText != null) {
                        // read viewModel.getTimeInformationText().getValue()
                        viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.isActive() : null
                    viewModelIsActive = ((viewModel) != null) ? viewModel.isActive() : null;
                    // Slot 1 matches case 1 in onFieldChange, which sets flag 0x2.
                    updateLiveDataRegistration(1, viewModelIsActive);


                    if (viewModelIsActive != null) {
                        // read viewModel.isActive().getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.getHeatingCurve() : null
                    viewModelHeatingCurve = ((viewModel) != null) ? viewModel.getHeatingCurve() : null;
                    // Slot 2 matches case 2 in onFieldChange, which sets flag 0x4.
                    updateLiveDataRegistration(2, viewModelHeatingCurve);


                    if (viewModelHeatingCurve != null) {
                        // read viewModel.getHeatingCurve().getValue()
                        viewModelHeatingCurveGetValue = viewModelHeatingCurve.getValue();
                    }


                    // A null item leaves the display text null, which is then written to
                    // tvTitleHeatingCurve.
                    if (viewModelHeatingCurveGetValue != null) {
                        // read viewModel.getHeatingCurve().getValue().getDisplayText()
                        viewModelHeatingCurveGetValueDisplayText = viewModelHeatingCurveGetValue.getDisplayText();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null ? viewModel.getOperatingMode() : null
                    viewModelOperatingMode = ((viewModel) != null) ? viewModel.getOperatingMode() : null;
                    // Slot 3 matches case 3 in onFieldChange, which sets flag 0x8.
                    updateLiveDataRegistration(3, viewModelOperatingMode);


                    if (viewModelOperatingMode != null) {
                        // read viewModel.getOperatingMode().getValue()
                        viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                    }
            }
        }
        // The view updates use the same masks as the reads, so each adapter only runs when its
        // value was just read. The value may be null.
        if ((dirtyFlags & 0x32L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindComponentState(this.ivHeatingActive, viewModelIsActiveGetValue);
        }
        // One operating-mode item feeds three views: the mode icon, the text in mboundView2 and
        // the value in tvOperatingMode.
        if ((dirtyFlags & 0x38L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivHeatingCircuitMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView2, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // May be null when there is no view model or the LiveData holds no value.
            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleHeatingCurve, viewModelHeatingCurveGetValueDisplayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeInformationText
        flag 1 (0x2L): viewModel.isActive
        flag 2 (0x4L): viewModel.heatingCurve
        flag 3 (0x8L): viewModel.operatingMode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
