/*
 * Implements the binding for the component-names edit screen: it maps the layout's views into an
 * array, observes one LiveData of the view model, and passes its current ViewModelState to the
 * swipe-refresh layout. Changes arrive through setViewModel or the observed LiveData. Each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the instance lock and reapplies the state, and the invalidateAll call in the constructor
 * makes the first pass run.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgEditComponentNamesBindingImpl extends FragmentNxgEditComponentNamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root takes slot 0, so these
        // three fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.button_linear_layout, 2);
        sViewsWithIds.put(R.id.bt_cancel, 3);
    }

    public FragmentNxgEditComponentNamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one per view, and the constructor below unpacks
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNxgEditComponentNamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single LiveData watched at
        // local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (at.calbedor.connect.views.CustomSwipeRefreshLayout) bindings[0]
            );
        this.swiperefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, leaving only flag 2 set; because
                // executeBindings tests the mask 0x7, that bit alone forces a full rebind.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgEditComponentNamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgEditComponentNamesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 records that the view model itself changed; the lock keeps this write in step
            // with executeBindings, which reads and resets the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model's state LiveData registered in executeBindings;
                // other ids are not tracked, so they report no change.
                return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
        // fieldId 0 means the LiveData's value changed; only then is flag 0 set and true returned,
        // so the base class asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive during the
            // rest of this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.calbedor.connect.viewModels.ViewModelState viewModelStateGet = null;
        at.calbedor.connect.viewModels.NxgEditComponentNamesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelViewModelState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewModelState
                    viewModelViewModelState = viewModel.getViewModelState();
                }
                // Re-registers the observer on every dirty pass: a new view model's LiveData
                // replaces the old one, and null (no view model) drops the observation.
                updateLiveDataRegistration(0, viewModelViewModelState);


                if (viewModelViewModelState != null) {
                    // read viewModel.viewModelState.getValue()
                    viewModelStateGet = viewModelViewModelState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any flag is set; viewModelStateGet is null when the view model, its
            // LiveData or its value is missing, and that null is passed on to the adapter.
            at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModelState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
