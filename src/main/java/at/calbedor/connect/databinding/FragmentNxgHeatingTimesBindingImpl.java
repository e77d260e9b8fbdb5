/*
 * Binds the heating-times layout to an NxgHeatingTimesViewModel. Each view id is mapped to a slot
 * in a bindings array, and the constructor hands those slots to the base class. Three dirty bits
 * record what changed: bit 0 means the view model's state LiveData emitted, bit 1 means the view
 * model was replaced, and bit 2 means a full invalidate. When bindings run, the code observes the
 * current model's viewModelState LiveData and passes its value, together with the
 * SwipeRefreshLayout root, to bindViewModelState; nothing else in the layout is bound to data.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.heatingTimes.NxgHeatingTimesViewModel;

public class FragmentNxgHeatingTimesBindingImpl extends FragmentNxgHeatingTimesBinding {

  /**
   * Null because this layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to a slot in the array that mapBindings returns. Slot 0 is not listed
    // here; the constructor reads the root SwipeRefreshLayout from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.heating_times, 1);
    sViewsWithIds.put(R.id.sub_header_view, 2);
    sViewsWithIds.put(R.id.tv_monday, 3);
    sViewsWithIds.put(R.id.ht_monday, 4);
    sViewsWithIds.put(R.id.iv_edit_monday, 5);
    sViewsWithIds.put(R.id.tv_tuesday, 6);
    sViewsWithIds.put(R.id.ht_tuesday, 7);
    sViewsWithIds.put(R.id.iv_edit_tuesday, 8);
    sViewsWithIds.put(R.id.tv_wednesday, 9);
    sViewsWithIds.put(R.id.ht_wednesday, 10);
    sViewsWithIds.put(R.id.iv_edit_wednesday, 11);
    sViewsWithIds.put(R.id.tv_thursday, 12);
    sViewsWithIds.put(R.id.ht_thursday, 13);
    sViewsWithIds.put(R.id.iv_edit_thursday, 14);
    sViewsWithIds.put(R.id.tv_friday, 15);
    sViewsWithIds.put(R.id.ht_friday, 16);
    sViewsWithIds.put(R.id.iv_edit_friday, 17);
    sViewsWithIds.put(R.id.tv_saturday, 18);
    sViewsWithIds.put(R.id.ht_saturday, 19);
    sViewsWithIds.put(R.id.iv_edit_saturday, 20);
    sViewsWithIds.put(R.id.tv_sunday, 21);
    sViewsWithIds.put(R.id.ht_sunday, 22);
    sViewsWithIds.put(R.id.iv_edit_sunday, 23);
  }

  public FragmentNxgHeatingTimesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: the root at slot 0 plus the 23 ids mapped to slots 1 through 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentNxgHeatingTimesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked, the viewModelState LiveData at local field id 0. The casts
    // follow the base constructor's parameter order rather than slot order, so htFriday, for
    // example, comes from slot 16.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[16]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[4]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[19]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[22]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[13]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[7]
        , (at.calbedor.connect.views.NxgHeatingTimesView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    this.swiperefresh.setTag(null);
    // setRootTag links this binding to the root view once the tag on the root has been cleared.
    setRootTag(root);
    // Forces the first binding pass, so the views reflect the state as soon as the binding is
    // created.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but bit 2 alone is enough: 0x4 & 0x7 is non-zero, so
        // executeBindings re-reads everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from the moment any change is recorded until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the variable id of viewModel, the same id sent to notifyPropertyChanged; any other id
    // returns false to report that this layout has no such variable.
    if (13 == variableId) {
      setViewModel((NxgHeatingTimesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NxgHeatingTimesViewModel ViewModel) {
    // Bit 1 makes the next pass register its observer on the new model's LiveData; requestRebind
    // schedules that pass rather than running it inline.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings; returning true tells the base
    // class the binding is now dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelViewModelState(
      androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
    // Field id 0 stands for the LiveData's value as a whole; setting bit 0 makes the next pass
    // read the new value.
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
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelViewModelState = null;
    at.calbedor.connect.viewModels.ViewModelState viewModelStateGetValue = null;
    at.calbedor.connect.viewModels.heatingTimes.NxgHeatingTimesViewModel viewModel = mViewModel;

    // The 0x7 mask covers all three bits. For example, setViewModel leaves 0x2, and 0x2 & 0x7 is
    // non-zero, so the new model's LiveData is read and registered.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewModelState
                    viewModelViewModelState = viewModel.getViewModelState();
                }
                // Runs even when the LiveData is null, so the observer in local field 0 always
                // follows the current model and is dropped when there is none.
                updateLiveDataRegistration(0, viewModelViewModelState);


                // With no model or no LiveData, the value stays null and the adapter receives
                // null.
                if (viewModelViewModelState != null) {
                    // read viewModel.viewModelState.getValue()
                    viewModelStateGetValue = viewModelViewModelState.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The same mask applies, so the adapter gets the state value on every pass that has any
      // dirty bit set.
      at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelStateGetValue);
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
