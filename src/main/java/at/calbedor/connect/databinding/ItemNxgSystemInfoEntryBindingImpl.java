/*
 * Implements the entry binding with a single view-model slot. setViewModel stores the entry, sets
 * bit 0x1 under the object lock and requests a rebind. executeBindings copies and clears the bits
 * and, when any bit is set, writes the entry's display name and value item into the two text
 * views. invalidateAll sets bit 0x2, which the 0x3 mask also covers, so a full refresh takes the
 * same path.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNxgSystemInfoEntryBindingImpl extends ItemNxgSystemInfoEntryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All three views in the bindings array are bound views, so no id table is needed.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemNxgSystemInfoEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests three slots: the root at 0 and the two text views at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemNxgSystemInfoEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDisplayText.setTag(null);
    this.tvDisplayValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Any other variable id leaves the binding unchanged and returns false.
    if (13 == variableId) {
      setViewModel((at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Entry) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Entry ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step keeps a concurrent setViewModel from being
    // lost, because its bit triggers a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Entry viewModel = mViewModel;
    java.lang.String viewModelDisplayName = null;
    at.calbedor.connect.model.nxg.NxgValueItem viewModelValueItem = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null entry leaves both values null, so the name text is set to null and the value
        // adapter receives a null item.
        if (viewModel != null) {
            // read viewModel.getDisplayName()
            viewModelDisplayName = viewModel.getDisplayName();
            // read viewModel.getValueItem()
            viewModelValueItem = viewModel.getValueItem();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayText, viewModelDisplayName);
        at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvDisplayValue, viewModelValueItem);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
