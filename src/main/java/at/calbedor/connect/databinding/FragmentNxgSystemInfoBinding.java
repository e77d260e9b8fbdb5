/*
 * Binds the views of the fragment_nxg_system_info layout to a Java object that Android data
 * binding can drive. It keeps one final reference per view with an id in that layout, plus two
 * @Bindable view-model slots that the layout expressions can read. The static inflate overloads
 * build the view tree from the layout resource, and the bind overloads wrap a view that already
 * exists. Both routes must run before any field is read, because the view references are filled
 * only by the constructor those paths reach. The two view-model setters are abstract, so a
 * concrete subclass decides how assigning a model triggers rebinding.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.FacilityDetailViewModel;
import at.calbedor.connect.viewModels.NxgSystemInfoViewModel;

import com.canhub.cropper.CropImageView;

/**
 * Abstract on purpose: the base keeps the view references and the getters, and a concrete subclass
 * supplies the setters and the binding logic.
 */
public abstract class FragmentNxgSystemInfoBinding extends ViewDataBinding {
  @NonNull public final LinearLayout buttonContainer;

  @NonNull public final Button cancelCrop;

  @NonNull public final CropImageView cropImageView;

  @NonNull public final Button finishCrop;

  @NonNull public final ImageView ivChangeAuthorizedAccess;

  @NonNull public final ImageView ivChangeDisplayPassword;

  @NonNull public final ImageView ivControls;

  @NonNull public final ImageView ivDelete;

  @NonNull public final ImageView ivEditComponentNames;

  @NonNull public final ImageView ivEditFacilityInfos;

  @NonNull public final ImageView ivFacility;

  @NonNull public final ImageView ivFavorite;

  @NonNull public final ImageView ivFolder;

  @NonNull public final ImageView ivMap;

  @NonNull public final ImageView ivNotificationChannels;

  @NonNull public final ImageView ivRemoveFacility;

  @NonNull public final ImageView ivTakePicture;

  @NonNull public final ImageView ivUploadDocument;

  @NonNull public final LinearLayout llChangeAuthorizedAccess;

  @NonNull public final LinearLayout llChangeDisplayPassword;

  @NonNull public final LinearLayout llContactInfos;

  @NonNull public final LinearLayout llControls;

  @NonNull public final LinearLayout llDisplaySystemInfo;

  @NonNull public final LinearLayout llEditComponentNames;

  @NonNull public final LinearLayout llEditFacilityInfos;

  @NonNull public final LinearLayout llNotificationChannels;

  @NonNull public final LinearLayout llRemoveFacility;

  @NonNull public final LinearLayout llUploadDocument;

  @NonNull public final RelativeLayout rlChangeAuthorizedAccess;

  @NonNull public final RelativeLayout rlChangeDisplayPassword;

  @NonNull public final RelativeLayout rlControls;

  @NonNull public final RelativeLayout rlEditComponentNames;

  @NonNull public final RelativeLayout rlEditFacilityInfos;

  @NonNull public final RelativeLayout rlNotificationChannels;

  @NonNull public final RelativeLayout rlRemoveFacility;

  @NonNull public final RelativeLayout rlUploadDocument;

  /**
   * Exposed like the other views so the hosting screen can attach a refresh listener or toggle the
   * refreshing indicator directly.
   */
  @NonNull public final SwipeRefreshLayout swiperefresh;

  @NonNull public final LinearLayout sysInfoContainer;

  @NonNull public final TextView tvChangeAuthorizedAccess;

  @NonNull public final TextView tvChangeDisplayPassword;

  @NonNull public final TextView tvControls;

  @NonNull public final TextView tvEditComponentNames;

  @NonNull public final TextView tvEditFacilityInfos;

  @NonNull public final TextView tvFacilityAddress;

  @NonNull public final TextView tvFacilityName;

  @NonNull public final TextView tvFacilityOwner;

  @NonNull public final TextView tvNotificationChannels;

  @NonNull public final TextView tvRemoveFacility;

  @NonNull public final TextView tvUploadDocument;

  @Bindable
  protected NxgSystemInfoViewModel mViewModel;

  /**
   * Second model slot, tracked separately from mViewModel, so one binding can draw on two view
   * models at once; null until its setter runs.
   */
  @Bindable
  protected FacilityDetailViewModel mFacilityDetailViewModel;

  /**
   * Protected because only the binding machinery and its subclasses create instances; the view
   * arguments arrive already looked up by id from the inflated layout.
   */
  protected FragmentNxgSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, Button cancelCrop, CropImageView cropImageView,
      Button finishCrop, ImageView ivChangeAuthorizedAccess, ImageView ivChangeDisplayPassword,
      ImageView ivControls, ImageView ivDelete, ImageView ivEditComponentNames,
      ImageView ivEditFacilityInfos, ImageView ivFacility, ImageView ivFavorite, ImageView ivFolder,
      ImageView ivMap, ImageView ivNotificationChannels, ImageView ivRemoveFacility,
      ImageView ivTakePicture, ImageView ivUploadDocument, LinearLayout llChangeAuthorizedAccess,
      LinearLayout llChangeDisplayPassword, LinearLayout llContactInfos, LinearLayout llControls,
      LinearLayout llDisplaySystemInfo, LinearLayout llEditComponentNames,
      LinearLayout llEditFacilityInfos, LinearLayout llNotificationChannels,
      LinearLayout llRemoveFacility, LinearLayout llUploadDocument,
      RelativeLayout rlChangeAuthorizedAccess, RelativeLayout rlChangeDisplayPassword,
      RelativeLayout rlControls, RelativeLayout rlEditComponentNames,
      RelativeLayout rlEditFacilityInfos, RelativeLayout rlNotificationChannels,
      RelativeLayout rlRemoveFacility, RelativeLayout rlUploadDocument,
      SwipeRefreshLayout swiperefresh, LinearLayout sysInfoContainer,
      TextView tvChangeAuthorizedAccess, TextView tvChangeDisplayPassword, TextView tvControls,
      TextView tvEditComponentNames, TextView tvEditFacilityInfos, TextView tvFacilityAddress,
      TextView tvFacilityName, TextView tvFacilityOwner, TextView tvNotificationChannels,
      TextView tvRemoveFacility, TextView tvUploadDocument) {
    // Must come first, as Java requires; _localFieldCount tells ViewDataBinding how many
    // observable local fields it has to track for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one copies of the arguments; no null checks are made, so the @NonNull guarantee
    // rests on the caller passing views that exist in the layout.
    this.buttonContainer = buttonContainer;
    this.cancelCrop = cancelCrop;
    this.cropImageView = cropImageView;
    this.finishCrop = finishCrop;
    this.ivChangeAuthorizedAccess = ivChangeAuthorizedAccess;
    this.ivChangeDisplayPassword = ivChangeDisplayPassword;
    this.ivControls = ivControls;
    this.ivDelete = ivDelete;
    this.ivEditComponentNames = ivEditComponentNames;
    this.ivEditFacilityInfos = ivEditFacilityInfos;
    this.ivFacility = ivFacility;
    this.ivFavorite = ivFavorite;
    this.ivFolder = ivFolder;
    this.ivMap = ivMap;
    this.ivNotificationChannels = ivNotificationChannels;
    this.ivRemoveFacility = ivRemoveFacility;
    this.ivTakePicture = ivTakePicture;
    this.ivUploadDocument = ivUploadDocument;
    this.llChangeAuthorizedAccess = llChangeAuthorizedAccess;
    this.llChangeDisplayPassword = llChangeDisplayPassword;
    this.llContactInfos = llContactInfos;
    this.llControls = llControls;
    this.llDisplaySystemInfo = llDisplaySystemInfo;
    this.llEditComponentNames = llEditComponentNames;
    this.llEditFacilityInfos = llEditFacilityInfos;
    this.llNotificationChannels = llNotificationChannels;
    this.llRemoveFacility = llRemoveFacility;
    this.llUploadDocument = llUploadDocument;
    this.rlChangeAuthorizedAccess = rlChangeAuthorizedAccess;
    this.rlChangeDisplayPassword = rlChangeDisplayPassword;
    this.rlControls = rlControls;
    this.rlEditComponentNames = rlEditComponentNames;
    this.rlEditFacilityInfos = rlEditFacilityInfos;
    this.rlNotificationChannels = rlNotificationChannels;
    this.rlRemoveFacility = rlRemoveFacility;
    this.rlUploadDocument = rlUploadDocument;
    this.swiperefresh = swiperefresh;
    this.sysInfoContainer = sysInfoContainer;
    this.tvChangeAuthorizedAccess = tvChangeAuthorizedAccess;
    this.tvChangeDisplayPassword = tvChangeDisplayPassword;
    this.tvControls = tvControls;
    this.tvEditComponentNames = tvEditComponentNames;
    this.tvEditFacilityInfos = tvEditFacilityInfos;
    this.tvFacilityAddress = tvFacilityAddress;
    this.tvFacilityName = tvFacilityName;
    this.tvFacilityOwner = tvFacilityOwner;
    this.tvNotificationChannels = tvNotificationChannels;
    this.tvRemoveFacility = tvRemoveFacility;
    this.tvUploadDocument = tvUploadDocument;
  }

  /**
   * Left abstract so the subclass can store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable NxgSystemInfoViewModel viewModel);

  @Nullable
  public NxgSystemInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, but for the second, independent model slot.
   */
  public abstract void setFacilityDetailViewModel(
      @Nullable FacilityDetailViewModel facilityDetailViewModel);

  @Nullable
  public FacilityDetailViewModel getFacilityDetailViewModel() {
    return mFacilityDetailViewModel;
  }

  @NonNull
  public static FragmentNxgSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which may be null if none
    // was configured, and passes it to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout resource; with a non-null root and attachToRoot
    // false, as is typical in a fragment's onCreateView, the view takes its layout params from
    // root but is not added to it.
    return ViewDataBinding.<FragmentNxgSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_nxg_system_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNxgSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path for inflating with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root with attachToRoot false gives the layout's root view no parent-derived
    // layout params until it is later added to a container.
    return ViewDataBinding.<FragmentNxgSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_nxg_system_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view that has already been inflated, for example one returned from a fragment's
   * onCreateView, instead of inflating the layout again.
   */
  public static FragmentNxgSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgSystemInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because ViewDataBinding.bind is given this class's own layout id; the view
    // passed in must therefore come from fragment_nxg_system_info.
    return (FragmentNxgSystemInfoBinding)bind(bindingComponent, view, R.layout.fragment_nxg_system_info);
  }
}
