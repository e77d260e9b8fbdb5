/*
 * Keeps four views of a buffer component screen in step with an NxgComponentDetailViewModel. Views
 * are located once into a 21-slot array and passed to the superclass, and a 64-bit mask,
 * mDirtyFlags, then records what has changed. setViewModel and invalidateAll set the broad bits,
 * and onFieldChange sets one bit per observed LiveData. executeBindings takes and clears the mask
 * under the object's lock, re-reads only the affected LiveData, re-registers their observers and
 * pushes the values through binding adapters. Every access to the mask is synchronized on this, so
 * changes from other threads only add bits for the next pass.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgComponentBufferBindingImpl extends FragmentNxgComponentBufferBinding {

    /**
     * Stays null, so mapBindings receives no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 4 are not listed
        // here; mapBindings finds them through view tags, and the constructor later clears those
        // tags on the root and four views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_buffer_sensor4, 5);
        sViewsWithIds.put(R.id.iv_buffer4, 6);
        sViewsWithIds.put(R.id.tv_buffer_temperature_top4, 7);
        sViewsWithIds.put(R.id.tv_buffer_temperature_sensor2, 8);
        sViewsWithIds.put(R.id.tv_buffer_temperature_sensor3, 9);
        sViewsWithIds.put(R.id.tv_buffer_temperature_bottom4, 10);
        sViewsWithIds.put(R.id.rl_buffer_sensor3, 11);
        sViewsWithIds.put(R.id.iv_buffer3, 12);
        sViewsWithIds.put(R.id.tv_buffer_temperature_top3, 13);
        sViewsWithIds.put(R.id.tv_buffer_temperature_middle3, 14);
        sViewsWithIds.put(R.id.tv_buffer_temperature_bottom3, 15);
        sViewsWithIds.put(R.id.rl_buffer_sensor2, 16);
        sViewsWithIds.put(R.id.iv_buffer2, 17);
        sViewsWithIds.put(R.id.iv_bufferOverlay, 18);
        sViewsWithIds.put(R.id.tv_buffer_temperature_bottom2, 19);
        sViewsWithIds.put(R.id.tv_buffer_state_of_charge_percent, 20);
    }
    /**
     * The layout root, taken from slot 0; it is kept only so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout boundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentNxgComponentBufferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indexes 0 to 20, which matches the highest index, 20, put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentNxgComponentBufferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields, the registration slots 0 to 3 used by
        // updateLiveDataRegistration and dispatched in onFieldChange. Each array slot is cast to
        // the view type the superclass expects at that position, so moving a view to another slot
        // means changing both the map and this argument list.
        super(bindingComponent, root, 4,
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[18],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[2]
        );
        // These tags were only needed to locate the views while mapping, so they are reset to null
        // and left free for other use.
        this.ivBufferHeating.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvBufferPumpControl.setTag(null);
        this.tvBufferTemperatureTop2.setTag(null);
        this.tvHeatingPhase.setTag(null);
        // Attaches this binding to the root view, so later lookups from that view find this same
        // instance.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, which is enough because 0x20 falls inside every mask
            // tested in executeBindings (0x31, 0x32, 0x34, 0x38). Each LiveData is therefore
            // re-read and each view rewritten.
            mDirtyFlags = 0x20L;
        }
        // Asks the base class to run executeBindings, which consumes the bits set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x20, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts, and setViewModel reports it back
        // through notifyPropertyChanged. Any other id leaves the binding untouched and returns
        // false, which tells the caller that the variable does not belong here.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
        // Stored before the dirty bit is set, so a pass triggered by that bit sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 lies in all four masks, so replacing the model makes executeBindings re-read
            // and re-register all four LiveData. This holds even for null: each registration is
            // then cleared and the views receive null values.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners with the same id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateLiveDataRegistration in
        // executeBindings, and each handler sets the one matching bit. An id outside 0 to 3
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentTempDegC((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 1:
                return onChangeViewModelBoilerPumpFlowSetpointEffective((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelActualState((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3:
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentTempDegC(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelCurrentTempDegC, int fieldId) {
        // Only fieldId 0, the id delivered for a LiveData value change, marks the bit; any other
        // id returns false. A true result tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBoilerPumpFlowSetpointEffective(androidx.lifecycle.LiveData<java.lang.String> ViewModelBoilerPumpFlowSetpointEffective, int fieldId) {
        // Same rule as above, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActualState(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelActualState, int fieldId) {
        // Same rule, for slot 2 and bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        // Same rule, for slot 3 and bit 0x8.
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
        // The mask is copied and cleared in one synchronized step. A change arriving during the
        // pass sets new bits in mDirtyFlags and is handled by a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a missing model, LiveData or value reaches the adapters
        // as null.
        at.calbedor.connect.model.nxg.NxgValueItem viewModelCurrentTempDegCGetValue = null;
        at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelBoilerPumpFlowSetpointEffectiveGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelActualStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBoilerPumpFlowSetpointEffective = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelCurrentTempDegC = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelActualState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;

        // 0x3f covers all six bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines this LiveData's own bit 0x1 with the model bit 0x10 and the invalidate
            // bit 0x20. For example, flags of 0x8 give 0x8 & 0x31 = 0, so the temperature LiveData
            // is neither read nor re-registered.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentTempDegC
                    viewModelCurrentTempDegC = viewModel.getCurrentTempDegC();
                }
                // Runs even when the LiveData is null, in which case slot 0 drops any earlier
                // observer. Otherwise the slot observes the new instance, so later changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCurrentTempDegC);

                if (viewModelCurrentTempDegC != null) {
                    // read viewModel.currentTempDegC.getValue()
                    viewModelCurrentTempDegCGetValue = viewModelCurrentTempDegC.getValue();
                }
            }
            // 0x32 is bit 0x2 plus the model and invalidate bits; the masks 0x34 and 0x38 below
            // follow the same pattern.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.boilerPumpFlowSetpointEffective
                    viewModelBoilerPumpFlowSetpointEffective = viewModel.getBoilerPumpFlowSetpointEffective();
                }
                updateLiveDataRegistration(1, viewModelBoilerPumpFlowSetpointEffective);

                if (viewModelBoilerPumpFlowSetpointEffective != null) {
                    // read viewModel.boilerPumpFlowSetpointEffective.getValue()
                    viewModelBoilerPumpFlowSetpointEffectiveGetValue = viewModelBoilerPumpFlowSetpointEffective.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actualState
                    viewModelActualState = viewModel.getActualState();
                }
                updateLiveDataRegistration(2, viewModelActualState);

                if (viewModelActualState != null) {
                    // read viewModel.actualState.getValue()
                    viewModelActualStateGetValue = viewModelActualState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isActive
                    viewModelIsActive = viewModel.isActive();
                }
                updateLiveDataRegistration(3, viewModelIsActive);

                if (viewModelIsActive != null) {
                    // read viewModel.isActive.getValue()
                    viewModelIsActiveGetValue = viewModelIsActive.getValue();
                }
            }
        }
        // Views are written only after all the reads above, each under the same mask as its
        // LiveData, so a pass touches only the views whose source changed. For example, flags of
        // 0x8 alone update ivBufferHeating and nothing else.
        if ((dirtyFlags & 0x38L) != 0) {

            // The Boolean is null when the model, the LiveData or its current value is null.
            at.calbedor.connect.bindingAdapters.NxgComponentPufferBindingAdapterKt.bindBufferIsPumpActive(this.ivBufferHeating, viewModelIsActiveGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the effective pump flow setpoint string, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBufferPumpControl, viewModelBoilerPumpFlowSetpointEffectiveGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both adapters below receive the current NxgValueItem of their LiveData, or null.
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvBufferTemperatureTop2, viewModelCurrentTempDegCGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.displayTextAndString(this.tvHeatingPhase, viewModelActualStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentTempDegC
        flag 1 (0x2L): viewModel.boilerPumpFlowSetpointEffective
        flag 2 (0x4L): viewModel.actualState
        flag 3 (0x8L): viewModel.isActive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    */
}
