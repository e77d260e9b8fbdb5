/*
 * Keeps the edit-heating-times views in step with three LiveData values of
 * NxgEditHeatingTimesViewModel, and sends five kinds of click back to that view model. A change
 * sets a bit in mDirtyFlags under the instance lock and schedules a rebind. executeBindings then
 * takes and clears those bits and refreshes only the view groups whose bits are set.
 * selectedTimeFrames fills up to four start/end rows, selectedDay checks one day box, and
 * shouldShowAdditionalHeatingPhaseButton shows or hides the add-phase container. Clicks reach
 * _internalCallbackOnClick with a source id from 1 to 5, which picks addTimeFrame or
 * removeTimeFrame for index 0 to 3.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import at.calbedor.connect.R;

/**
 * Implements the click Listener, so each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentNxgEditHeatingTimesBindingImpl extends FragmentNxgEditHeatingTimesBinding implements at.calbedor.connect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the six views that take no bound value to slots 26 to 31 of the 32-entry bindings
        // array, so mapBindings can find them by resource id. Slots 0 to 25 are the views whose
        // tags the constructor later resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_facility_name, 26);
        sViewsWithIds.put(R.id.tv_heating_times, 27);
        sViewsWithIds.put(R.id.error_heating_time_1, 28);
        sViewsWithIds.put(R.id.error_heating_time_2, 29);
        sViewsWithIds.put(R.id.error_heating_time_3, 30);
        sViewsWithIds.put(R.id.error_heating_time_4, 31);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Locates all 32 view slots under root with mapBindings, then hands the array to the private
     * constructor.
     */
    public FragmentNxgEditHeatingTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentNxgEditHeatingTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the slots in onFieldChange: 0 for
        // selectedTimeFrames, 1 for shouldShowAdditionalHeatingPhaseButton, 2 for selectedDay. The
        // array follows layout order. For example, slots 3 to 6 are row 1's container, start
        // field, end field and clear icon.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Resets the tags of the looked-up views to null.
        this.cbFriday.setTag(null);
        this.cbMonday.setTag(null);
        this.cbSaturday.setTag(null);
        this.cbSunday.setTag(null);
        this.cbThursday.setTag(null);
        this.cbTuesday.setTag(null);
        this.cbWednesday.setTag(null);
        this.heatingTimeClear1.setTag(null);
        this.heatingTimeClear2.setTag(null);
        this.heatingTimeClear3.setTag(null);
        this.heatingTimeClear4.setTag(null);
        this.heatingTimeEnd1.setTag(null);
        this.heatingTimeEnd2.setTag(null);
        this.heatingTimeEnd3.setTag(null);
        this.heatingTimeEnd4.setTag(null);
        this.heatingTimeStart1.setTag(null);
        this.heatingTimeStart2.setTag(null);
        this.heatingTimeStart3.setTag(null);
        this.heatingTimeStart4.setTag(null);
        this.llAdditionalHeatingPhase.setTag(null);
        this.llHeatingTime1.setTag(null);
        this.llHeatingTime2.setTag(null);
        this.llHeatingTime3.setTag(null);
        this.llHeatingTime4.setTag(null);
        this.swiperefresh.setTag(null);
        this.tvAdditionalHeatingPhase.setTag(null);
        // Stores this binding in the root view's tag, which the library's bind and getBinding
        // lookups use to find an existing binding for the view.
        setRootTag(root);
        // listeners
        mCallback6 = new at.calbedor.connect.generated.callback.OnClickListener(this, 1);
        // The number passed to each listener is the sourceId switched on in
        // _internalCallbackOnClick, not the field's suffix. mCallback6 carries 1 and is the add
        // button's listener. mCallback7 through mCallback10 carry 2 through 5 and belong to the
        // clear icons of rows 1 to 4.
        mCallback9 = new at.calbedor.connect.generated.callback.OnClickListener(this, 4);
        mCallback8 = new at.calbedor.connect.generated.callback.OnClickListener(this, 3);
        mCallback10 = new at.calbedor.connect.generated.callback.OnClickListener(this, 5);
        mCallback7 = new at.calbedor.connect.generated.callback.OnClickListener(this, 2);
        // Runs last in the constructor. The all-ones initializer of mDirtyFlags has already run
        // after the super call, and this replaces it with 0x10 and schedules the first full bind,
        // which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, yet each section of executeBindings tests a mask containing 0x10 (0x19,
     * 0x1a, 0x1c, or 0x10 itself). So it refreshes every view and reattaches the listeners. Plain
     * assignment drops bits already pending, which the full refresh covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending while any dirty bit is set. executeBindings clears every bit at the
     * start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 13 and returns false for any other id, leaving the binding
     * unchanged. A value of the wrong type for id 13 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: id of the viewModel variable
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets 0x8, which every value section tests. The next pass
     * therefore rereads all three LiveData values from the new model and moves the observer
     * registrations to them. The click listeners, guarded by 0x10 alone, are not reattached; they
     * read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending from LiveData changes.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged(13) tells property listeners on this binding that viewModel
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Returning
     * true marks the change as needing a rebind, and any slot other than 0 to 2 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTimeFrames((androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgTimeFrame>>) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowAdditionalHeatingPhaseButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedDay((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. It sets bit 0x1 so the four time rows are refreshed, while any
     * other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelSelectedTimeFrames(androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgTimeFrame>> ViewModelSelectedTimeFrames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the frame handler, setting bit 0x2 for the add-phase container.
     */
    private boolean onChangeViewModelShouldShowAdditionalHeatingPhaseButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowAdditionalHeatingPhaseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x4 for the seven day checkboxes.
     */
    private boolean onChangeViewModelSelectedDay(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the dirty bits taken and cleared under the lock. A change arriving
     * during the pass sets fresh bits and brings another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgTimeFrame>> viewModelSelectedTimeFrames = null;
        at.calbedor.connect.model.nxg.NxgTimeFrame viewModelSelectedTimeFramesGetFromListValue0 = null;
        at.calbedor.connect.model.nxg.NxgTimeFrame viewModelSelectedTimeFramesGetFromListValue1 = null;
        java.lang.Boolean viewModelShouldShowAdditionalHeatingPhaseButtonGetValue = null;
        java.util.List<at.calbedor.connect.model.nxg.NxgTimeFrame> viewModelSelectedTimeFramesValue = null;
        int viewModelShouldShowAdditionalHeatingPhaseLlAdditionalHeatingPhaseAndroidViewViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelSelectedDayGetValue = null;
        int viewModelSelectedDaySafeUnbox = 0;
        at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedDay = null;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt3 = false;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt0 = false;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue0GetEndTime = null;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue1GetEndTime = null;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt6 = false;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue0GetStartTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowAdditionalHeatingPhaseButton = null;
        at.calbedor.connect.model.nxg.NxgTimeFrame viewModelSelectedTimeFramesGetFromListValue2 = null;
        at.calbedor.connect.model.nxg.NxgTimeFrame viewModelSelectedTimeFramesGetFromListValue3 = null;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt2 = false;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue1GetStartTime = null;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue2GetStartTime = null;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue2GetEndTime = null;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt1 = false;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue3GetStartTime = null;
        at.calbedor.connect.model.nxg.NxgTimeFrameEntry viewModelSelectedTimeFramesGetFromListValue3GetEndTime = null;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt4 = false;
        boolean viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt5 = false;
        java.lang.Boolean viewModelShouldShowAdditionalHeatingPhaseButtonGetValue_0 = null;

        // Gathers values only when at least one of the five tracked bits (0x1f) is set. The view
        // updates after this block test the narrower masks again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is frames bit 0x1 plus view model bit 0x8 plus full-refresh bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTimeFrames
                        viewModelSelectedTimeFrames = viewModel.getSelectedTimeFrames();
                    }
                    // Registers on slot 0 before the value is read, replacing any source from an
                    // earlier view model. With no view model the source is null, and the slot no
                    // longer reports list changes to onFieldChange.
                    updateLiveDataRegistration(0, viewModelSelectedTimeFrames);


                    if (viewModelSelectedTimeFrames != null) {
                        // read viewModel.selectedTimeFrames.getValue()
                        viewModelSelectedTimeFramesValue = viewModelSelectedTimeFrames.getValue();
                    }


                    // getFromList returns null for an index past the list's end. So a list of two
                    // frames leaves entries 2 and 3 null, and rows 3 and 4 get null start and end
                    // values.
                    if (viewModelSelectedTimeFramesValue != null) {
                        // read viewModel.selectedTimeFrames.getValue().get(0)
                        viewModelSelectedTimeFramesGetFromListValue0 = getFromList(viewModelSelectedTimeFramesValue, 0);
                        // read viewModel.selectedTimeFrames.getValue().get(3)
                        viewModelSelectedTimeFramesGetFromListValue3 = getFromList(viewModelSelectedTimeFramesValue, 3);
                        // read viewModel.selectedTimeFrames.getValue().get(1)
                        viewModelSelectedTimeFramesGetFromListValue1 = getFromList(viewModelSelectedTimeFramesValue, 1);
                        // read viewModel.selectedTimeFrames.getValue().get(2)
                        viewModelSelectedTimeFramesGetFromListValue2 = getFromList(viewModelSelectedTimeFramesValue, 2);
                    }


                    // A frame's start and end are read only when the frame exists; otherwise both
                    // stay null.
                    if (viewModelSelectedTimeFramesGetFromListValue0 != null) {
                        // read viewModel.selectedTimeFrames.getValue().get(0).getStartTime()
                        viewModelSelectedTimeFramesGetFromListValue0GetStartTime = viewModelSelectedTimeFramesGetFromListValue0.getStartTime();
                        // read viewModel.selectedTimeFrames.getValue().get(0).getEndTime()
                        viewModelSelectedTimeFramesGetFromListValue0GetEndTime = viewModelSelectedTimeFramesGetFromListValue0.getEndTime();
                    }


                    if (viewModelSelectedTimeFramesGetFromListValue3 != null) {
                        // read viewModel.selectedTimeFrames.getValue().get(3).getEndTime()
                        viewModelSelectedTimeFramesGetFromListValue3GetEndTime = viewModelSelectedTimeFramesGetFromListValue3.getEndTime();
                        // read viewModel.selectedTimeFrames.getValue().get(3).getStartTime()
                        viewModelSelectedTimeFramesGetFromListValue3GetStartTime = viewModelSelectedTimeFramesGetFromListValue3.getStartTime();
                    }


                    if (viewModelSelectedTimeFramesGetFromListValue1 != null) {
                        // read viewModel.selectedTimeFrames.getValue().get(1).getStartTime()
                        viewModelSelectedTimeFramesGetFromListValue1GetStartTime = viewModelSelectedTimeFramesGetFromListValue1.getStartTime();
                        // read viewModel.selectedTimeFrames.getValue().get(1).getEndTime()
                        viewModelSelectedTimeFramesGetFromListValue1GetEndTime = viewModelSelectedTimeFramesGetFromListValue1.getEndTime();
                    }


                    if (viewModelSelectedTimeFramesGetFromListValue2 != null) {
                        // read viewModel.selectedTimeFrames.getValue().get(2).getStartTime()
                        viewModelSelectedTimeFramesGetFromListValue2GetStartTime = viewModelSelectedTimeFramesGetFromListValue2.getStartTime();
                        // read viewModel.selectedTimeFrames.getValue().get(2).getEndTime()
                        viewModelSelectedTimeFramesGetFromListValue2GetEndTime = viewModelSelectedTimeFramesGetFromListValue2.getEndTime();
                    }
            }
            // 0x1a is visibility bit 0x2 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowAdditionalHeatingPhaseButton
                        viewModelShouldShowAdditionalHeatingPhaseButton = viewModel.getShouldShowAdditionalHeatingPhaseButton();
                    }
                    updateLiveDataRegistration(1, viewModelShouldShowAdditionalHeatingPhaseButton);


                    // A null LiveData or null value passes null to safeUnbox, which yields false
                    // and so hides the container.
                    if (viewModelShouldShowAdditionalHeatingPhaseButton != null) {
                        // read viewModel.shouldShowAdditionalHeatingPhaseButton.getValue()
                        viewModelShouldShowAdditionalHeatingPhaseButtonGetValue_0 = viewModelShouldShowAdditionalHeatingPhaseButton.getValue();
                    }


                    // read safeUnbox(viewModel.shouldShowAdditionalHeatingPhaseButton.getValue())
                    viewModelShouldShowAdditionalHeatingPhaseButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowAdditionalHeatingPhaseButtonGetValue_0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShouldShowAdditionalHeatingPhaseButtonGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.shouldShowAdditionalHeatingPhaseButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowAdditionalHeatingPhaseLlAdditionalHeatingPhaseAndroidViewViewGONEViewVISIBLE = ((viewModelShouldShowAdditionalHeatingPhaseButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is day bit 0x4 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDay
                        viewModelSelectedDay = viewModel.getSelectedDay();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedDay);


                    // When the LiveData or its value is null, safeUnbox below turns it into 0, so
                    // Sunday's box ends up checked and the others unchecked. For a value of 3 only
                    // Wednesday is checked, and for a value outside 0 to 6 none is.
                    if (viewModelSelectedDay != null) {
                        // read viewModel.selectedDay.getValue()
                        viewModelSelectedDayGetValue = viewModelSelectedDay.getValue();
                    }


                    // read safeUnbox(viewModel.selectedDay.getValue())
                    viewModelSelectedDaySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedDayGetValue);


                    // read safeUnbox(viewModel.selectedDay.getValue()) == 6
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt6 = (viewModelSelectedDaySafeUnbox) == (6);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 3
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt3 = (viewModelSelectedDaySafeUnbox) == (3);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 4
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt4 = (viewModelSelectedDaySafeUnbox) == (4);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 0
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt0 = (viewModelSelectedDaySafeUnbox) == (0);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 5
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt5 = (viewModelSelectedDaySafeUnbox) == (5);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 1
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt1 = (viewModelSelectedDaySafeUnbox) == (1);
                    // read safeUnbox(viewModel.selectedDay.getValue()) == 2
                    viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt2 = (viewModelSelectedDaySafeUnbox) == (2);
            }
        }
        // Each checkbox gets its own comparison against a distinct number, so at most one box is
        // checked after the pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbFriday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt5);
            CompoundButtonBindingAdapter.setChecked(this.cbMonday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt1);
            CompoundButtonBindingAdapter.setChecked(this.cbSaturday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt6);
            CompoundButtonBindingAdapter.setChecked(this.cbSunday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt0);
            CompoundButtonBindingAdapter.setChecked(this.cbThursday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt4);
            CompoundButtonBindingAdapter.setChecked(this.cbTuesday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt2);
            CompoundButtonBindingAdapter.setChecked(this.cbWednesday, viewModelSelectedDayJavaLangObjectNullViewModelSelectedDayGetValueInt3);
        }
        // Only the full-refresh bit attaches listeners, which happens on the first bind and after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.heatingTimeClear1.setOnClickListener(mCallback7);
            this.heatingTimeClear2.setOnClickListener(mCallback8);
            this.heatingTimeClear3.setOnClickListener(mCallback9);
            this.heatingTimeClear4.setOnClickListener(mCallback10);
            this.tvAdditionalHeatingPhase.setOnClickListener(mCallback6);
        }
        // Row k (1 to 4) shows frame k-1, and missing frames pass null to bindTimeFrame.
        // isTimeFrameVisible gets the whole list plus the index, so each row's visibility is
        // decided from the list itself.
        if ((dirtyFlags & 0x19L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeEnd1, viewModelSelectedTimeFramesGetFromListValue0GetEndTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeEnd2, viewModelSelectedTimeFramesGetFromListValue1GetEndTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeEnd3, viewModelSelectedTimeFramesGetFromListValue2GetEndTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeEnd4, viewModelSelectedTimeFramesGetFromListValue3GetEndTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeStart1, viewModelSelectedTimeFramesGetFromListValue0GetStartTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeStart2, viewModelSelectedTimeFramesGetFromListValue1GetStartTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeStart3, viewModelSelectedTimeFramesGetFromListValue2GetStartTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.bindTimeFrame(this.heatingTimeStart4, viewModelSelectedTimeFramesGetFromListValue3GetStartTime);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.isTimeFrameVisible(this.llHeatingTime1, viewModelSelectedTimeFramesValue, 0);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.isTimeFrameVisible(this.llHeatingTime2, viewModelSelectedTimeFramesValue, 1);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.isTimeFrameVisible(this.llHeatingTime3, viewModelSelectedTimeFramesValue, 2);
            at.calbedor.connect.bindingAdapters.NxgEditHeatingTimeBindingAdapterKt.isTimeFrameVisible(this.llHeatingTime4, viewModelSelectedTimeFramesValue, 3);
        }
        // GONE rather than INVISIBLE, so a hidden container takes no layout space.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.llAdditionalHeatingPhase.setVisibility(viewModelShouldShowAdditionalHeatingPhaseLlAdditionalHeatingPhaseAndroidViewViewGONEViewVISIBLE);
        }
    }
    /**
     * Source id 1 is the add button. Ids 2 to 5 are the clear icons of rows 1 to 4 and remove
     * frame index sourceId minus 2. The view model is read once into a local, so the null check
     * and the call see the same object. With no view model a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.addTimeFrame();
                }
                break;
            }
            // For example, tapping heatingTimeClear3 arrives through mCallback9 with id 4 and
            // calls removeTimeFrame(2).
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.removeTimeFrame(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.removeTimeFrame(1);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.removeTimeFrame(3);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.removeTimeFrame(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTimeFrames
        flag 1 (0x2L): viewModel.shouldShowAdditionalHeatingPhaseButton
        flag 2 (0x4L): viewModel.selectedDay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.shouldShowAdditionalHeatingPhaseButton.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.shouldShowAdditionalHeatingPhaseButton.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
