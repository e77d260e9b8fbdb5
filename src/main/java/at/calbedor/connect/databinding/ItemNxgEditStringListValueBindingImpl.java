/*
 * Renders one string-list entry: the possible value's display text goes to tvOperatingMode and its
 * icon id to ivOperatingMode. Its selectable flag goes to both the image and the text, and the
 * view model's current-item flag sets the background of the row, the image and the text. Setting
 * the view model or invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, walks viewModel and then possibleValue with null
 * checks, and hands every value to the binding adapters in one pass.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.customViews.valueItems.NxgStringListValueViewModel;

public class ItemNxgEditStringListValueBindingImpl extends ItemNxgEditStringListValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemNxgEditStringListValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 is ivOperatingMode and 2 is
        // tvOperatingMode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNxgEditStringListValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The superclass constructor has already assigned ivOperatingMode, so its tag can be
        // cleared before rootLayout is set.
        this.ivOperatingMode.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOperatingMode.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x2 and schedules the first pass.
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
        // Accepts only this id; any other id returns false and leaves the model unchanged.
        if (13 == variableId) {
            setViewModel((NxgStringListValueViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NxgStringListValueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so a change to isCurrentItem or to the
        // possible value inside the same model does not redraw; call setViewModel or invalidateAll
        // instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps bits raised by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // These are boxed so they can stay null: the adapters receive null whenever the view model
        // or its possible value is missing.
        java.lang.Boolean viewModelPossibleValueSelectable = null;
        java.lang.Boolean viewModelIsCurrentItem = null;
        java.lang.String viewModelPossibleValueIconId = null;
        at.calbedor.connect.model.nxg.NxgPossibleValue viewModelPossibleValue = null;
        at.calbedor.connect.customViews.valueItems.NxgStringListValueViewModel viewModel = mViewModel;
        java.lang.String viewModelPossibleValueDisplayValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.possibleValue
                    viewModelPossibleValue = viewModel.getPossibleValue();
                    // read viewModel.isCurrentItem
                    viewModelIsCurrentItem = viewModel.isCurrentItem();
                }


                // Example: a view model whose possible value is null still yields isCurrentItem,
                // so the backgrounds update while selectable, icon and text are passed as null.
                if (viewModelPossibleValue != null) {
                    // read viewModel.possibleValue.selectable
                    viewModelPossibleValueSelectable = viewModelPossibleValue.getSelectable();
                    // read viewModel.possibleValue.iconId
                    viewModelPossibleValueIconId = viewModelPossibleValue.getIconId();
                    // read viewModel.possibleValue.displayValue
                    viewModelPossibleValueDisplayValue = viewModelPossibleValue.getDisplayValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeSelectable(this.ivOperatingMode, viewModelPossibleValueSelectable);
            // The current-item flag is passed to three views, the image, the root layout and the
            // text, so the same value reaches all of them.
            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeBackgroundColor(this.ivOperatingMode, viewModelIsCurrentItem);
            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeIcon(this.ivOperatingMode, viewModelPossibleValueIconId);
            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeBackgroundColor(this.rootLayout, viewModelIsCurrentItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatingMode, viewModelPossibleValueDisplayValue);
            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeBackgroundColor(this.tvOperatingMode, viewModelIsCurrentItem);
            at.calbedor.connect.bindingAdapters.NxgOperatingModeDialogBindingAdapterKt.bindOperatingModeSelectable(this.tvOperatingMode, viewModelPossibleValueSelectable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
