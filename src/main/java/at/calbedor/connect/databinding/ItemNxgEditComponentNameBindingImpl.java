/*
 * Shows a component's default name in tvComponentName and its display name in tvName for the bound
 * view model. The setter and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings clears them under the lock and rewrites both texts whenever either bit is set.
 * The indicator image is only located, never bound, so nothing here changes it.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.fragments.nxg.components.NxgEditComponentNamesItemViewModel;

public class ItemNxgEditComponentNameBindingImpl extends ItemNxgEditComponentNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the indicator's view id to slot 3, so mapBindings finds it by its id even though it
        // has no bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_indicator, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemNxgEditComponentNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is tvName, 2 is tvComponentName and 3 is the
        // indicator image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNxgEditComponentNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag of ivIndicator is not cleared, since that view was located through
        // sViewsWithIds.
        this.tvComponentName.setTag(null);
        this.tvName.setTag(null);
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
        // Any other id returns false, so the caller can tell the variable was not applied.
        if (13 == variableId) {
            setViewModel((NxgEditComponentNamesItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NxgEditComponentNamesItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so later changes to the model's names show only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayName = null;
        java.lang.String viewModelDefaultName = null;
        at.calbedor.connect.fragments.nxg.components.NxgEditComponentNamesItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both names null, so both text views are given null
                // text.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                    // read viewModel.defaultName
                    viewModelDefaultName = viewModel.getDefaultName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the pairing: the default name goes to tvComponentName and the display name goes
            // to tvName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComponentName, viewModelDefaultName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
