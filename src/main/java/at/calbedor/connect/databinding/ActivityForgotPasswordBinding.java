/*
 * Binds the forgot-password screen by inflating its layout, finding a request button, an email
 * input with its surrounding text-input layout, and two back-to-login views, and exposing them as
 * final fields. Callers either call inflate, which builds the view tree and passes its root to
 * bind, or call bind on a tree they already have; both paths end in the same lookup. The fields
 * are set once in the private constructor and never change. A missing required view makes bind
 * throw rather than return a partly filled object.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btRequestMail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final View ivBackToLogin;

  @NonNull
  public final RelativeLayout rlBackToLogin;

  @NonNull
  public final TextInputLayout tlEmail;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument.
   */
  private ActivityForgotPasswordBinding(@NonNull View rootView, @NonNull Button btRequestMail,
      @NonNull TextInputEditText etEmail, @NonNull View ivBackToLogin,
      @NonNull RelativeLayout rlBackToLogin, @NonNull TextInputLayout tlEmail) {
    this.rootView = rootView;
    this.btRequestMail = btRequestMail;
    this.etEmail = etEmail;
    this.ivBackToLogin = ivBackToLogin;
    this.rlBackToLogin = rlBackToLogin;
    this.tlEmail = tlEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being added to it; the add happens on the next line only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first view not found;
    // e.g. if bt_request_mail is found but et_email is not, the break fires with id equal to
    // R.id.et_email and the later views are never searched.
    missingId: {
      id = R.id.bt_request_mail;
      Button btRequestMail = ViewBindings.findChildViewById(rootView, id);
      if (btRequestMail == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_back_to_login;
      View ivBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToLogin == null) {
        break missingId;
      }

      id = R.id.rl_back_to_login;
      RelativeLayout rlBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlBackToLogin == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding(rootView, btRequestMail, etEmail,
          ivBackToLogin, rlBackToLogin, tlEmail);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
