/*
 * Connects a dialog layout to a heating-curve view model in both directions. Four image buttons
 * get click callbacks that call incrementValue or decrementValue on the view model with index 0 or
 * 1. Four Boolean LiveData sources drive those buttons through bindImageButtonEnabled, and a list
 * LiveData drives the chart through bindChart. Every input change sets a bit in mDirtyFlags under
 * the object lock and requests a rebind; the change can come from setViewModel, from
 * invalidateAll, or from the onChange handlers reached via onFieldChange. executeBindings then
 * takes and clears the mask, re-reads only the sources whose bits are set, re-registers their
 * observers and applies the values.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class DialogNxgEditHeatingCurveBindingImpl extends DialogNxgEditHeatingCurveBinding implements at.calbedor.connect.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the ids of views that carry no binding expression to slots 6 to 12 in the bindings
        // array; slots 0 to 5 hold the root, the four buttons and the chart, which mapBindings
        // locates by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_edit_heating_curve, 6);
        sViewsWithIds.put(R.id.tv_set_outside_temperature, 7);
        sViewsWithIds.put(R.id.rl_plus_buttons, 8);
        sViewsWithIds.put(R.id.rl_minus_buttons, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.bt_cancel, 11);
        sViewsWithIds.put(R.id.bt_confirm, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each listener forwards a click to _internalCallbackOnClick with its own source id from 1 to
     * 4; executeBindings decides which button receives which id.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * 13 is the size of the bindings array, covering slots 0 to 12 listed in sViewsWithIds and
     * cast below.
     */
    public DialogNxgEditHeatingCurveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of LiveData observer slots, matching
     * localFieldId 0 to 4 in onFieldChange and the first argument of each
     * updateLiveDataRegistration call.
     */
    private DialogNxgEditHeatingCurveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use; setRootTag then stores this binding on the root view.
        this.btnMinusAY.setTag(null);
        this.btnMinusBY.setTag(null);
        this.btnPlusAY.setTag(null);
        this.btnPlusBY.setTag(null);
        this.chart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new at.calbedor.connect.generated.callback.OnClickListener(this, 4);
        mCallback2 = new at.calbedor.connect.generated.callback.OnClickListener(this, 2);
        mCallback3 = new at.calbedor.connect.generated.callback.OnClickListener(this, 3);
        mCallback1 = new at.calbedor.connect.generated.callback.OnClickListener(this, 1);
        // Starting with flag 6 set makes the first executeBindings pass read every source and
        // attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is part of every mask tested in executeBindings, e.g. 0x40 & 0x61
                // = 0x40, so this single bit forces a full re-read; overwriting other pending bits
                // loses nothing because they are all covered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is still unprocessed; this binding has no child bindings whose
            // pending state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13, the same id notified in setViewModel, is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is included in all five source masks, so swapping the view model
            // re-reads and re-registers every LiveData, dropping the observers on the previous
            // view model's sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that reported a change; returning true marks the
        // binding dirty so a rebind follows, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelXMinusEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelYPlusEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelYMinusEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelXPlusEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelValueItemLiveData((androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgValueItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelXMinusEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelXMinusEnabled, int fieldId) {
        // fieldId 0 means the observed value changed as a whole; only then is flag 0 set, which on
        // the next pass refreshes btnMinusAY.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYPlusEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelYPlusEnabled, int fieldId) {
        // Flag 1 makes the next pass refresh btnPlusBY.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYMinusEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelYMinusEnabled, int fieldId) {
        // Flag 2 makes the next pass refresh btnMinusBY.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXPlusEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelXPlusEnabled, int fieldId) {
        // Flag 3 makes the next pass refresh btnPlusAY.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueItemLiveData(androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgValueItem>> ViewModelValueItemLiveData, int fieldId) {
        // Flag 4 makes the next pass hand the current list to the chart.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<at.calbedor.connect.model.nxg.NxgValueItem>> viewModelValueItemLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelXMinusEnabled = null;
        java.lang.Boolean viewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue = false;
        java.lang.Boolean viewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelYMinusEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelXPlusEnabled = null;
        at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue = false;
        java.lang.Boolean viewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue = false;
        java.lang.Boolean viewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelYPlusEnabled = null;
        java.util.List<at.calbedor.connect.model.nxg.NxgValueItem> valueItemLiveDataGetValue = null;

        // 0x7f covers flags 0 to 6; with no bit set, no source is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines flag 0, the view-model flag 0x20 and the full-refresh flag 0x40. After
            // setViewModel alone the mask is 0x20, and 0x20 & 0x61 is non-zero, so this block
            // runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xMinusEnabled
                        viewModelXMinusEnabled = viewModel.getXMinusEnabled();
                    }
                    // Passing null when the view model is absent removes the observer held in slot
                    // 0, so a replaced or dropped LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelXMinusEnabled);


                    // A null view model, null LiveData or null value leaves the Boolean null, and
                    // safeUnbox below turns that into false.
                    if (viewModelXMinusEnabled != null) {
                        // read viewModel.xMinusEnabled.getValue()
                        viewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue = viewModelXMinusEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.xMinusEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue);
            }
            // Same steps for slot 1 with mask 0x62, where 0x2 is the yPlusEnabled flag.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yPlusEnabled
                        viewModelYPlusEnabled = viewModel.getYPlusEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelYPlusEnabled);


                    if (viewModelYPlusEnabled != null) {
                        // read viewModel.yPlusEnabled.getValue()
                        viewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue = viewModelYPlusEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.yPlusEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue);
            }
            // Same steps for slot 2 with mask 0x64, where 0x4 is the yMinusEnabled flag.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yMinusEnabled
                        viewModelYMinusEnabled = viewModel.getYMinusEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelYMinusEnabled);


                    if (viewModelYMinusEnabled != null) {
                        // read viewModel.yMinusEnabled.getValue()
                        viewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue = viewModelYMinusEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.yMinusEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue);
            }
            // Same steps for slot 3 with mask 0x68, where 0x8 is the xPlusEnabled flag.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xPlusEnabled
                        viewModelXPlusEnabled = viewModel.getXPlusEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelXPlusEnabled);


                    if (viewModelXPlusEnabled != null) {
                        // read viewModel.xPlusEnabled.getValue()
                        viewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue = viewModelXPlusEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.xPlusEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue);
            }
            // Slot 4 with mask 0x70; the list is passed on exactly as read, so it may be null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valueItemLiveData
                        viewModelValueItemLiveData = viewModel.getValueItemLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelValueItemLiveData);


                    if (viewModelValueItemLiveData != null) {
                        // read viewModel.valueItemLiveData.getValue()
                        valueItemLiveDataGetValue = viewModelValueItemLiveData.getValue();
                    }
            }
        }
        // Listeners are attached only when the full-refresh flag is set, which the constructor
        // guarantees for the first pass. They read mViewModel at click time, so a later view-model
        // swap needs no rewiring.
        if ((dirtyFlags & 0x40L) != 0) {

            // btnMinusAY calls decrementValue(0), btnMinusBY calls decrementValue(1), btnPlusAY
            // calls incrementValue(0) and btnPlusBY calls incrementValue(1), via callback ids 3,
            // 4, 1 and 2.
            this.btnMinusAY.setOnClickListener(mCallback3);
            this.btnMinusBY.setOnClickListener(mCallback4);
            this.btnPlusAY.setOnClickListener(mCallback1);
            this.btnPlusBY.setOnClickListener(mCallback2);
        }
        // Each button is refreshed only when its own source's bit, 0x20 or 0x40 is set; btnPlusAY
        // follows xPlusEnabled (mask 0x68) and btnPlusBY follows yPlusEnabled (mask 0x62).
        if ((dirtyFlags & 0x61L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgEditHeatingCurveDialogFragmentBindingAdaptersKt.bindImageButtonEnabled(this.btnMinusAY, androidxDatabindingViewDataBindingSafeUnboxViewModelXMinusEnabledAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgEditHeatingCurveDialogFragmentBindingAdaptersKt.bindImageButtonEnabled(this.btnMinusBY, androidxDatabindingViewDataBindingSafeUnboxViewModelYMinusEnabledAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgEditHeatingCurveDialogFragmentBindingAdaptersKt.bindImageButtonEnabled(this.btnPlusAY, androidxDatabindingViewDataBindingSafeUnboxViewModelXPlusEnabledAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgEditHeatingCurveDialogFragmentBindingAdaptersKt.bindImageButtonEnabled(this.btnPlusBY, androidxDatabindingViewDataBindingSafeUnboxViewModelYPlusEnabledAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // valueItemLiveDataGetValue stays null unless the 0x70 block found a LiveData holding
            // a value, and bindChart receives that null as is.
            at.calbedor.connect.bindingAdapters.NxgEditHeatingCurveDialogFragmentBindingAdaptersKt.bindChart(this.chart, valueItemLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so a concurrent setViewModel cannot swap
        // it between the null check and the call; with no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.incrementValue(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.incrementValue(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decrementValue(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decrementValue(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.xMinusEnabled
        flag 1 (0x2L): viewModel.yPlusEnabled
        flag 2 (0x4L): viewModel.yMinusEnabled
        flag 3 (0x8L): viewModel.xPlusEnabled
        flag 4 (0x10L): viewModel.valueItemLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
