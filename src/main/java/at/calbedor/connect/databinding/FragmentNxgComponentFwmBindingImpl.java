/*
 * Keeps the views of the fwm card layout in step with an NxgComponentDetailViewModel by watching
 * four of its LiveData fields: time-information text, online state, desired temperature and
 * operating mode, under local field ids 0 to 3. The constructors map the layout's views into a
 * ten-slot array, hand them to the base class and schedule a first pass. A LiveData emission, a
 * new view model or invalidateAll each set one bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings then takes and clears the bits, reads only the values whose
 * bits or the view-model and full-refresh bits are set, and pushes them into the matching views.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgComponentFwmBindingImpl extends FragmentNxgComponentFwmBinding {

    /**
     * No included layouts take part in mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without bound values sit in slots 6 to 9 and are found by id; slots 0 to 5 hold
        // the views with bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_boiler, 6);
        sViewsWithIds.put(R.id.rl_operating_mode, 7);
        sViewsWithIds.put(R.id.ll_operating_mode, 8);
        sViewsWithIds.put(R.id.operation_mode_chevron, 9);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Shows the operating-mode display text; it has no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNxgComponentFwmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentNxgComponentFwmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields match registration slots 0 to 3; the casts follow the base
        // constructor's order, so slot 5 is desiredTemperature, slot 6 ivBoiler, slot 2
        // ivOperatingMode, slot 4 tvHeatingPhase and slot 3 tvOperatingMode.
        super(bindingComponent, root, 4
                , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Resets the tags that mapBindings used to find these bound views.
        this.desiredTemperature.setTag(null);
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        setRootTag(root);
        // Bit 0x20 appears in every mask of executeBindings, so the first pass reads and binds all
        // four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops earlier bits, which is harmless since 0x20 already selects every
            // group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        } else {
            // The caller learns that this layout does not use any other variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new or null view
            // model re-reads and re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Announces a change to the @Bindable viewModel property under id 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelDesiredTemperature((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3:
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
        // In each of these four handlers only fieldId 0 sets the field's bit, here 0x1, and
        // returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDesiredTemperature(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelDesiredTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock keeps a change that arrives
            // mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeInformationTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        // Stays false when there is no view model or isOnline holds null.
        boolean viewModelIsOnlineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelDesiredTemperatureGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelDesiredTemperature = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;

        // 0x3f is any of the six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 or 0x10 or 0x20: a time-text emission, a new view model or a full
            // refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeInformationText
                        viewModelTimeInformationText = viewModel.getTimeInformationText();
                    }
                    // Rebinds slot 0 to the current LiveData, or removes its observer when there
                    // is none.
                    updateLiveDataRegistration(0, viewModelTimeInformationText);


                if (viewModelTimeInformationText != null) {
                    // read viewModel.timeInformationText.getValue()
                    viewModelTimeInformationTextGetValue = viewModelTimeInformationText.getValue();
                }
            }
            // 0x32 covers an online-state emission, a new view model or a full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline()
                        viewModelIsOnline = viewModel.isOnline();
                    }
                    updateLiveDataRegistration(1, viewModelIsOnline);


                if (viewModelIsOnline != null) {
                    // read viewModel.isOnline().getValue()
                    viewModelIsOnlineGetValue = ViewDataBinding.safeUnbox(viewModelIsOnline.getValue());
                }
            }
            // 0x34 covers a desired-temperature emission, a new view model or a full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desiredTemperature
                        viewModelDesiredTemperature = viewModel.getDesiredTemperature();
                    }
                    updateLiveDataRegistration(2, viewModelDesiredTemperature);


                if (viewModelDesiredTemperature != null) {
                    // read viewModel.desiredTemperature.getValue()
                    viewModelDesiredTemperatureGetValue = viewModelDesiredTemperature.getValue();
                }
            }
            // 0x38 covers an operating-mode emission, a new view model or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingMode
                        viewModelOperatingMode = viewModel.getOperatingMode();
                    }
                    updateLiveDataRegistration(3, viewModelOperatingMode);


                if (viewModelOperatingMode != null) {
                    // read viewModel.operatingMode.getValue()
                    viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
                }
            }
        }
        // Example: isOnline emits alone, giving flags 0x2; only 0x32 & 0x2 is nonzero, so only the
        // online state of desiredTemperature is set and the other views stay as they are.
        if ((dirtyFlags & 0x32L) != 0) {

            this.desiredTemperature.setIsFacilityOnline(viewModelIsOnlineGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.desiredTemperature.setValueItem(viewModelDesiredTemperatureGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The one operating-mode item feeds the icon in ivOperatingMode, the display text in
            // mboundView1 and the display value in tvOperatingMode.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvHeatingPhase shows the time-information text; null when there is no view model or
            // value.
            this.tvHeatingPhase.setText(viewModelTimeInformationTextGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.timeInformationText
        flag 1 (0x2L): viewModel.isOnline()
        flag 2 (0x4L): viewModel.desiredTemperature
        flag 3 (0x8L): viewModel.operatingMode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
