/*
 * Binds an NxgComponentDetailViewModel to the base component layout: three LiveData fields of the
 * view model drive the visibility of rlHeatingEdit, the refresh state of swiperefresh and the
 * content of tvHeatingEdit. Changes arrive through setViewModel or through LiveData observers
 * routed to onFieldChange, and each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits, updates only the views whose inputs are
 * marked dirty, then runs the binding inside the topView stub if it has been inflated. After
 * construction, mDirtyFlags is read and written only under the instance lock.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgBaseComponentBindingImpl extends FragmentNxgBaseComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to fixed slots in the bindings array: topView goes to slot 4 and recyclerView to
   * slot 5, so mapBindings must be given at least 6 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.topView, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * One bit per input, as listed in the flag mapping below; starting at -1 marks everything dirty
   * until the constructor's invalidateAll assigns 0x10.
   */
  private long mDirtyFlags = -1L;

  public FragmentNxgBaseComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 to 3 hold the root LinearLayout, swiperefresh, rlHeatingEdit and tvHeatingEdit
    // as cast in the other constructor, and 4 and 5 hold the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentNxgBaseComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observed LiveData fields; it matches the local field ids 0 to 2 used
    // by updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (at.calbedor.connect.views.CustomSwipeRefreshLayout) bindings[1]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlHeatingEdit.setTag(null);
    this.swiperefresh.setTag(null);
    // The proxy needs the enclosing binding so a layout inflated into the stub later can be tied
    // to it.
    this.topView.setContainingBinding(this);
    this.tvHeatingEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x10 alone falls inside every mask executeBindings tests (0x19,
        // 0x1a, 0x1c, 0x1f), so it forces all three branches on the next pass.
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
      // 13 is the same variable id that setViewModel reports through notifyPropertyChanged; any
      // other id returns false and changes nothing.
      if (13 == variableId) {
        setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is part of all three masks, so a new view model reloads every LiveData field and
        // re-registers its observers.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; a true result means the
    // change was accepted and the base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimeScheduleValueItems((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
      case 1 :
        return onChangeViewModelShouldShowTimeScheduleView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimeScheduleValueItems(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelTimeScheduleValueItems, int fieldId) {
    // Only fieldId 0 counts as a change of the LiveData value; other ids leave the flags alone and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldShowTimeScheduleView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowTimeScheduleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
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
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives while the views are being
      // updated sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelShouldShowTimeScheduleViewGetValue = null;
    androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelViewModelState = null;
    at.calbedor.connect.viewModels.ViewModelState viewModelViewModelStateGetValue = null;
    androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelTimeScheduleValueItems = null;
    at.calbedor.connect.model.nxg.NxgValueItem viewModelTimeScheduleValueItemsGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowTimeScheduleView = null;
    int viewModelShouldShowTimeScheduleViewViewVISIBLEViewVISIBLE8 = 0;
    at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
              // read viewModel.timeScheduleValueItems
              viewModelTimeScheduleValueItems = viewModel.getTimeScheduleValueItems();
            }
            // Called even with a null LiveData so an observer on a previous view model's LiveData
            // is removed; a different instance replaces the old registration.
            updateLiveDataRegistration(0, viewModelTimeScheduleValueItems);

            if (viewModelTimeScheduleValueItems != null) {
              // read viewModel.timeScheduleValueItems.getValue()
              viewModelTimeScheduleValueItemsGetValue = viewModelTimeScheduleValueItems.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
              // read viewModel.shouldShowTimeScheduleView
              viewModelShouldShowTimeScheduleView = viewModel.getShouldShowTimeScheduleView();
            }
            updateLiveDataRegistration(1, viewModelShouldShowTimeScheduleView);

            if (viewModelShouldShowTimeScheduleView != null) {
              // read viewModel.shouldShowTimeScheduleView.getValue()
              viewModelShouldShowTimeScheduleViewGetValue = viewModelShouldShowTimeScheduleView.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowTimeScheduleView.getValue())
            boolean viewModelShouldShowTimeScheduleViewGetValueJavaLangObjectNull = false;

            // safeUnbox turns a null value into false, so a missing view model or unset LiveData
            // gives GONE, while a value of true gives View.VISIBLE.
            viewModelShouldShowTimeScheduleViewGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTimeScheduleViewGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelShouldShowTimeScheduleViewGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            viewModelShouldShowTimeScheduleViewViewVISIBLEViewVISIBLE8 = ((viewModelShouldShowTimeScheduleViewGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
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
    // Example: when only shouldShowTimeScheduleView changes, dirtyFlags is 0x2, which hits 0x1a
    // but not 0x1c or 0x19, so only the visibility is reapplied.
    if ((dirtyFlags & 0x1aL) != 0) {

      this.rlHeatingEdit.setVisibility(viewModelShouldShowTimeScheduleViewViewVISIBLEViewVISIBLE8);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Receives null when there is no view model or no state value yet; the adapter decides what
      // that means for the refresh layout.
      at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelViewModelStateGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindComponentType(this.tvHeatingEdit, viewModelTimeScheduleValueItemsGetValue);
    }
    // The stub's binding exists only once the stub has been inflated; until then there is nothing
    // nested to execute.
    if (topView.getBinding() != null) {
      executeBindingsOn(topView.getBinding());
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.timeScheduleValueItems
      flag 1 (0x2L): viewModel.shouldShowTimeScheduleView
      flag 2 (0x4L): viewModel.viewModelState
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowTimeScheduleView.getValue()) ? View.VISIBLE : View.GONE
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowTimeScheduleView.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
