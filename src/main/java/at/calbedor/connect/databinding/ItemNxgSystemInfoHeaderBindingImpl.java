/*
 * Binds a header list item's view model to its title text. setViewModel stores the Header, sets
 * dirty bit 0 and requests a rebind; executeBindings then copies and clears the flags under the
 * lock and writes getDisplayName() into the title. Nothing is observed, so the text changes only
 * when the view model is replaced or everything is invalidated.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No included layouts and no id-only views: the root is slot 0 and the title text view slot 1.
 */
public class ItemNxgSystemInfoHeaderBindingImpl extends ItemNxgSystemInfoHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemNxgSystemInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 2 is one more than the highest slot used, which is 1 for the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemNxgSystemInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are watched, so onFieldChange never has a
    // field to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDisplayText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set. 0x2 & 0x3 = 0x2, so the next executeBindings re-reads the display
        // name.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial all-ones value also counts, so a new binding reports pending work until its
      // first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the viewModel variable id (BR.viewModel).
    if (13 == variableId) {
      setViewModel((at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Header) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Header ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 & 0x3 = 0x1, so replacing the view model, even with null, refreshes the title.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel.Header viewModel = mViewModel;
    java.lang.String viewModelDisplayName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.getDisplayName()
            viewModelDisplayName = viewModel.getDisplayName();
        }
        // With no view model, viewModelDisplayName stays null and the title is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayText, viewModelDisplayName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
