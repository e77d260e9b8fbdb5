/*
 * Binds a NxgSystemInfoListViewModel to the system-info list screen: an empty-state text, a
 * RecyclerView of item view models and a swipe-refresh layout driven by a state value. Setting the
 * view model, or a change in any of its three observed LiveData values, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, re-reads only the
 * affected values and pushes each one to its view. Bits 0x1, 0x2 and 0x4 stand for the three
 * LiveData slots, 0x8 for the view model itself and 0x10 for a full invalidation.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgSystemInfoListBindingImpl extends FragmentNxgSystemInfoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 4 and 5, so mapBindings
        // puts them at those positions in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_linear_layout, 4);
        sViewsWithIds.put(R.id.bt_cancel, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentNxgSystemInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots: 0 to 3 for the tagged views and 4 and 5 for the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNxgSystemInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (at.calbedor.connect.views.CustomSwipeRefreshLayout) bindings[2]
            );
        // Resets the tags that were read while the views were mapped.
        this.noSystemInfoText.setTag(null);
        this.relativeLayout.setTag(null);
        this.rvFacilityInfo.setTag(null);
        this.swiperefresh.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the views show the view model's values without waiting for
        // a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask tested in executeBindings includes 0x10, so this bit refreshes all three
        // views on the next pass.
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only variable id 13 is handled, and it is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false, so the caller knows the variable was not
        // accepted.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgSystemInfoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgSystemInfoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every section mask in executeBindings includes 0x8, so a new view model causes all
            // three LiveData to be re-read from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the empty-state
        // visibility, 1 the item list and 2 the view model state. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyStateVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFacilitySystemInfos((androidx.lifecycle.LiveData<java.util.List<at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEmptyStateVisibility, int fieldId) {
        // Bit 0x1 is set only when fieldId is 0, meaning the LiveData value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacilitySystemInfos(androidx.lifecycle.LiveData<java.util.List<at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel>> ViewModelFacilitySystemInfos, int fieldId) {
        // Same pattern as above, for the list slot with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
        // Same pattern as above, for the state slot with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives while binding is
        // in progress sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmptyStateVisibility = null;
        java.lang.Integer viewModelEmptyStateVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelViewModelState = null;
        at.calbedor.connect.viewModels.ViewModelState viewModelViewModelStateGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel>> viewModelFacilitySystemInfos = null;
        java.util.List<at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel> viewModelFacilitySystemInfosGetValue = null;
        at.calbedor.connect.viewModels.NxgSystemInfoListViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibility = 0;

        // 0x1f covers all five bits; when none is set, nothing is read here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so visibility is re-read on a full invalidation, on a new
            // view model or when its LiveData changes. For example, a list update alone (0x2)
            // skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyStateVisibility
                        viewModelEmptyStateVisibility = viewModel.getEmptyStateVisibility();
                    }
                    // Moves the slot 0 observation to the current LiveData, or to none when there
                    // is no view model, so a replaced view model stops feeding changes to this
                    // binding.
                    updateLiveDataRegistration(0, viewModelEmptyStateVisibility);


                    if (viewModelEmptyStateVisibility != null) {
                        // read viewModel.emptyStateVisibility.getValue()
                        viewModelEmptyStateVisibilityGetValue = viewModelEmptyStateVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyStateVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateVisibilityGetValue);
            }
            // 0x1a is 0x10 | 0x8 | 0x2: a full invalidation, a new view model or a change in the
            // list LiveData.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.facilitySystemInfos
                        viewModelFacilitySystemInfos = viewModel.getFacilitySystemInfos();
                    }
                    updateLiveDataRegistration(1, viewModelFacilitySystemInfos);


                    if (viewModelFacilitySystemInfos != null) {
                        // read viewModel.facilitySystemInfos.getValue()
                        viewModelFacilitySystemInfosGetValue = viewModelFacilitySystemInfos.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: a full invalidation, a new view model or a change in the
            // state LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModelState
                        viewModelViewModelState = viewModel.getViewModelState();
                    }
                    updateLiveDataRegistration(2, viewModelViewModelState);


                    if (viewModelViewModelState != null) {
                        // read viewModel.viewModelState.getValue()
                        viewModelViewModelStateGetValue = viewModelViewModelState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null value into 0, which equals View.VISIBLE, so the empty-state
            // text is shown when there is no view model or no value.
            this.noSystemInfoText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The list is passed on as read, including null when the view model or value is
            // absent; the binding adapter decides how the RecyclerView shows it.
            at.calbedor.connect.bindingAdapters.SystemInfoBindingAdapterKt.bindSystemInfos(this.rvFacilityInfo, viewModelFacilitySystemInfosGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // As with the list, a null state is passed straight through to the binding adapter for
            // the swipe-refresh layout.
            at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelViewModelStateGetValue);
        }
    }
}
