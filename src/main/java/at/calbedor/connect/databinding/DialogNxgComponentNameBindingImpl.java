/*
 * Concrete binding for dialog_nxg_component_name that tracks pending work in mDirtyFlags. Bit 0x1
 * marks a new value item and 0x2 marks a full invalidation. Setting the item or invalidating sets
 * a bit and requests a rebind. executeBindings then takes and clears the flags under the object's
 * lock and passes the current item to the display adapters for the EditText and the name TextView.
 * Access to mDirtyFlags is guarded by synchronized(this) throughout.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt;
import at.calbedor.connect.model.nxg.NxgValueItem;

public class DialogNxgComponentNameBindingImpl extends DialogNxgComponentNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds lists views that have ids but no bound expression, giving each a fixed
        // slot in the bindings array: the hint view in slot 3 and the error view in slot 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_hint_text_view, 3);
        sViewsWithIds.put(R.id.input_error_text_view, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogNxgComponentNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root, slots 1 and 2 hold the name
        // TextView and EditText, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNxgComponentNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to react to. The casts follow
        // the slot layout: 2 is the EditText, 4 the error text, 3 the hint text and 1 the name
        // text.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate bound views so they no longer hold those
        // binding markers.
        this.etComponentName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComponentName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings runs both adapters even if setValueItem is
        // never called, passing a null item in that case.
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
        // Variable id 12 is the only one this binding accepts. Any other id returns false without
        // changing state.
        if (12 == variableId) {
            setValueItem((NxgValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValueItem(@Nullable NxgValueItem ValueItem) {
        this.mValueItem = ValueItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; notifyPropertyChanged then uses the same id 12
            // that setVariable matches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing under the lock means a setValueItem that runs after this point
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        NxgValueItem valueItem = mValueItem;
        // Mask 0x3 covers both flags. For example, dirtyFlags 0x1 after setValueItem, or 0x2 after
        // invalidateAll, both give a non-zero result and rerun both adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.etComponentName, valueItem);
            NxgComponentDetailBindingAdapterKt.bindDisplayText(this.tvComponentName, valueItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueItem
        flag 1 (0x2L): null
    flag mapping end*/
}
