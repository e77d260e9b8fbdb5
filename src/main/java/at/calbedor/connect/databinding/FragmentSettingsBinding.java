/*
 * Holds typed references to the views of the fragment_settings layout so callers can reach each
 * widget without repeated id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds every required child by id and throws a NullPointerException naming the
 * first one that is missing. Otherwise it passes all of them to the private constructor. The
 * resulting object does not change: each reference is final and set once at binding time, and the
 * root is exposed through getRoot.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.canhub.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can call getRoot on any binding. Each field's declared
 * type is also the target of the cast when bind assigns the result of findChildViewById, so a
 * layout widget of another class fails inside bind with a ClassCastException rather than later.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * LinearLayout, so the top-level element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id. None is null
   * after construction, because bind aborts on the first missing id.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button cancelCrop;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button finishCrop;

  /**
   * The settings rows come as sets of ivX, ivXIndicator, llX and tvX fields: account managers,
   * change password, change username, delete account, edit contact information, edit user profile
   * and register facility. Adding a row means adding the ids to the layout, plus a field, a
   * constructor parameter, a lookup in bind and a constructor argument for each view.
   */
  @NonNull
  public final ImageView ivAccountManagers;

  @NonNull
  public final ImageView ivAccountManagersIndicator;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivChangePasswordIndicator;

  @NonNull
  public final ImageView ivChangeUsername;

  @NonNull
  public final ImageView ivChangeUsernameIndicator;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final ImageView ivDeleteAccountIndicator;

  @NonNull
  public final ImageView ivEditContactInformation;

  @NonNull
  public final ImageView ivEditContactInformationIndicator;

  @NonNull
  public final ImageView ivEditUserProfile;

  @NonNull
  public final ImageView ivEditUserProfileIndicator;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed as CircleImageView rather than ImageView, so the layout element with id
   * iv_profile_picture must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivProfilePicture;

  @NonNull
  public final ImageView ivRegisterFacility;

  @NonNull
  public final ImageView ivRegisterFacilityIndicator;

  @NonNull
  public final LinearLayout llAccountManagers;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llChangeUsername;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llEditContactInformation;

  @NonNull
  public final LinearLayout llEditUserProfile;

  @NonNull
  public final LinearLayout llRegisterFacility;

  /**
   * bind only checks that both radio buttons exist and sets no checked state. Any choice between
   * them is made by code that uses this binding.
   */
  @NonNull
  public final RadioButton rbCelsius;

  @NonNull
  public final RadioButton rbFahrenheit;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * SwitchCompat is the androidx.appcompat class, so the layout must declare that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat swError;

  @NonNull
  public final SwitchCompat swInfos;

  @NonNull
  public final SwitchCompat swWarning;

  /**
   * The id here is the single word swiperefresh, unlike the snake_case ids used for most other
   * views.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvAccountManagers;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangeUsername;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEditContactInformation;

  @NonNull
  public final TextView tvEditUserProfile;

  /**
   * tvLang and tvLanguage come from two distinct ids, tv_lang and tv_language. Both are TextView,
   * so mixing them up in calling code still compiles but updates the wrong view.
   */
  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvRegisterFacility;

  /**
   * Only bind calls this constructor, and its parameter order must match bind's argument list
   * exactly. Many neighbouring parameters share a type, so swapping two of them compiles but wires
   * the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button cancelCrop,
      @NonNull CropImageView cropImageView, @NonNull Button finishCrop,
      @NonNull ImageView ivAccountManagers, @NonNull ImageView ivAccountManagersIndicator,
      @NonNull ImageView ivCamera, @NonNull ImageView ivChangePassword,
      @NonNull ImageView ivChangePasswordIndicator, @NonNull ImageView ivChangeUsername,
      @NonNull ImageView ivChangeUsernameIndicator, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeleteAccount, @NonNull ImageView ivDeleteAccountIndicator,
      @NonNull ImageView ivEditContactInformation,
      @NonNull ImageView ivEditContactInformationIndicator, @NonNull ImageView ivEditUserProfile,
      @NonNull ImageView ivEditUserProfileIndicator, @NonNull ImageView ivFolder,
      @NonNull CircleImageView ivProfilePicture, @NonNull ImageView ivRegisterFacility,
      @NonNull ImageView ivRegisterFacilityIndicator, @NonNull LinearLayout llAccountManagers,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llChangeUsername,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llEditContactInformation,
      @NonNull LinearLayout llEditUserProfile, @NonNull LinearLayout llRegisterFacility,
      @NonNull RadioButton rbCelsius, @NonNull RadioButton rbFahrenheit,
      @NonNull LinearLayout settingsContainer, @NonNull SwitchCompat swError,
      @NonNull SwitchCompat swInfos, @NonNull SwitchCompat swWarning,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView tvAccountManagers,
      @NonNull TextView tvAddress, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChangeUsername, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvEditContactInformation, @NonNull TextView tvEditUserProfile,
      @NonNull TextView tvLang, @NonNull TextView tvLanguage,
      @NonNull TextView tvRegisterFacility) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelCrop = cancelCrop;
    this.cropImageView = cropImageView;
    this.finishCrop = finishCrop;
    this.ivAccountManagers = ivAccountManagers;
    this.ivAccountManagersIndicator = ivAccountManagersIndicator;
    this.ivCamera = ivCamera;
    this.ivChangePassword = ivChangePassword;
    this.ivChangePasswordIndicator = ivChangePasswordIndicator;
    this.ivChangeUsername = ivChangeUsername;
    this.ivChangeUsernameIndicator = ivChangeUsernameIndicator;
    this.ivDelete = ivDelete;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivDeleteAccountIndicator = ivDeleteAccountIndicator;
    this.ivEditContactInformation = ivEditContactInformation;
    this.ivEditContactInformationIndicator = ivEditContactInformationIndicator;
    this.ivEditUserProfile = ivEditUserProfile;
    this.ivEditUserProfileIndicator = ivEditUserProfileIndicator;
    this.ivFolder = ivFolder;
    this.ivProfilePicture = ivProfilePicture;
    this.ivRegisterFacility = ivRegisterFacility;
    this.ivRegisterFacilityIndicator = ivRegisterFacilityIndicator;
    this.llAccountManagers = llAccountManagers;
    this.llChangePassword = llChangePassword;
    this.llChangeUsername = llChangeUsername;
    this.llDeleteAccount = llDeleteAccount;
    this.llEditContactInformation = llEditContactInformation;
    this.llEditUserProfile = llEditUserProfile;
    this.llRegisterFacility = llRegisterFacility;
    this.rbCelsius = rbCelsius;
    this.rbFahrenheit = rbFahrenheit;
    this.settingsContainer = settingsContainer;
    this.swError = swError;
    this.swInfos = swInfos;
    this.swWarning = swWarning;
    this.swiperefresh = swiperefresh;
    this.tvAccountManagers = tvAccountManagers;
    this.tvAddress = tvAddress;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeUsername = tvChangeUsername;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEditContactInformation = tvEditContactInformation;
    this.tvEditUserProfile = tvEditUserProfile;
    this.tvLang = tvLang;
    this.tvLanguage = tvLanguage;
    this.tvRegisterFacility = tvRegisterFacility;
  }

  /**
   * Satisfies ViewBinding; returns the view that was passed to bind, the same instance on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching. The root then gets no layout params
   * from a parent until some caller adds it to one.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though
   * attaching is done separately below.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the inflated root itself rather than the parent,
    // because bind needs the root. Attaching, when requested, is then done by hand.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If a required child is missing, bind throws
    // after the view is already attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it has the same ids and view classes as
   * this layout and a LinearLayout root.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with a single
    // break, skipping the constructor. The block ends in a return, so code after it runs only
    // after a break.
    missingId: {
      id = R.id.buttonContainer;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no view has the id.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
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

      id = R.id.iv_account_managers;
      ImageView ivAccountManagers = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManagers == null) {
        break missingId;
      }

      id = R.id.iv_account_managers_indicator;
      ImageView ivAccountManagersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManagersIndicator == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_change_password;
      ImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.iv_change_password_indicator;
      ImageView ivChangePasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePasswordIndicator == null) {
        break missingId;
      }

      id = R.id.iv_change_username;
      ImageView ivChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeUsername == null) {
        break missingId;
      }

      id = R.id.iv_change_username_indicator;
      ImageView ivChangeUsernameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeUsernameIndicator == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_account;
      ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.iv_delete_account_indicator;
      ImageView ivDeleteAccountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountIndicator == null) {
        break missingId;
      }

      id = R.id.iv_edit_contact_information;
      ImageView ivEditContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditContactInformation == null) {
        break missingId;
      }

      id = R.id.iv_edit_contact_information_indicator;
      ImageView ivEditContactInformationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivEditContactInformationIndicator == null) {
        break missingId;
      }

      id = R.id.iv_edit_user_profile;
      ImageView ivEditUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_edit_user_profile_indicator;
      ImageView ivEditUserProfileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserProfileIndicator == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      // The assignment to a CircleImageView local casts the result, so a plain ImageView under
      // this id throws a ClassCastException here instead of breaking to the error path.
      CircleImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_register_facility;
      ImageView ivRegisterFacility = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterFacility == null) {
        break missingId;
      }

      id = R.id.iv_register_facility_indicator;
      ImageView ivRegisterFacilityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterFacilityIndicator == null) {
        break missingId;
      }

      id = R.id.ll_account_managers;
      LinearLayout llAccountManagers = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManagers == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_change_username;
      LinearLayout llChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUsername == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_edit_contact_information;
      LinearLayout llEditContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (llEditContactInformation == null) {
        break missingId;
      }

      id = R.id.ll_edit_user_profile;
      LinearLayout llEditUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (llEditUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_register_facility;
      LinearLayout llRegisterFacility = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterFacility == null) {
        break missingId;
      }

      id = R.id.rb_celsius;
      // Only the existence and class of both radio buttons are checked; their checked state and
      // grouping are left as inflated.
      RadioButton rbCelsius = ViewBindings.findChildViewById(rootView, id);
      if (rbCelsius == null) {
        break missingId;
      }

      id = R.id.rb_fahrenheit;
      RadioButton rbFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rbFahrenheit == null) {
        break missingId;
      }

      // settingsContainer and buttonContainer are looked up like any other child, so both must
      // exist even when the calling code keeps one of them hidden.
      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.sw_error;
      SwitchCompat swError = ViewBindings.findChildViewById(rootView, id);
      if (swError == null) {
        break missingId;
      }

      id = R.id.sw_infos;
      SwitchCompat swInfos = ViewBindings.findChildViewById(rootView, id);
      if (swInfos == null) {
        break missingId;
      }

      id = R.id.sw_warning;
      SwitchCompat swWarning = ViewBindings.findChildViewById(rootView, id);
      if (swWarning == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // SwipeRefreshLayout comes from androidx.swiperefreshlayout; the layout element must be that
      // class or a subclass for this assignment to succeed.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_account_managers;
      TextView tvAccountManagers = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagers == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_username;
      TextView tvChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUsername == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_information;
      TextView tvEditContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_profile;
      TextView tvEditUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUserProfile == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_register_facility;
      // This is the last required lookup; control reaches the constructor call only after every
      // lookup above has returned a non-null view.
      TextView tvRegisterFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFacility == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentSettingsBinding((LinearLayout) rootView, buttonContainer, cancelCrop,
          cropImageView, finishCrop, ivAccountManagers, ivAccountManagersIndicator, ivCamera,
          ivChangePassword, ivChangePasswordIndicator, ivChangeUsername, ivChangeUsernameIndicator,
          ivDelete, ivDeleteAccount, ivDeleteAccountIndicator, ivEditContactInformation,
          ivEditContactInformationIndicator, ivEditUserProfile, ivEditUserProfileIndicator, ivFolder,
          ivProfilePicture, ivRegisterFacility, ivRegisterFacilityIndicator, llAccountManagers,
          llChangePassword, llChangeUsername, llDeleteAccount, llEditContactInformation,
          llEditUserProfile, llRegisterFacility, rbCelsius, rbFahrenheit, settingsContainer,
          swError, swInfos, swWarning, swiperefresh, tvAccountManagers, tvAddress, tvChangePassword,
          tvChangeUsername, tvDeleteAccount, tvEditContactInformation, tvEditUserProfile, tvLang,
          tvLanguage, tvRegisterFacility);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into the qualified form package:type/entry, for example
    // at.calbedor.connect:id/tv_lang if tv_lang were the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
