/*
 * Binds the system-info fragment's views to two view models: facility name, address, owner, image,
 * load state and the user's role. Each LiveData read is registered in one of six observer slots. A
 * change marks a bit in mDirtyFlags and requests a rebind, and executeBindings then updates only
 * the views whose masks hit the set bits. Bits 0x1 to 0x20 stand for the six LiveData slots, 0x40
 * and 0x80 for the two view-model setters, and 0x100 for invalidateAll. Higher bits record which
 * side of each condition was taken.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgSystemInfoBindingImpl extends FragmentNxgSystemInfoBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding-array slots 10 to 49 for views that have an id but no bound
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 9 are left to the tagged, bound views, so every index here starts at 10 and
        // must stay below the array size of 50 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonContainer, 10);
        sViewsWithIds.put(R.id.cancelCrop, 11);
        sViewsWithIds.put(R.id.finishCrop, 12);
        sViewsWithIds.put(R.id.cropImageView, 13);
        sViewsWithIds.put(R.id.sysInfoContainer, 14);
        sViewsWithIds.put(R.id.ll_contact_infos, 15);
        sViewsWithIds.put(R.id.iv_favorite, 16);
        sViewsWithIds.put(R.id.ll_display_system_info, 17);
        sViewsWithIds.put(R.id.ll_edit_facility_infos, 18);
        sViewsWithIds.put(R.id.rl_edit_facility_infos, 19);
        sViewsWithIds.put(R.id.iv_edit_facility_infos, 20);
        sViewsWithIds.put(R.id.tv_edit_facility_infos, 21);
        sViewsWithIds.put(R.id.ll_change_display_password, 22);
        sViewsWithIds.put(R.id.rl_change_display_password, 23);
        sViewsWithIds.put(R.id.iv_change_display_password, 24);
        sViewsWithIds.put(R.id.tv_change_display_password, 25);
        sViewsWithIds.put(R.id.ll_change_authorized_access, 26);
        sViewsWithIds.put(R.id.rl_change_authorized_access, 27);
        sViewsWithIds.put(R.id.iv_change_authorized_access, 28);
        sViewsWithIds.put(R.id.tv_change_authorized_access, 29);
        sViewsWithIds.put(R.id.ll_controls, 30);
        sViewsWithIds.put(R.id.rl_controls, 31);
        sViewsWithIds.put(R.id.iv_controls, 32);
        sViewsWithIds.put(R.id.tv_controls, 33);
        sViewsWithIds.put(R.id.ll_notification_channels, 34);
        sViewsWithIds.put(R.id.rl_notification_channels, 35);
        sViewsWithIds.put(R.id.iv_notification_channels, 36);
        sViewsWithIds.put(R.id.tv_notification_channels, 37);
        sViewsWithIds.put(R.id.ll_edit_component_names, 38);
        sViewsWithIds.put(R.id.rl_edit_component_names, 39);
        sViewsWithIds.put(R.id.iv_edit_component_names, 40);
        sViewsWithIds.put(R.id.tv_edit_component_names, 41);
        sViewsWithIds.put(R.id.ll_remove_facility, 42);
        sViewsWithIds.put(R.id.rl_remove_facility, 43);
        sViewsWithIds.put(R.id.iv_remove_facility, 44);
        sViewsWithIds.put(R.id.tv_remove_facility, 45);
        sViewsWithIds.put(R.id.ll_upload_document, 46);
        sViewsWithIds.put(R.id.rl_upload_document, 47);
        sViewsWithIds.put(R.id.iv_upload_document, 48);
        sViewsWithIds.put(R.id.tv_upload_document, 49);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the root view once and fills a 50-slot array. Tagged bound views land in
     * slots 0 to 9, and the id-only views listed in sViewsWithIds land in slots 10 to 49.
     */
    public FragmentNxgSystemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentNxgSystemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observer slots and must match the six cases in
        // onFieldChange and the slot indices used with updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.canhub.cropper.CropImageView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            );
        // Clearing the binding tags the layout put on the bound views keeps them from being mapped
        // again if the same views are bound later.
        this.ivDelete.setTag(null);
        this.ivFacility.setTag(null);
        this.ivFolder.setTag(null);
        this.ivMap.setTag(null);
        this.ivTakePicture.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swiperefresh.setTag(null);
        this.tvFacilityAddress.setTag(null);
        this.tvFacilityName.setTag(null);
        this.tvFacilityOwner.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Schedules the first full bind, so the views show the current view-model values without
        // waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 rather than OR-ing it is enough, because 0x100 is part of every mask in
        // executeBindings and so forces every view group to refresh.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a pending 0x100 from construction, means executeBindings still
        // has work to do.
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
        if (4 == variableId) {
            setFacilityDetailViewModel((at.calbedor.connect.viewModels.FacilityDetailViewModel) variable);
        }
        else if (13 == variableId) {
            setViewModel((at.calbedor.connect.viewModels.NxgSystemInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFacilityDetailViewModel(@Nullable at.calbedor.connect.viewModels.FacilityDetailViewModel FacilityDetailViewModel) {
        // Setting a new view model marks bit 0x40. That bit feeds the image masks 0x160 and 0x1e1,
        // so the image observer is re-registered against the new object.
        this.mFacilityDetailViewModel = FacilityDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable at.calbedor.connect.viewModels.NxgSystemInfoViewModel ViewModel) {
        // Bit 0x80 appears in every mask that reads this view model, so replacing it refreshes all
        // its LiveData-driven views and moves each observer to the new LiveData instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserRole((androidx.lifecycle.LiveData<at.calbedor.connect.model.UserRole>) object, fieldId);
            case 1 :
                return onChangeViewModelViewModelState((androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState>) object, fieldId);
            case 2 :
                return onChangeViewModelFacilityNameLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFacilityAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFacilityOwner((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFacilityDetailViewModelFacilityImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserRole(androidx.lifecycle.LiveData<at.calbedor.connect.model.UserRole> ViewModelUserRole, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, which maps to bit 0x1. Other ids
        // are ignored and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelState(androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> ViewModelViewModelState, int fieldId) {
        // Load-state change, bit 0x2, used only by the swipe-refresh mask 0x182.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacilityNameLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityNameLiveData, int fieldId) {
        // Facility name change, bit 0x4, mask 0x184.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacilityAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityAddress, int fieldId) {
        // Address change, bit 0x8. It drives both the address text and the map icon visibility
        // under mask 0x188.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacilityOwner(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityOwner, int fieldId) {
        // Owner change, bit 0x10, mask 0x190.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacilityDetailViewModelFacilityImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> FacilityDetailViewModelFacilityImage, int fieldId) {
        // Image change, bit 0x20. It is part of both 0x160, which draws the image, and 0x1e1,
        // which sets the delete icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a LiveData change that arrives
            // during the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelManagerVisible = 0;
        boolean isFacilityManager = false;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> facilityDetailViewModelFacilityImage = null;
        at.calbedor.connect.viewModels.ViewModelState viewModelViewModelStateGetValue = null;
        java.lang.String viewModelFacilityNameLiveDataGetValue = null;
        int viewModelFacilityInfosVisibility = 0;
        java.lang.String viewModelFacilityOwnerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityOwner = null;
        boolean isFacilityManagerWithImage = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityNameLiveData = null;
        int viewModelFacilityAddressVisibility = 0;
        android.graphics.Bitmap facilityDetailViewModelFacilityImageGetValue = null;
        at.calbedor.connect.viewModels.FacilityDetailViewModel facilityDetailViewModel = mFacilityDetailViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityAddress = null;
        java.lang.String viewModelFacilityAddressGetValue = null;
        androidx.lifecycle.LiveData<at.calbedor.connect.model.UserRole> viewModelUserRole = null;
        at.calbedor.connect.model.UserRole userRole = null;
        at.calbedor.connect.viewModels.NxgSystemInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<at.calbedor.connect.viewModels.ViewModelState> viewModelViewModelState = null;

        // Bits 0x100, 0x40 or 0x20 mean the image source or its value may have changed. With a
        // null detail view model the LiveData stays null, and the image value passed to the
        // adapter is null.
        if ((dirtyFlags & 0x160L) != 0) {

                if (facilityDetailViewModel != null) {
                    // read FacilityDetailViewModel.facilityImage
                    facilityDetailViewModelFacilityImage = facilityDetailViewModel.getFacilityImage();
                }
            // Slot 5 is kept observing the current image LiveData, so later image changes come
            // back as bit 0x20.
            updateLiveDataRegistration(5, facilityDetailViewModelFacilityImage);


                if (facilityDetailViewModelFacilityImage != null) {
                    // read FacilityDetailViewModel.facilityImage.getValue()
                    facilityDetailViewModelFacilityImageGetValue = facilityDetailViewModelFacilityImage.getValue();
                }
        }
        // Mask 0x1e1 covers the role, both view-model setters, the image and invalidateAll. The
        // delete icon depends on both role and image, so this block must run whenever either
        // changes.
        if ((dirtyFlags & 0x1e1L) != 0) {


                // read ViewModel.userRole
                viewModelUserRole = null;
                // With no view model, viewModelUserRole stays null, userRole stays null, and the
                // comparison below yields false, so the manager-only icons end up GONE.
                if (viewModel != null) {
                    // read ViewModel.userRole
                    viewModelUserRole = viewModel.getUserRole();
                }
            updateLiveDataRegistration(0, viewModelUserRole);


            if (viewModelUserRole != null) {
                // read ViewModel.userRole.getValue()
                userRole = viewModelUserRole.getValue();
            }


            // read ViewModel.userRole.getValue() == UserRole.FACILITY_MANAGER
            isFacilityManager = (userRole) == (at.calbedor.connect.model.UserRole.FACILITY_MANAGER);
        // Bit 0x1000 marks the manager branch. The block at 449 reads the image only when that bit
        // is set.
        if((dirtyFlags & 0x1e1L) != 0) {
            if(isFacilityManager) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Records which side the 0x181 group took. Its visibility value is computed just below, so
        // the folder and camera icons follow the role.
        if((dirtyFlags & 0x181L) != 0) {
            if(isFacilityManager) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }


            // read ViewModel.userRole.getValue() == UserRole.FACILITY_MANAGER ? View.VISIBLE : View.GONE
            viewModelManagerVisible = ((isFacilityManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x182L) != 0) {


                // read ViewModel.viewModelState
                viewModelViewModelState = null;
                // A null view model leaves the state value null, which is passed as-is to
                // bindViewModelState.
                if (viewModel != null) {
                    // read ViewModel.viewModelState
                    viewModelViewModelState = viewModel.getViewModelState();
                }
            updateLiveDataRegistration(1, viewModelViewModelState);


            if (viewModelViewModelState != null) {
                // read ViewModel.viewModelState.getValue()
                viewModelViewModelStateGetValue = viewModelViewModelState.getValue();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                // read ViewModel.facilityNameLiveData
                viewModelFacilityNameLiveData = null;
                // Null view model or null LiveData leaves the name null, and setText then receives
                // null.
                if (viewModel != null) {
                    // read ViewModel.facilityNameLiveData
                    viewModelFacilityNameLiveData = viewModel.getFacilityNameLiveData();
                }
            updateLiveDataRegistration(2, viewModelFacilityNameLiveData);


            if (viewModelFacilityNameLiveData != null) {
                // read ViewModel.facilityNameLiveData.getValue()
                viewModelFacilityNameLiveDataGetValue = viewModelFacilityNameLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                // read ViewModel.facilityAddress
                viewModelFacilityAddress = null;
                if (viewModel != null) {
                    // read ViewModel.facilityAddress
                    viewModelFacilityAddress = viewModel.getFacilityAddress();
                }
            updateLiveDataRegistration(3, viewModelFacilityAddress);


            if (viewModelFacilityAddress != null) {
                // read ViewModel.facilityAddress.getValue()
                viewModelFacilityAddressGetValue = viewModelFacilityAddress.getValue();
            }


            // read ViewModel.facilityAddress.getValue().length(), 0 for null
            int viewModelFacilityAddressGetValueLength = viewModelFacilityAddressGetValue != null ? viewModelFacilityAddressGetValue.length() : 0;


            // read ViewModel.facilityAddress.getValue().length() > 0
            boolean viewModelFacilityAddressGetValueLengthGt0 = (viewModelFacilityAddressGetValueLength) > (0);
        // Length 0 covers both a null and an empty address. For example, "" and null both give
        // GONE, and "Main St 1" gives VISIBLE, for both the address text and the map icon.
        if((dirtyFlags & 0x188L) != 0) {
            if(viewModelFacilityAddressGetValueLengthGt0) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }


            // read ViewModel.facilityAddress.getValue().length() > 0 ? View.VISIBLE : View.GONE
            viewModelFacilityAddressVisibility = ((viewModelFacilityAddressGetValueLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x190L) != 0) {


                // read ViewModel.facilityOwner
                viewModelFacilityOwner = null;
                if (viewModel != null) {
                    // read ViewModel.facilityOwner
                    viewModelFacilityOwner = viewModel.getFacilityOwner();
                }
            updateLiveDataRegistration(4, viewModelFacilityOwner);


            if (viewModelFacilityOwner != null) {
                // read ViewModel.facilityOwner.getValue()
                viewModelFacilityOwnerGetValue = viewModelFacilityOwner.getValue();
            }


            // read ViewModel.facilityOwner.getValue().length(), 0 for null
            int viewModelFacilityOwnerGetValueLength = viewModelFacilityOwnerGetValue != null ? viewModelFacilityOwnerGetValue.length() : 0;


            // read ViewModel.facilityOwner.getValue().length() > 0
            boolean viewModelFacilityOwnerGetValueLengthGt0 = (viewModelFacilityOwnerGetValueLength) > (0);
        // Same rule for the owner: a null or empty owner gives length 0, so tvFacilityOwner is
        // GONE. Any non-empty owner makes it VISIBLE.
        if((dirtyFlags & 0x190L) != 0) {
            if(viewModelFacilityOwnerGetValueLengthGt0) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }


            // read ViewModel.facilityOwner.getValue().length() > 0 ? View.VISIBLE : View.GONE
            viewModelFacilityInfosVisibility = ((viewModelFacilityOwnerGetValueLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only for a facility manager. isFacilityManagerWithImage starts as the plain test
        // that the image value is non-null, for example a manager with a loaded bitmap gives true.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (facilityDetailViewModel != null) {
                    // read FacilityDetailViewModel.facilityImage
                    facilityDetailViewModelFacilityImage = facilityDetailViewModel.getFacilityImage();
                }
            updateLiveDataRegistration(5, facilityDetailViewModelFacilityImage);


                if (facilityDetailViewModelFacilityImage != null) {
                    // read FacilityDetailViewModel.facilityImage.getValue()
                    facilityDetailViewModelFacilityImageGetValue = facilityDetailViewModelFacilityImage.getValue();
                }


                // read FacilityDetailViewModel.facilityImage.getValue() != null
                isFacilityManagerWithImage = (facilityDetailViewModelFacilityImageGetValue) != (null);
        }
        // Forces the flag false for non-managers, so a loaded image alone never shows the delete
        // icon.
        if ((dirtyFlags & 0x1e1L) != 0) {
            // the image only counts for a facility manager
            if (!isFacilityManager) {
                isFacilityManagerWithImage = false;
            }
        if((dirtyFlags & 0x1e1L) != 0) {
            if(isFacilityManagerWithImage) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        }

        // The delete icon is visible only when the role is facility manager and an image is
        // present. Otherwise it is GONE.
        if ((dirtyFlags & 0x1e1L) != 0) {

            this.ivDelete.setVisibility(((isFacilityManagerWithImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The image view is updated through the custom adapter with the raw bitmap, which may be
        // null.
        if ((dirtyFlags & 0x160L) != 0) {

            at.calbedor.connect.bindingAdapters.SystemInfoBindingAdapterKt.bindFacilityImage(this.ivFacility, facilityDetailViewModelFacilityImageGetValue);
        }
        // The folder and camera icons share one role-based visibility.
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivFolder.setVisibility(viewModelManagerVisible);
            this.ivTakePicture.setVisibility(viewModelManagerVisible);
        }
        // The map icon and the address text share the address visibility, so an empty address
        // hides both together.
        if ((dirtyFlags & 0x188L) != 0) {

            this.ivMap.setVisibility(viewModelFacilityAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacilityAddress, viewModelFacilityAddressGetValue);
            this.tvFacilityAddress.setVisibility(viewModelFacilityAddressVisibility);
        }
        // Loading state is applied to the swipe-refresh container through a custom adapter.
        if ((dirtyFlags & 0x182L) != 0) {

            at.calbedor.connect.bindingAdapters.ViewModelStateBindingAdapterKt.bindViewModelState(this.swiperefresh, viewModelViewModelStateGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacilityName, viewModelFacilityNameLiveDataGetValue);
        }
        // Owner text and its visibility are set together under one mask, so text and visibility
        // cannot drift apart.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacilityOwner, viewModelFacilityOwnerGetValue);
            this.tvFacilityOwner.setVisibility(viewModelFacilityInfosVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
