/*
 * Binds one detail row: tvName shows the value item's display text and tvValue is handed the whole
 * item through bindDisplayValue. Setting the item or calling invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes both views. The slot order the constructors read from the mapped array
 * must match the layout.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.viewModels.NxgValueItemViewModel;

public class ItemNxgComponentDetailBindingImpl extends ItemNxgComponentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemNxgComponentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the RelativeLayout, slots
        // 1 and 2 are the name and value text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNxgComponentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the views
        // are bound even if no item is ever set.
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
        // Any other id returns false, which tells the caller nothing was set here.
        if (12 == variableId) {
            setValueItem((NxgValueItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueItem(@Nullable NxgValueItemViewModel ValueItem) {
        this.mValueItem = ValueItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is watched and there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass raises
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueItemDisplayText = null;
        at.calbedor.connect.model.nxg.NxgValueItem valueItem = null;
        at.calbedor.connect.viewModels.NxgValueItemViewModel valueItem1 = mValueItem;

        // Example: after setValueItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views are refreshed; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or a null item leaves both locals null, so tvName gets null
                // text and bindDisplayValue receives null.
                if (valueItem1 != null) {
                    // read valueItem.valueItem
                    valueItem = valueItem1.getValueItem();
                }


                if (valueItem != null) {
                    // read valueItem.valueItem.displayText
                    valueItemDisplayText = valueItem.getDisplayText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, valueItemDisplayText);
            at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvValue, valueItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueItem
        flag 1 (0x2L): null
    flag mapping end*/
}
