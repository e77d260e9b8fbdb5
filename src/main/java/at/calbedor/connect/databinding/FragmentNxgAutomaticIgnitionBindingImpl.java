/*
 * Keeps the automatic-ignition views in step with the view model through a bit set of dirty flags.
 * Replacing the view model, or a change in one of its four observed LiveData, sets a bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears the bits, rereads
 * only the LiveData whose bits are set, re-registers observation of them and pushes their values
 * into the views. The checkbox also flows the other way: its inverse listener writes the checked
 * state back into ignitionActivated, which marks bit 0x2 and triggers another pass.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel;

public class FragmentNxgAutomaticIgnitionBindingImpl extends FragmentNxgAutomaticIgnitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to binding slots 8 to 18, the views that have an id but no bound expression;
        // slots 0 to 7 are the views with expressions, which mapBindings finds by their layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ignite_when, 8);
        sViewsWithIds.put(R.id.ll_date, 9);
        sViewsWithIds.put(R.id.tv_label_date, 10);
        sViewsWithIds.put(R.id.iv_date, 11);
        sViewsWithIds.put(R.id.ll_time, 12);
        sViewsWithIds.put(R.id.tv_label_time, 13);
        sViewsWithIds.put(R.id.iv_time, 14);
        sViewsWithIds.put(R.id.bt_cancel, 15);
        sViewsWithIds.put(R.id.bt_save, 16);
        sViewsWithIds.put(R.id.shadow_view, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAutomaticIgnitionandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs on each checked-state change once setListeners has attached it; if there is no view
        // model or ignitionActivated is null, the change is dropped.
        @Override
        public void onChange() {
            // write the checkbox state back into viewModel.ignitionActivated
            boolean isChecked = cbAutomaticIgnition.isChecked();
            // Copied to a local so a concurrent setViewModel cannot swap the model between the
            // null check and the write.
            NxgAutomaticIgnitionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIgnitionActivated = viewModel.getIgnitionActivated();
                if (viewModelIgnitionActivated != null) {
                    viewModelIgnitionActivated.setValue(isChecked);
                }
            }
        }
    };

    /**
     * 19 is the total slot count, one more than the highest slot index, 18, used by the id table.
     */
    public FragmentNxgAutomaticIgnitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNxgAutomaticIgnitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots, matching local field ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange; slot positions follow the base
        // constructor's parameters, e.g. bindings[1] is the checkbox and bindings[0] the root
        // RelativeLayout.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[7]
            , (com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the views with bound expressions (slots 0 to 7) once mapping has used
        // them to find those views.
        this.cbAutomaticIgnition.setTag(null);
        this.ignitionDialogRelativeLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nvHydraulicTemperature.setTag(null);
        this.spIgnition.setTag(null);
        this.tvDate.setTag(null);
        this.tvIgniteWhen.setTag(null);
        this.tvTime.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Must come last, after all fields are set: it sets flag 0x20, and since 0x20 is part of
        // every mask in executeBindings, the first pass binds all views and attaches the checkbox
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because every section mask
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; any set bit means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, so the caller learns the variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by this call sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four LiveData masks (0x31, 0x32, 0x34, 0x38), so the next pass
            // rereads and re-registers every LiveData of the new model, replacing the observations
            // of the previous model's ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case's cast matches the LiveData registered there; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIgnitionIgnitionCriteria((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 1 :
                return onChangeViewModelIgnitionActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIgnitionConsumerTempToStartIgnitionDegC((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
            case 3 :
                return onChangeViewModelIgnitionStartTimeIgnition((androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIgnitionIgnitionCriteria(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelIgnitionIgnitionCriteria, int fieldId) {
        // LiveData observers report changes with BR._all, so this branch is the one taken; bit 0x1
        // later selects the criteria text and the spinner's entries and selection.
        if (fieldId == at.calbedor.connect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIgnitionActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIgnitionActivated, int fieldId) {
        // Bit 0x2 selects only the checkbox update in executeBindings.
        if (fieldId == at.calbedor.connect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIgnitionConsumerTempToStartIgnitionDegC(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelIgnitionConsumerTempToStartIgnitionDegC, int fieldId) {
        // Bit 0x4 selects only the hydraulic temperature view.
        if (fieldId == at.calbedor.connect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIgnitionStartTimeIgnition(androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelIgnitionStartTimeIgnition, int fieldId) {
        // Bit 0x8 selects only the start-time views: date, time and ignite-when text.
        if (fieldId == at.calbedor.connect.BR._all) {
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
        // Takes and clears the flags in one locked step, so a change that arrives mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelIgnitionIgnitionCriteria = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIgnitionActivated = null;
        java.util.List<at.calbedor.connect.model.nxg.NxgPossibleValue> viewModelIgnitionIgnitionCriteriaPossibleValues = null;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelIgnitionConsumerTempToStartIgnitionDegC = null;
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelIgnitionStartTimeIgnition = null;
        java.lang.Boolean viewModelIgnitionActivatedGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelIgnitionIgnitionCriteriaGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelIgnitionConsumerTempToStartIgnitionDegCGetValue = null;
        at.calbedor.connect.model.nxg.NxgValueItem viewModelIgnitionStartTimeIgnitionGetValue = null;

        // 0x3f covers all six bits; each nested mask pairs one LiveData bit with 0x10 and 0x20.
        // For example, if only ignitionActivated changed, dirtyFlags is 0x2: 0x2 & 0x32 is nonzero
        // while 0x2 & 0x31, 0x34 and 0x38 are zero, so only the checkbox is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ignitionIgnitionCriteria
                        viewModelIgnitionIgnitionCriteria = viewModel.getIgnitionIgnitionCriteria();
                    }
                    // Called even when the LiveData is null, which drops slot 0's observation;
                    // otherwise changes to the current LiveData reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelIgnitionIgnitionCriteria);


                    if (viewModelIgnitionIgnitionCriteria != null) {
                        // read viewModel.ignitionIgnitionCriteria.getValue()
                        viewModelIgnitionIgnitionCriteriaGetValue = viewModelIgnitionIgnitionCriteria.getValue();
                    }


                    // A null criteria value leaves possibleValues null, so the text and spinner
                    // adapters below receive null.
                    if (viewModelIgnitionIgnitionCriteriaGetValue != null) {
                        // read viewModel.ignitionIgnitionCriteria.getValue().possibleValues
                        viewModelIgnitionIgnitionCriteriaPossibleValues = viewModelIgnitionIgnitionCriteriaGetValue.getPossibleValues();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ignitionActivated
                        viewModelIgnitionActivated = viewModel.getIgnitionActivated();
                    }
                    // Same pattern as slot 0: registering here routes ignitionActivated changes to
                    // onFieldChange with id 1, including those written by the checkbox's own
                    // inverse listener.
                    updateLiveDataRegistration(1, viewModelIgnitionActivated);


                    if (viewModelIgnitionActivated != null) {
                        // read viewModel.ignitionActivated.getValue()
                        viewModelIgnitionActivatedGetValue = viewModelIgnitionActivated.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ignitionConsumerTempToStartIgnitionDegC
                        viewModelIgnitionConsumerTempToStartIgnitionDegC = viewModel.getIgnitionConsumerTempToStartIgnitionDegC();
                    }
                    updateLiveDataRegistration(2, viewModelIgnitionConsumerTempToStartIgnitionDegC);


                    if (viewModelIgnitionConsumerTempToStartIgnitionDegC != null) {
                        // read viewModel.ignitionConsumerTempToStartIgnitionDegC.getValue()
                        viewModelIgnitionConsumerTempToStartIgnitionDegCGetValue = viewModelIgnitionConsumerTempToStartIgnitionDegC.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ignitionStartTimeIgnition
                        viewModelIgnitionStartTimeIgnition = viewModel.getIgnitionStartTimeIgnition();
                    }
                    updateLiveDataRegistration(3, viewModelIgnitionStartTimeIgnition);


                    if (viewModelIgnitionStartTimeIgnition != null) {
                        // read viewModel.ignitionStartTimeIgnition.getValue()
                        viewModelIgnitionStartTimeIgnitionGetValue = viewModelIgnitionStartTimeIgnition.getValue();
                    }
            }
        }
        // safeUnbox turns a null Boolean into false, so a missing model or value unchecks the box;
        // the adapter changes the view only when the state differs, which ends the loop started by
        // the inverse listener's write.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAutomaticIgnition, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIgnitionActivatedGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when 0x20 is set, that is after invalidateAll, so the inverse listener is
            // installed on full invalidation rather than on every value change; the null argument
            // installs no plain OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAutomaticIgnition, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAutomaticIgnitionandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One criteria value feeds three bindings: the text in mboundView2, the spinner's
            // entries, and the spinner's selected entry.
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView2, viewModelIgnitionIgnitionCriteriaGetValue);
            at.calbedor.connect.bindingAdapters.NxgSpinnerBindingAdapterKt.bindPossibleValues(this.spIgnition, viewModelIgnitionIgnitionCriteriaPossibleValues);
            at.calbedor.connect.bindingAdapters.NxgSpinnerBindingAdapterKt.bindSelectedValueItem(this.spIgnition, viewModelIgnitionIgnitionCriteriaGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Set directly on the custom view rather than through an adapter method; the value is
            // null when the model or its LiveData is missing.
            nvHydraulicTemperature.setValueItem(viewModelIgnitionConsumerTempToStartIgnitionDegCGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One start-time value feeds three text views: date, ignite-when text and time, all
            // refreshed together whenever bit 0x8, 0x10 or 0x20 is set.
            at.calbedor.connect.bindingAdapters.NxgTimeStampValueBindingAdapterKt.bindDate(this.tvDate, viewModelIgnitionStartTimeIgnitionGetValue);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.tvIgniteWhen, viewModelIgnitionStartTimeIgnitionGetValue);
            at.calbedor.connect.bindingAdapters.NxgTimeStampValueBindingAdapterKt.bindTime(this.tvTime, viewModelIgnitionStartTimeIgnitionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ignitionIgnitionCriteria
        flag 1 (0x2L): viewModel.ignitionActivated
        flag 2 (0x4L): viewModel.ignitionConsumerTempToStartIgnitionDegC
        flag 3 (0x8L): viewModel.ignitionStartTimeIgnition
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
