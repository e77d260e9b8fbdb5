/*
 * Concrete binding for the component list row, linking the two bindable variables to the row's
 * views through a bit set of dirty flags. The constructor maps the layout's six views into an
 * array, clears their binding tags and calls invalidateAll so the first pass draws everything.
 * Each setter stores its value, sets its own flag, notifies listeners and requests a rebind.
 * executeBindings takes the flags under the lock and refreshes only what they cover: a selection
 * change recolours the root background, and a component change runs the four component adapters on
 * the status icon, type icon, name and status text.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.model.nxg.NxgBaseComponent;
import at.calbedor.connect.views.CheckableRelativeLayout;

public class ItemComponentListBindingImpl extends ItemComponentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only iv_indicator is located by its ID, into slot 5, while slots 0
        // to 4 come from the tags on the other views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_indicator, 5);
    }
    @NonNull
    private final CheckableRelativeLayout mboundView0;

    public ItemComponentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root, 1 to 4 are the type icon, name,
        // status text and status icon, and 5 is the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemComponentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used the layout's tags, so they are cleared. setRootTag then
        // lets the data-binding library find this binding from the root view.
        this.ivStatus.setTag(null);
        this.ivType.setTag(null);
        // Slot 0 is the row root; it is the view that receives the selection background.
        this.mboundView0 = (at.calbedor.connect.views.CheckableRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both the 0x5 and 0x6 masks in executeBindings, so one full
                // pass refreshes the background and all four component views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 1 are the same property IDs the setters pass to notifyPropertyChanged. Any other
        // ID returns false, and a value of the wrong type throws a ClassCastException at the cast.
        if (3 == variableId) {
            setComponentSelected((Boolean) variable);
        }
        else if (1 == variableId) {
            setComponent((NxgBaseComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponentSelected(@Nullable Boolean ComponentSelected) {
        this.mComponentSelected = ComponentSelected;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that only the selection-dependent background needs
            // updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable NxgBaseComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x2 triggers the component adapters only. For example, flags 0x2 give 0x2 & 0x6
            // nonzero and 0x2 & 0x5 zero, so the background is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them under the lock, so a setter that runs during this
            // pass sets new bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean componentSelected = mComponentSelected;
        int androidRColorColorGrayBackgroundMboundView0AndroidColorWhite = 0;
        android.graphics.drawable.Drawable mboundView0Java8emptyDrawable = null;
        at.calbedor.connect.model.nxg.NxgBaseComponent component = mComponent;

        // Runs when the selection changed or everything was invalidated. safeUnbox maps null to
        // false, so a null selection gives the white background and true gives
        // colorGrayBackground.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(componentSelected)
                boolean componentSelectedJava8androidDatabindingViewDataBindingSafeUnboxComponentSelected = androidx.databinding.ViewDataBinding.safeUnbox(componentSelected);
            // 0x10 marks the grey branch and 0x8 the white one, set only in the local copy of the
            // flags.
            if((dirtyFlags & 0x5L) != 0) {
                if(componentSelectedJava8androidDatabindingViewDataBindingSafeUnboxComponentSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(componentSelected) ? @color/colorGrayBackground : @android:color/white
                androidRColorColorGrayBackgroundMboundView0AndroidColorWhite = ((componentSelectedJava8androidDatabindingViewDataBindingSafeUnboxComponentSelected) ? (getColorFromResource(mboundView0, R.color.colorGrayBackground)) : (getColorFromResource(mboundView0, android.R.color.white)));

                // read androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(componentSelected) ? @color/colorGrayBackground : @android:color/white)
                mboundView0Java8emptyDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(androidRColorColorGrayBackgroundMboundView0AndroidColorWhite);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Runs for 0x2 or 0x4. component may be null and is passed to each adapter as it
                // is.
                at.calbedor.connect.bindingAdapters.NxgComponentBindingAdapterKt.bindComponentState(this.ivStatus, component);
                at.calbedor.connect.bindingAdapters.NxgComponentBindingAdapterKt.bindNxgComponentType(this.ivType, component);
                at.calbedor.connect.bindingAdapters.NxgComponentBindingAdapterKt.bindComponentName(this.tvName, component);
                at.calbedor.connect.bindingAdapters.NxgComponentBindingAdapterKt.bindOperationMode(this.tvStatus, component);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Applies the colour drawable built above. It runs under the same 0x5 condition
                // that computed it, so it never sets the null initial value.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Java8emptyDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): componentSelected
        flag 1 (0x2L): component
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(componentSelected) ? @color/colorGrayBackground : @android:color/white
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(componentSelected) ? @color/colorGrayBackground : @android:color/white
    flag mapping end*/
}
