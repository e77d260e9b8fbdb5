/*
 * Binds a facility-editing screen to an NxgChangeFacilityInfosViewModel with Android data binding,
 * in both directions. When one of the view model's LiveData values changes, onFieldChange sets a
 * bit in mDirtyFlags. A later rebind runs executeBindings, which takes and clears those bits and
 * pushes only the affected values into the text fields, checkbox, country spinner, save button and
 * refresh layout. In the other direction, six inverse binding listeners copy user edits back into
 * the matching MutableLiveData, and a click on the save button calls saveFacilityInfo. mDirtyFlags
 * and mViewModel are the shared state, and every access to mDirtyFlags synchronizes on this.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;
import at.calbedor.connect.bindingAdapters.SpinnerBindingAdapter;

/**
 * Extends the layout's binding base class and also acts as the listener for the generated click
 * callback, so clicks come back into _internalCallbackOnClick.
 */
public class FragmentNxgChangeFacilityInfosBindingImpl extends FragmentNxgChangeFacilityInfosBinding implements at.calbedor.connect.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id instead of by a binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9, 10 and 11 go to the toolbar, the equipment-number text input layout and the
        // cancel button; none of these three is updated by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tl_equipment_number, 10);
        sViewsWithIds.put(R.id.bt_cancel, 11);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbInheritOwnerAddressandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and writes the new state into the view
        // model's inherit-owner-address LiveData. mViewModel is copied into a local first, so one
        // value is checked for null and then used.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInheritOwnerAddressLiveData().getValue()
            //         is viewModel.getInheritOwnerAddressLiveData().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbInheritOwnerAddress.isChecked();
            // localize variables for thread safety
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getInheritOwnerAddressLiveData() != null
            boolean viewModelGetInheritOwnerAddressJavaLangObjectNull = false;
            // viewModel.getInheritOwnerAddressLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetInheritOwnerAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound yet, the user's change is dropped and the widget and model
            // are not synced.
            if (viewModelJavaLangObjectNull) {

                // viewModel.getInheritOwnerAddressLiveData()
                viewModelGetInheritOwnerAddress = viewModel.getInheritOwnerAddressLiveData();
                // viewModel.getInheritOwnerAddressLiveData() != null
                viewModelGetInheritOwnerAddressJavaLangObjectNull = (viewModelGetInheritOwnerAddress) != (null);
                // A null LiveData from the getter is also skipped rather than dereferenced.
                if (viewModelGetInheritOwnerAddressJavaLangObjectNull) {

                    // Setting the LiveData value makes it notify observers, including this
                    // binding, which then pushes the value back to the checkbox and re-evaluates
                    // which address fields are enabled.
                    viewModelGetInheritOwnerAddress.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the facility-name text into getFacilityNameLiveData on each text change. It follows
     * the same null-guard pattern as the checkbox listener.
     */
    private androidx.databinding.InverseBindingListener etFacilityNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFacilityNameLiveData().getValue()
            //         is viewModel.getFacilityNameLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFacilityName);
            // localize variables for thread safety
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getFacilityNameLiveData() != null
            boolean viewModelGetFacilityNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFacilityNameLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetFacilityName1 = null;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The LiveData is fetched from the current view model on each edit, so a view
                // model set later through setViewModel is picked up without re-attaching the
                // listener.
                viewModelGetFacilityName1 = viewModel.getFacilityNameLiveData();

                // viewModel.getFacilityNameLiveData() != null
                viewModelGetFacilityNameJavaLangObjectNull = (viewModelGetFacilityName1) != (null);
                if (viewModelGetFacilityNameJavaLangObjectNull) {

                    // The value written is the text read as a String through
                    // TextViewBindingAdapter.getTextString.
                    viewModelGetFacilityName1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the street text into getStreetLiveData on each text change. A null view model or null
     * LiveData drops the edit.
     */
    private androidx.databinding.InverseBindingListener etStreetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStreetLiveData().getValue()
            //         is viewModel.getStreetLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etStreet);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStreetLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetStreet1 = null;
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getStreetLiveData() != null
            boolean viewModelGetStreetJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The getter is read at edit time, not cached when the listener is installed.
                viewModelGetStreet1 = viewModel.getStreetLiveData();

                // viewModel.getStreetLiveData() != null
                viewModelGetStreetJavaLangObjectNull = (viewModelGetStreet1) != (null);
                if (viewModelGetStreetJavaLangObjectNull) {

                    // Writing here raises a change with bit 0x200 set, and executeBindings then
                    // calls setText on etStreet with the same string.
                    viewModelGetStreet1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the postcode text from etZip into getPostCodeLiveData. The view is named zip while
     * the model property is named post code.
     */
    private androidx.databinding.InverseBindingListener etZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPostCodeLiveData().getValue()
            //         is viewModel.getPostCodeLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etZip);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPostCodeLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPostCode = null;
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getPostCodeLiveData() != null
            boolean viewModelGetPostCodeJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The same null checks as the other text listeners apply before the write.
                viewModelGetPostCode = viewModel.getPostCodeLiveData();

                // viewModel.getPostCodeLiveData() != null
                viewModelGetPostCodeJavaLangObjectNull = (viewModelGetPostCode) != (null);
                if (viewModelGetPostCodeJavaLangObjectNull) {

                    // Writing the value leads to bit 0x100 and a rebind of etZip through mask
                    // 0xd00.
                    viewModelGetPostCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the city text into getCityLiveData on each text change, with the same null handling
     * as the other text fields.
     */
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCityLiveData().getValue()
            //         is viewModel.getCityLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCityLiveData() != null
            boolean viewModelGetCityJavaLangObjectNull = false;
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getCityLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCity = null;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetCity = viewModel.getCityLiveData();

                // viewModel.getCityLiveData() != null
                viewModelGetCityJavaLangObjectNull = (viewModelGetCity) != (null);
                if (viewModelGetCityJavaLangObjectNull) {

                    viewModelGetCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the spinner's selected value through InverseSpinnerBindings.getSelectedValue and
     * stores it in getCountryLiveData. Here the value comes back typed as Object.
     */
    private androidx.databinding.InverseBindingListener spCountryselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCountryLiveData().getValue()
            //         is viewModel.getCountryLiveData().setValue((String) callbackArg_0)
            java.lang.Object callbackArg_0 = at.calbedor.connect.bindingAdapters.InverseSpinnerBindings.getSelectedValue(spCountry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCountryLiveData() != null
            boolean viewModelGetCountryJavaLangObjectNull = false;
            // viewModel
            at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
            // viewModel.getCountryLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCountry1 = null;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetCountry1 = viewModel.getCountryLiveData();

                // viewModel.getCountryLiveData() != null
                viewModelGetCountryJavaLangObjectNull = (viewModelGetCountry1) != (null);
                if (viewModelGetCountryJavaLangObjectNull) {

                    // The Object is cast to String before storing, so the country LiveData
                    // receives exactly what the spinner adapter reports as the selected value.
                    viewModelGetCountry1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 mark the ten observed LiveData in local field order 0 to 9, 0x400 marks
     * the view model variable, and 0x800 marks a full rebind. The all-ones start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: resolves the layout's twelve views with mapBindings, then hands the
     * array to the private constructor.
     */
    public FragmentNxgChangeFacilityInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the number of view slots; with sIncludes null, only tagged views and the ids
        // in sViewsWithIds are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved view array and passes each slot, cast to its widget type, to the
     * superclass in the field order it expects.
     */
    private FragmentNxgChangeFacilityInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of local field ids. It matches the ten observed
        // LiveData slots 0 to 9 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (at.calbedor.connect.views.CustomSwipeRefreshLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // executeBindings calls getSpinnerBindingAdapter and getInverseSpinnerBindings on
        // mBindingComponent. This call makes construction fail early when no component providing
        // those instance adapters was supplied.
        ensureBindingComponentIsNotNull(SpinnerBindingAdapter.class);
        // Clears the binding tags that mapBindings used to find the views, so the tags no longer
        // hold layout binding markers.
        this.btSave.setTag(null);
        this.cbInheritOwnerAddress.setTag(null);
        this.etCity.setTag(null);
        this.etEquipmentNumber.setTag(null);
        this.etFacilityName.setTag(null);
        this.etStreet.setTag(null);
        this.etZip.setTag(null);
        this.spCountry.setTag(null);
        this.swiperefresh.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback5 = new at.calbedor.connect.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback5 is created, because the first executeBindings under bit 0x800
        // installs that callback on the save button.
        invalidateAll();
    }

    /**
     * Requests a full rebind by setting only the 0x800 bit. Every mask in executeBindings includes
     * 0x800, so all values are re-read and all listeners are re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any bits pending earlier are superseded, since 0x800
                // already covers them.
                mDirtyFlags = 2048L;
        }
        // The rebind is scheduled after the lock is released, so executeBindings can take the same
        // lock.
        requestRebind();
    }

    /**
     * Reports whether executeBindings still has work, which is true when any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework. It accepts only variable id 13, the same
     * id that setViewModel notifies, and returns false for any other id so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if an object other than this view model type is
        // passed under id 13.
        if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model, which may be null. All ten LiveData are re-read and
     * re-registered on the next rebind, and the listeners are not re-attached.
     */
    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel ViewModel) {
        // The field is set before the flag is raised, so a rebind that sees 0x400 reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after setViewModel alone, mDirtyFlags is 0x400. In executeBindings, 0x400 &
            // 0xc01 is not zero, so every LiveData block runs, while 0x400 & 0x800 is zero, so the
            // listener setup block is skipped.
            mDirtyFlags |= 0x400L;
        }
        // Notifies property observers of this binding that variable 13 changed.
        notifyPropertyChanged(13);
        // Schedules executeBindings to apply the new view model's values.
        super.requestRebind();
    }

    /**
     * Called by the data binding framework when an observed object changes. localFieldId is the
     * slot given to updateLiveDataRegistration, and the return value says whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order must match the updateLiveDataRegistration calls in executeBindings, or a
        // change would set the wrong dirty bit and refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEquipmentNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCityLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountryLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFormValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCountryNamesLiveData((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeViewModelFacilityNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInheritOwnerAddressLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPostCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStreetLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }
    /**
     * Slot 0, equipment number: sets bit 0x1. Only fieldId 0, meaning the whole LiveData value
     * changed, is treated as a change; other field ids return false.
     */
    private boolean onChangeViewModelEquipmentNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEquipmentNumberLiveData, int fieldId) {
        // The same fieldId 0 rule holds in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, city: sets bit 0x2, which is rebound through mask 0xc02.
     */
    private boolean onChangeViewModelCityLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, selected country: sets bit 0x4, which drives setSelectedValue on the spinner.
     */
    private boolean onChangeViewModelCountryLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, view model state: sets bit 0x8, which feeds the swipe refresh layout.
     */
    private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, form validity: sets bit 0x10. Both the save button's enabled state and its colour
     * depend on this bit.
     */
    private boolean onChangeViewModelIsFormValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, country name list: sets bit 0x20, which replaces the spinner's entries.
     */
    private boolean onChangeViewModelCountryNamesLiveData(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelCountryNamesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, facility name: sets bit 0x40.
     */
    private boolean onChangeViewModelFacilityNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFacilityNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, inherit owner address: sets bit 0x80. It controls the checkbox state and whether
     * four address inputs are enabled.
     */
    private boolean onChangeViewModelInheritOwnerAddressLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInheritOwnerAddressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, post code: sets bit 0x100, which is shown in etZip.
     */
    private boolean onChangeViewModelPostCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, street: sets bit 0x200.
     */
    private boolean onChangeViewModelStreetLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreetLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It first takes a snapshot of the dirty bits, then
     * reads and registers only the LiveData whose bit, 0x400 or 0x800 is set, and finally updates
     * only the views tied to those bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change arriving during the
            // rest of this method sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getFacilityNameLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetFacilityName = null;
        // viewModel.getCountryLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCountry = null;
        // viewModel.getCountryNamesLiveData()
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetCountryNames = null;
        // viewModel.getInheritOwnerAddressLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetInheritOwnerAddress = null;
        // viewModel.getEquipmentNumberLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetEquipmentNumber = null;
        // viewModel.getCityLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCity = null;
        // viewModel.getFacilityNameLiveData().getValue()
        java.lang.String viewModelGetFacilityNameGetValue = null;
        // viewModel.getCountryLiveData().getValue()
        java.lang.String viewModelGetCountryGetValue = null;
        // viewModel.isFormValid()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelGetIsFormValid = null;
        // viewModel
        at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
        // viewModel.getCityLiveData().getValue()
        java.lang.String viewModelGetCityGetValue = null;
        // viewModel.getViewModelState().getValue()
        at.calbedor.connect.viewModels.ViewModelState viewModelGetViewModelStateGetValue = null;
        // viewModel.getPostCodeLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPostCode = null;
        // viewModel.getViewModelState()
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelGetViewModelState = null;
        // viewModel.getStreetLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetStreet = null;
        // viewModel.getEquipmentNumberLiveData().getValue()
        java.lang.String viewModelGetEquipmentNumberGetValue = null;
        // viewModel.isFormValid().getValue()
        java.lang.Boolean viewModelIsFormValidGetValue = null;
        // viewModel.getInheritOwnerAddressLiveData().getValue()
        java.lang.Boolean viewModelGetInheritOwnerAddressGetValue = null;
        // safeUnbox turns a null Boolean into false, so an unset inherit value counts as not
        // inherited and leaves the address fields enabled.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValue = false;
        // Holds the save button's background colour: colorPrimary when the form is valid,
        // colorGray otherwise.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValueViewColorGray = 0;
        // A null validity value unboxes to false, so the save button starts disabled and gray
        // until the view model reports the form as valid.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = false;
        // address fields are editable only while the owner address is not inherited
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue = false;
        // viewModel.getStreetLiveData().getValue()
        java.lang.String viewModelGetStreetGetValue = null;
        // viewModel.getCountryNamesLiveData().getValue()
        java.util.List<java.lang.String> viewModelGetCountryNamesGetValue = null;
        // viewModel.getPostCodeLiveData().getValue()
        java.lang.String viewModelGetPostCodeGetValue = null;

        // 0xfff covers every stored bit from 0x1 to 0x800. When none is set, all reads are skipped
        // and the locals keep their null or false defaults; the view updates below are also
        // skipped because their masks fall inside 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800, 0x400 and 0x1 combined: a full rebind, a new view model, or an
            // equipment number change.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEquipmentNumberLiveData()
                        viewModelGetEquipmentNumber = viewModel.getEquipmentNumberLiveData();
                    }
                    // Registers observation of this LiveData under slot 0, or clears the
                    // registration when it is null. Without this call, later value changes would
                    // not reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelGetEquipmentNumber);


                    if (viewModelGetEquipmentNumber != null) {
                        // read viewModel.getEquipmentNumberLiveData().getValue()
                        viewModelGetEquipmentNumberGetValue = viewModelGetEquipmentNumber.getValue();
                    }
            }
            // City block: 0xc02. For example, a city edit sets 0x2, so 0x2 & 0xc02 is not zero and
            // etCity is updated, while every other mask tests zero.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCityLiveData()
                        viewModelGetCity = viewModel.getCityLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelGetCity);


                    if (viewModelGetCity != null) {
                        // read viewModel.getCityLiveData().getValue()
                        viewModelGetCityGetValue = viewModelGetCity.getValue();
                    }
            }
            // Country selection block, 0xc04, read under slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountryLiveData()
                        viewModelGetCountry = viewModel.getCountryLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelGetCountry);


                    if (viewModelGetCountry != null) {
                        // read viewModel.getCountryLiveData().getValue()
                        viewModelGetCountryGetValue = viewModelGetCountry.getValue();
                    }
            }
            // View model state block, 0xc08, read under slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewModelState()
                        viewModelGetViewModelState = viewModel.getViewModelState();
                    }
                    updateLiveDataRegistration(3, viewModelGetViewModelState);


                    if (viewModelGetViewModelState != null) {
                        // read viewModel.getViewModelState().getValue()
                        viewModelGetViewModelStateGetValue = viewModelGetViewModelState.getValue();
                    }
            }
            // Form validity block, 0xc10. Both the boolean and the colour derived below come from
            // the one value read here.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFormValid()
                        viewModelGetIsFormValid = viewModel.isFormValid();
                    }
                    updateLiveDataRegistration(4, viewModelGetIsFormValid);


                    if (viewModelGetIsFormValid != null) {
                        // read viewModel.isFormValid().getValue()
                        viewModelIsFormValidGetValue = viewModelGetIsFormValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFormValid().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGetValue);
            // The test repeats the enclosing block's condition.
            if((dirtyFlags & 0xc10L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue) {
                        // Records in the local snapshot which colour branch was taken. Bits 0x1000
                        // and 0x2000 lie outside 0xfff and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFormValid().getValue()) ? @color/colorPrimary : @color/colorGray
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValueViewColorGray = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGetValue) ? getColorFromResource(btSave, R.color.colorPrimary) : getColorFromResource(btSave, R.color.colorGray);
            }
            // Country name list block, 0xc20, read under slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountryNamesLiveData()
                        viewModelGetCountryNames = viewModel.getCountryNamesLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelGetCountryNames);


                    if (viewModelGetCountryNames != null) {
                        // read viewModel.getCountryNamesLiveData().getValue()
                        viewModelGetCountryNamesGetValue = viewModelGetCountryNames.getValue();
                    }
            }
            // Facility name block, 0xc40, read under slot 6.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFacilityNameLiveData()
                        viewModelGetFacilityName = viewModel.getFacilityNameLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelGetFacilityName);


                    if (viewModelGetFacilityName != null) {
                        // read viewModel.getFacilityNameLiveData().getValue()
                        viewModelGetFacilityNameGetValue = viewModelGetFacilityName.getValue();
                    }
            }
            // Inherit owner address block, 0xc80. It yields both the checkbox state and its
            // negation, which sets the editable state of the address inputs.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInheritOwnerAddressLiveData()
                        viewModelGetInheritOwnerAddress = viewModel.getInheritOwnerAddressLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelGetInheritOwnerAddress);


                    if (viewModelGetInheritOwnerAddress != null) {
                        // read viewModel.getInheritOwnerAddressLiveData().getValue()
                        viewModelGetInheritOwnerAddressGetValue = viewModelGetInheritOwnerAddress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInheritOwnerAddressLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetInheritOwnerAddressGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInheritOwnerAddressLiveData().getValue()) ? false : true
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue = !androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValue;
            }
            // Post code block: 0xd00 is 0x800, 0x400 and 0x100 combined.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPostCodeLiveData()
                        viewModelGetPostCode = viewModel.getPostCodeLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelGetPostCode);


                    if (viewModelGetPostCode != null) {
                        // read viewModel.getPostCodeLiveData().getValue()
                        viewModelGetPostCodeGetValue = viewModelGetPostCode.getValue();
                    }
            }
            // Street block: 0xe00 is 0x800, 0x400 and 0x200 combined.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStreetLiveData()
                        viewModelGetStreet = viewModel.getStreetLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelGetStreet);


                    if (viewModelGetStreet != null) {
                        // read viewModel.getStreetLiveData().getValue()
                        viewModelGetStreetGetValue = viewModelGetStreet.getValue();
                    }
            }
        }
        // Example: when isFormValid changes to true, 0x10 is set, the button becomes enabled and
        // its background is a drawable in colorPrimary; a change to false or null disables it and
        // paints it colorGray.
        if ((dirtyFlags & 0xc10L) != 0) {

            // Disabling the button also stops mCallback5 from firing, so saveFacilityInfo is
            // reached only while the form is reported valid.
            this.btSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue);
            // The resolved colour int is wrapped in a drawable before being set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btSave, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValueViewColorGray));
        }
        // Listeners are attached only under 0x800, which invalidateAll sets, and not on each value
        // change. They read mViewModel when they fire, so they stay valid after setViewModel.
        if ((dirtyFlags & 0x800L) != 0) {

            // Installs the generated click callback with source id 1, which routes to
            // _internalCallbackOnClick.
            this.btSave.setOnClickListener(mCallback5);
            // No plain checked-change listener is passed; only the inverse listener, which writes
            // back to the LiveData, is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbInheritOwnerAddress, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbInheritOwnerAddressandroidCheckedAttrChanged);
            // Text watchers are attached to city, facility name, street and zip only.
            // etEquipmentNumber gets no inverse listener, so its value only flows from the model
            // to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFacilityName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFacilityNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStreet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStreetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etZipandroidTextAttrChanged);
            // Uses the instance adapter from mBindingComponent, which the constructor's
            // ensureBindingComponentIsNotNull check requires, to report spinner selections through
            // the country inverse listener.
            this.mBindingComponent.getInverseSpinnerBindings().setInverseBindingListener(this.spCountry, spCountryselectedValueAttrChanged);
        }
        // The checkbox state comes from the same value whose negation enables etCity, etStreet,
        // etZip and spCountry. etFacilityName and etEquipmentNumber are not affected.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbInheritOwnerAddress, androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValue);
            // Example: a stored value of true gives a checked box and disabled address inputs;
            // false or null gives an unchecked box and editable inputs.
            this.etCity.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue);
            this.etStreet.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue);
            this.etZip.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue);
            this.spCountry.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetInheritOwnerAddressGetValueBooleanFalseBooleanTrue);
        }
        // The text setters below run only for their own bits. TextViewBindingAdapter.setText is
        // the library adapter that skips the update when the text already matches, so echoing an
        // edit back from a watcher does not disturb typing.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewModelGetCityGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEquipmentNumber, viewModelGetEquipmentNumberGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFacilityName, viewModelGetFacilityNameGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStreet, viewModelGetStreetGetValue);
        }
        // The post code value is written into etZip.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etZip, viewModelGetPostCodeGetValue);
        }
        // Entries are replaced before the selected value is applied in the next block. When both
        // change in one pass, the selection is set against the new list.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mBindingComponent.getSpinnerBindingAdapter().setEntries(this.spCountry, viewModelGetCountryNamesGetValue);
        }
        // Selects the country value in the spinner through the component's InverseSpinnerBindings
        // instance.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mBindingComponent.getInverseSpinnerBindings().setSelectedValue(this.spCountry, viewModelGetCountryGetValue);
        }
        // Passes the current ViewModelState, which may be null, to bindViewModelState, which
        // applies it to the swipe refresh layout.
        if ((dirtyFlags & 0xc08L) != 0) {

            at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelGetViewModelStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback5, with id 1, is the only click callback
        // created. A click with no bound view model does nothing.
        if (viewModelJavaLangObjectNull) {


            // Saving is delegated entirely to the view model; this binding passes no field values,
            // since the LiveData already hold the edits copied in by the inverse listeners.
            viewModel.saveFacilityInfo();
        }
    }
}
