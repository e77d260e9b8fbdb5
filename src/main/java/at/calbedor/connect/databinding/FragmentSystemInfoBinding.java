/*
 * Holds typed references to every required child view of the fragment_system_info layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * child by its resource id in a fixed order and passes them all to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id, so an instance
 * exists only when all 45 child views were found. The fields are public and final, so holders of
 * the binding read views directly instead of repeating id lookups.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.canhub.cropper.CropImageView;

/**
 * Implements ViewBinding, so getRoot is the one method that hands the whole view tree to whatever
 * displays it; everything else in the type is plain view fields.
 */
public final class FragmentSystemInfoBinding implements ViewBinding {
  /**
   * This is the inflated root itself. It is private and exposed through getRoot, so its declared
   * type stays RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a view that bind has already
   * proved non-null. That is what makes the NonNull annotations hold for the life of the binding.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button cancelCrop;

  /**
   * This is a cropping widget from the com.canhub.cropper library, found by id like any platform
   * view. The layout must declare a view of this class under the cropImageView id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button finishCrop;

  /**
   * Each ImageView field comes from its own lookup in bind, and none is derived from another.
   * Adding or dropping one means changing the field, the constructor parameter, the assignment,
   * the lookup and the constructor call's argument list in step.
   */
  @NonNull
  public final ImageView ivChangeAuthorizedAccess;

  @NonNull
  public final ImageView ivChangeDisplayPassword;

  @NonNull
  public final ImageView ivChangeFacilityControls;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditComponentNames;

  @NonNull
  public final ImageView ivEditFacilityInfos;

  @NonNull
  public final ImageView ivFacility;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivNotificationChannels;

  @NonNull
  public final ImageView ivRemoveFacility;

  @NonNull
  public final ImageView ivTakePicture;

  /**
   * Many LinearLayout and RelativeLayout fields share a suffix with ImageView and TextView fields.
   * The binding records no parent-child relation between them, though: each is found independently
   * anywhere under the root.
   */
  @NonNull
  public final LinearLayout llChangeAuthorizedAccess;

  @NonNull
  public final LinearLayout llChangeDisplayPassword;

  @NonNull
  public final LinearLayout llChangeFacilityControls;

  @NonNull
  public final LinearLayout llContactInfos;

  @NonNull
  public final LinearLayout llDisplaySystemInfo;

  @NonNull
  public final LinearLayout llEditComponentNames;

  @NonNull
  public final LinearLayout llEditFacilityInfos;

  @NonNull
  public final LinearLayout llNotificationChannels;

  @NonNull
  public final LinearLayout llRemoveFacility;

  @NonNull
  public final RelativeLayout rlChangeAuthorizedAccess;

  @NonNull
  public final RelativeLayout rlChangeDisplayPassword;

  @NonNull
  public final RelativeLayout rlChangeFacilityControls;

  @NonNull
  public final RelativeLayout rlEditComponentNames;

  @NonNull
  public final RelativeLayout rlEditFacilityInfos;

  @NonNull
  public final RelativeLayout rlNotificationChannels;

  @NonNull
  public final RelativeLayout rlRemoveFacility;

  /**
   * This is the AndroidX SwipeRefreshLayout. The binding only keeps the reference and sets no
   * listener or refresh state on it.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout sysInfoContainer;

  @NonNull
  public final TextView tvChangeAuthorizedAccess;

  @NonNull
  public final TextView tvChangeDisplayPassword;

  @NonNull
  public final TextView tvChangeFacilityControls;

  @NonNull
  public final TextView tvEditComponentNames;

  @NonNull
  public final TextView tvEditFacilityInfos;

  @NonNull
  public final TextView tvFacilityAddress;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvFacilityOwner;

  @NonNull
  public final TextView tvNotificationChannels;

  @NonNull
  public final TextView tvRemoveFacility;

  /**
   * The constructor is private, so bind is the only way to build an instance. Parameters follow
   * the field names in alphabetical order, and many share a type, for example 13 ImageViews and 10
   * TextViews. The compiler therefore cannot catch two same-typed arguments swapped at the call in
   * bind, and such a swap would silently attach the wrong view to a field.
   */
  private FragmentSystemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button cancelCrop,
      @NonNull CropImageView cropImageView, @NonNull Button finishCrop,
      @NonNull ImageView ivChangeAuthorizedAccess, @NonNull ImageView ivChangeDisplayPassword,
      @NonNull ImageView ivChangeFacilityControls, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEditComponentNames, @NonNull ImageView ivEditFacilityInfos,
      @NonNull ImageView ivFacility, @NonNull ImageView ivFavorite, @NonNull ImageView ivFolder,
      @NonNull ImageView ivMap, @NonNull ImageView ivNotificationChannels,
      @NonNull ImageView ivRemoveFacility, @NonNull ImageView ivTakePicture,
      @NonNull LinearLayout llChangeAuthorizedAccess, @NonNull LinearLayout llChangeDisplayPassword,
      @NonNull LinearLayout llChangeFacilityControls, @NonNull LinearLayout llContactInfos,
      @NonNull LinearLayout llDisplaySystemInfo, @NonNull LinearLayout llEditComponentNames,
      @NonNull LinearLayout llEditFacilityInfos, @NonNull LinearLayout llNotificationChannels,
      @NonNull LinearLayout llRemoveFacility,
      @NonNull RelativeLayout rlChangeAuthorizedAccess,
      @NonNull RelativeLayout rlChangeDisplayPassword,
      @NonNull RelativeLayout rlChangeFacilityControls,
      @NonNull RelativeLayout rlEditComponentNames, @NonNull RelativeLayout rlEditFacilityInfos,
      @NonNull RelativeLayout rlNotificationChannels, @NonNull RelativeLayout rlRemoveFacility,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LinearLayout sysInfoContainer,
      @NonNull TextView tvChangeAuthorizedAccess, @NonNull TextView tvChangeDisplayPassword,
      @NonNull TextView tvChangeFacilityControls, @NonNull TextView tvEditComponentNames,
      @NonNull TextView tvEditFacilityInfos, @NonNull TextView tvFacilityAddress,
      @NonNull TextView tvFacilityName, @NonNull TextView tvFacilityOwner,
      @NonNull TextView tvNotificationChannels, @NonNull TextView tvRemoveFacility) {
    // These are plain reference copies with no checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelCrop = cancelCrop;
    this.cropImageView = cropImageView;
    this.finishCrop = finishCrop;
    this.ivChangeAuthorizedAccess = ivChangeAuthorizedAccess;
    this.ivChangeDisplayPassword = ivChangeDisplayPassword;
    this.ivChangeFacilityControls = ivChangeFacilityControls;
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
    this.llChangeAuthorizedAccess = llChangeAuthorizedAccess;
    this.llChangeDisplayPassword = llChangeDisplayPassword;
    this.llChangeFacilityControls = llChangeFacilityControls;
    this.llContactInfos = llContactInfos;
    this.llDisplaySystemInfo = llDisplaySystemInfo;
    this.llEditComponentNames = llEditComponentNames;
    this.llEditFacilityInfos = llEditFacilityInfos;
    this.llNotificationChannels = llNotificationChannels;
    this.llRemoveFacility = llRemoveFacility;
    this.rlChangeAuthorizedAccess = rlChangeAuthorizedAccess;
    this.rlChangeDisplayPassword = rlChangeDisplayPassword;
    this.rlChangeFacilityControls = rlChangeFacilityControls;
    this.rlEditComponentNames = rlEditComponentNames;
    this.rlEditFacilityInfos = rlEditFacilityInfos;
    this.rlNotificationChannels = rlNotificationChannels;
    this.rlRemoveFacility = rlRemoveFacility;
    this.swiperefresh = swiperefresh;
    this.sysInfoContainer = sysInfoContainer;
    this.tvChangeAuthorizedAccess = tvChangeAuthorizedAccess;
    this.tvChangeDisplayPassword = tvChangeDisplayPassword;
    this.tvChangeFacilityControls = tvChangeFacilityControls;
    this.tvEditComponentNames = tvEditComponentNames;
    this.tvEditFacilityInfos = tvEditFacilityInfos;
    this.tvFacilityAddress = tvFacilityAddress;
    this.tvFacilityName = tvFacilityName;
    this.tvFacilityOwner = tvFacilityOwner;
    this.tvNotificationChannels = tvNotificationChannels;
    this.tvRemoveFacility = tvRemoveFacility;
  }

  /**
   * Returns the same root given to the constructor, narrowed from View to RelativeLayout by the
   * covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to build layout parameters from, so the XML root's layout attributes are not
   * applied.
   */
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached by hand below. This keeps
    // root pointing at the layout's own root rather than at parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the exception from bind. By then the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree already holds the layout, such as one inflated elsewhere.
   * rootView must be a RelativeLayout. All lookups run before the final cast, so a root of the
   * wrong type with every id present fails with a ClassCastException only at the end.
   */
  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is how the error lines know what to report.
    int id;
    // This labeled block is a jump target: each failed lookup breaks out of it, skips the return,
    // and falls through to the error lines after the block. Lookups stop at the first miss. For
    // example, if both iv_delete and tv_name were absent, only iv_delete would be reported,
    // because it is checked earlier.
    missingId: {
      id = R.id.buttonContainer;
      // findChildViewById searches the children of rootView for the id and returns null when
      // nothing matches. The result takes the declared variable type, so a view with this id but
      // another class raises a ClassCastException instead of returning null.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelCrop;
      Button cancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (cancelCrop == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.finishCrop;
      Button finishCrop = ViewBindings.findChildViewById(rootView, id);
      if (finishCrop == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, not by view type or position in the
      // layout. That order decides which id is reported when several are missing.
      id = R.id.iv_change_authorized_access;
      ImageView ivChangeAuthorizedAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAuthorizedAccess == null) {
        break missingId;
      }

      id = R.id.iv_change_display_password;
      ImageView ivChangeDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeDisplayPassword == null) {
        break missingId;
      }

      id = R.id.iv_change_facility_controls;
      ImageView ivChangeFacilityControls = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFacilityControls == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit_component_names;
      ImageView ivEditComponentNames = ViewBindings.findChildViewById(rootView, id);
      if (ivEditComponentNames == null) {
        break missingId;
      }

      id = R.id.iv_edit_facility_infos;
      ImageView ivEditFacilityInfos = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFacilityInfos == null) {
        break missingId;
      }

      id = R.id.iv_facility;
      ImageView ivFacility = ViewBindings.findChildViewById(rootView, id);
      if (ivFacility == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_notification_channels;
      ImageView ivNotificationChannels = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationChannels == null) {
        break missingId;
      }

      id = R.id.iv_remove_facility;
      ImageView ivRemoveFacility = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFacility == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_change_authorized_access;
      LinearLayout llChangeAuthorizedAccess = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAuthorizedAccess == null) {
        break missingId;
      }

      id = R.id.ll_change_display_password;
      LinearLayout llChangeDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangeDisplayPassword == null) {
        break missingId;
      }

      id = R.id.ll_change_facility_controls;
      LinearLayout llChangeFacilityControls = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFacilityControls == null) {
        break missingId;
      }

      id = R.id.ll_contact_infos;
      LinearLayout llContactInfos = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfos == null) {
        break missingId;
      }

      id = R.id.ll_display_system_info;
      LinearLayout llDisplaySystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySystemInfo == null) {
        break missingId;
      }

      id = R.id.ll_edit_component_names;
      LinearLayout llEditComponentNames = ViewBindings.findChildViewById(rootView, id);
      if (llEditComponentNames == null) {
        break missingId;
      }

      id = R.id.ll_edit_facility_infos;
      LinearLayout llEditFacilityInfos = ViewBindings.findChildViewById(rootView, id);
      if (llEditFacilityInfos == null) {
        break missingId;
      }

      id = R.id.ll_notification_channels;
      LinearLayout llNotificationChannels = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationChannels == null) {
        break missingId;
      }

      id = R.id.ll_remove_facility;
      LinearLayout llRemoveFacility = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveFacility == null) {
        break missingId;
      }

      // Each RelativeLayout is a separate required view. Binding fails if any of the seven is
      // absent, even when the ImageView and TextView sharing its suffix are present.
      id = R.id.rl_change_authorized_access;
      RelativeLayout rlChangeAuthorizedAccess = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeAuthorizedAccess == null) {
        break missingId;
      }

      id = R.id.rl_change_display_password;
      RelativeLayout rlChangeDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeDisplayPassword == null) {
        break missingId;
      }

      id = R.id.rl_change_facility_controls;
      RelativeLayout rlChangeFacilityControls = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeFacilityControls == null) {
        break missingId;
      }

      id = R.id.rl_edit_component_names;
      RelativeLayout rlEditComponentNames = ViewBindings.findChildViewById(rootView, id);
      if (rlEditComponentNames == null) {
        break missingId;
      }

      id = R.id.rl_edit_facility_infos;
      RelativeLayout rlEditFacilityInfos = ViewBindings.findChildViewById(rootView, id);
      if (rlEditFacilityInfos == null) {
        break missingId;
      }

      id = R.id.rl_notification_channels;
      RelativeLayout rlNotificationChannels = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationChannels == null) {
        break missingId;
      }

      id = R.id.rl_remove_facility;
      RelativeLayout rlRemoveFacility = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveFacility == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.sysInfoContainer;
      LinearLayout sysInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_authorized_access;
      TextView tvChangeAuthorizedAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAuthorizedAccess == null) {
        break missingId;
      }

      id = R.id.tv_change_display_password;
      TextView tvChangeDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDisplayPassword == null) {
        break missingId;
      }

      id = R.id.tv_change_facility_controls;
      TextView tvChangeFacilityControls = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFacilityControls == null) {
        break missingId;
      }

      id = R.id.tv_edit_component_names;
      TextView tvEditComponentNames = ViewBindings.findChildViewById(rootView, id);
      if (tvEditComponentNames == null) {
        break missingId;
      }

      id = R.id.tv_edit_facility_infos;
      TextView tvEditFacilityInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFacilityInfos == null) {
        break missingId;
      }

      id = R.id.tv_facility_address;
      TextView tvFacilityAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityAddress == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_facility_owner;
      TextView tvFacilityOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityOwner == null) {
        break missingId;
      }

      id = R.id.tv_notification_channels;
      TextView tvNotificationChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannels == null) {
        break missingId;
      }

      // This is the last lookup, and reaching it means every earlier check passed, since each
      // failure leaves the block immediately.
      id = R.id.tv_remove_facility;
      TextView tvRemoveFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFacility == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded, so every argument is non-null. The remaining
      // check is the cast of rootView, which throws a ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentSystemInfoBinding((RelativeLayout) rootView, buttonContainer, cancelCrop,
          cropImageView, finishCrop, ivChangeAuthorizedAccess, ivChangeDisplayPassword,
          ivChangeFacilityControls, ivDelete, ivEditComponentNames, ivEditFacilityInfos,
          ivFacility, ivFavorite, ivFolder, ivMap, ivNotificationChannels, ivRemoveFacility,
          ivTakePicture, llChangeAuthorizedAccess, llChangeDisplayPassword,
          llChangeFacilityControls, llContactInfos, llDisplaySystemInfo, llEditComponentNames,
          llEditFacilityInfos, llNotificationChannels, llRemoveFacility, rlChangeAuthorizedAccess,
          rlChangeDisplayPassword, rlChangeFacilityControls, rlEditComponentNames,
          rlEditFacilityInfos, rlNotificationChannels, rlRemoveFacility, swiperefresh,
          sysInfoContainer, tvChangeAuthorizedAccess, tvChangeDisplayPassword,
          tvChangeFacilityControls, tvEditComponentNames, tvEditFacilityInfos, tvFacilityAddress,
          tvFacilityName, tvFacilityOwner, tvNotificationChannels, tvRemoveFacility);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName turns that
    // id into the full package:type/entry name, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
