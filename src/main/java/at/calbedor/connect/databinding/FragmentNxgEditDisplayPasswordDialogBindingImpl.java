/*
 * Keeps the password text field and the view model's displayPassword LiveData in step in both
 * directions. executeBindings copies the LiveData's value into the field. On the first pass it
 * also installs a text watcher, whose listener writes each edit back into the same LiveData. A
 * change to that LiveData reaches the binding through the observer registered at local field 0 and
 * sets flag 0. Dirty bits in mDirtyFlags are set by setViewModel, by that observer and by
 * invalidateAll, and are taken and cleared under the instance lock at the start of each pass.
 */
package at.calbedor.connect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class FragmentNxgEditDisplayPasswordDialogBindingImpl extends FragmentNxgEditDisplayPasswordDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text-input layout is mapped by id; the root (slot 0) and the edit text (slot 1)
        // fill the other slots of the 3-slot array.
        sViewsWithIds.put(R.id.tl_display_password, 2);
    }
    /**
     * The layout's root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Called when the field's text changes. If no view model is set, or its displayPassword is
     * null, the edit is dropped and nothing is written.
     */
    private androidx.databinding.InverseBindingListener etDisplayPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displayPassword.getValue()
            //         is viewModel.displayPassword.setValue(displayPasswordString)
            java.lang.String displayPasswordString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDisplayPassword);

            // viewModel.displayPassword != null
            boolean viewModelDisplayPasswordJavaLangObjectNull = false;
            // viewModel.displayPassword.setValue(displayPasswordString)
            boolean viewModelDisplayPasswordSetValueDisplayPasswordString = false;
            // viewModel.displayPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayPassword = null;
            // viewModel
            at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDisplayPassword = viewModel.getDisplayPassword();

                viewModelDisplayPasswordJavaLangObjectNull = (viewModelDisplayPassword) != (null);
                if (viewModelDisplayPasswordJavaLangObjectNull) {




                    viewModelDisplayPasswordSetValueDisplayPasswordString = true;
                }
            }
            if (viewModelDisplayPasswordSetValueDisplayPasswordString) {
                // For example, when the field reads "ab" this calls setValue("ab");
                // LiveData.setValue has to run on the main thread, where the text watcher's
                // callbacks are delivered.
                viewModelDisplayPassword.setValue(((java.lang.String) (displayPasswordString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNxgEditDisplayPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root, the edit text and the text-input layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNxgEditDisplayPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clears the tags of the views that carry bindings once they have been mapped.
        this.etDisplayPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the flag that also controls the text watcher, so the first
                // pass both fills the text and installs the watcher.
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
            setViewModel((at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 alone reruns the text update but not the watcher install, which depends on
            // flag 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayPassword, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets flag 0 and returns true; other
        // ids are ignored.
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
            // Read and reset together under the lock, so flags set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayPasswordGetValue = null;
        at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayPassword = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayPassword
                    viewModelDisplayPassword = viewModel.getDisplayPassword();
                }
                // Moves the observer to the current view model's displayPassword LiveData, or
                // removes it when there is none.
                updateLiveDataRegistration(0, viewModelDisplayPassword);


                if (viewModelDisplayPassword != null) {
                    // read viewModel.displayPassword.getValue()
                    viewModelDisplayPasswordGetValue = viewModelDisplayPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of flags 0 to 2; a missing view model, LiveData or value passes null as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDisplayPassword, viewModelDisplayPasswordGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher's only callback is the inverse listener. Flag 2 is set only by
            // invalidateAll, so the watcher is installed on the constructor's pass and again only
            // after a later invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDisplayPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDisplayPasswordandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.displayPassword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
