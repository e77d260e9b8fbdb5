/*
 * Binds the screen for entering a new password, holding the confirm button, the new-password and
 * repeat inputs, and the text-input layout around each input. inflate builds the layout unattached
 * and passes its root to bind. bind looks up all five views in a fixed order and either returns a
 * fully populated binding or throws naming the first absent view. Every field is required, so
 * after construction none of them is null.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordEnterNewPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btChangePasswordAndLogin;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordRepeat;

  @NonNull
  public final TextInputLayout tlNewPassword;

  @NonNull
  public final TextInputLayout tlNewPasswordRepeat;

  /**
   * Private; bind is the only caller and has checked each view for null before calling it.
   */
  private ActivityForgotPasswordEnterNewPasswordBinding(@NonNull View rootView,
      @NonNull Button btChangePasswordAndLogin, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etNewPasswordRepeat, @NonNull TextInputLayout tlNewPassword,
      @NonNull TextInputLayout tlNewPasswordRepeat) {
    this.rootView = rootView;
    this.btChangePasswordAndLogin = btChangePasswordAndLogin;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordRepeat = etNewPasswordRepeat;
    this.tlNewPassword = tlNewPassword;
    this.tlNewPasswordRepeat = tlNewPasswordRepeat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordEnterNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordEnterNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind works on the bare tree; when attachToParent
    // is true it is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password_enter_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordEnterNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing view jump straight to the error code below with id
    // still set to the lookup that failed; e.g. if only tl_new_password_repeat is absent, the four
    // earlier lookups pass and the message names that last id.
    missingId: {
      id = R.id.bt_change_password_and_login;
      Button btChangePasswordAndLogin = ViewBindings.findChildViewById(rootView, id);
      if (btChangePasswordAndLogin == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_repeat;
      TextInputEditText etNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.tl_new_password;
      TextInputLayout tlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPassword == null) {
        break missingId;
      }

      id = R.id.tl_new_password_repeat;
      TextInputLayout tlNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPasswordRepeat == null) {
        break missingId;
      }

      return new ActivityForgotPasswordEnterNewPasswordBinding(rootView,
          btChangePasswordAndLogin, etNewPassword, etNewPasswordRepeat, tlNewPassword,
          tlNewPasswordRepeat);
    }
    // The resource name replaces a bare integer id in the message, so the missing view can be
    // found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
