/*
 * Keeps the views of a card layout in step with an NxgComponentDetailViewModel by watching two of
 * its LiveData fields, the heating-phase text and the operating-mode item, under local field ids 0
 * and 1. The public constructor collects the layout's views into an array with mapBindings, and
 * the private constructor passes them to the base class and schedules a first pass with
 * invalidateAll. A new view model, a LiveData emission or invalidateAll each set a bit in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs are marked.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgComponentEesBindingImpl extends FragmentNxgComponentEesBinding {

    /**
     * The layout has no included layouts, so nothing extra is mapped for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry no binding expression are found by id and placed in slots 5 to 8 of the
        // bindings array; slots 0 to 4 hold the views that have bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_boiler, 5);
        sViewsWithIds.put(R.id.rl_operating_mode, 6);
        sViewsWithIds.put(R.id.ll_operating_mode, 7);
        sViewsWithIds.put(R.id.operation_mode_chevron, 8);
    }

    /**
     * Root card of the layout, kept only so its tag can be reset.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Gets the operating-mode display text but has no public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNxgComponentEesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNxgComponentEesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registration slots 0 and 1 below; the
        // casts must follow the base constructor's parameter order, so slot 5 is ivBoiler, slot 2
        // ivOperatingMode, slot 4 tvHeatingPhase and slot 3 tvOperatingMode.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Resets the tags that mapBindings used to find the bound views.
        this.ivOperatingMode.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeatingPhase.setTag(null);
        this.tvOperatingMode.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which lies in both masks 0xd and 0xe, so the first pass reads and binds
        // both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x8 alone already selects every
            // bound group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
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
            // Any other id is reported as not used by this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new or null view model makes both LiveData
            // be read again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        // The update is deferred; the views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeatingPhaseEES((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHeatingPhaseEES(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeatingPhaseEES, int fieldId) {
        // Only fieldId 0 marks the heating-phase bit; other ids are left unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
        // Only fieldId 0 marks the operating-mode bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelHeatingPhaseEESGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeatingPhaseEES = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 or 0x4 or 0x8: a heating-phase emission, a new view model or
            // invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heatingPhaseEES
                        viewModelHeatingPhaseEES = viewModel.getHeatingPhaseEES();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or drops it when the
                    // view model is null.
                    updateLiveDataRegistration(0, viewModelHeatingPhaseEES);


                if (viewModelHeatingPhaseEES != null) {
                    // read viewModel.heatingPhaseEES.getValue()
                    viewModelHeatingPhaseEESGetValue = viewModelHeatingPhaseEES.getValue();
                }
            }
            // 0xe is 0x2 or 0x4 or 0x8: an operating-mode emission, a new view model or
            // invalidateAll.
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
        // Example: an operating-mode emission alone gives flags 0x2; 0x2 & 0xe is nonzero, so the
        // three operating-mode views update, while 0x2 & 0xd is 0, so tvHeatingPhase is left
        // alone.
        if ((dirtyFlags & 0xeL) != 0) {

            // The one operating-mode item feeds three adapters: the icon in ivOperatingMode, the
            // display text in mboundView1 and the display value in tvOperatingMode.
            at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text is null when there is no view model or the LiveData holds no value yet.
            this.tvHeatingPhase.setText(viewModelHeatingPhaseEESGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.heatingPhaseEES
        flag 1 (0x2L): viewModel.operatingMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
