/*
 * Binds the login screen: two text inputs, the sign-in button, the form and container layouts, a
 * progress indicator, and the password-lost, register and version labels. inflate produces the
 * RelativeLayout root and bind fills every field in one pass, so a binding either has all eleven
 * views or is never created. The root is stored twice, as rootView returned by getRoot and as
 * loginContainer, so both names reach the same object.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  /**
   * Same object as the root view; it is set in bind from rootView rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final CircleProgressBar loginProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlLogoContainer;

  @NonNull
  public final TextView tvPasswordLost;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; only bind calls it, after every looked-up argument has passed a null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout emailLoginForm, @NonNull Button emailSignInButton,
      @NonNull RelativeLayout loginContainer, @NonNull CircleProgressBar loginProgress,
      @NonNull EditText password, @NonNull RelativeLayout rlBottomContainer,
      @NonNull RelativeLayout rlLogoContainer, @NonNull TextView tvPasswordLost,
      @NonNull TextView tvRegister, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.loginContainer = loginContainer;
    this.loginProgress = loginProgress;
    this.password = password;
    this.rlBottomContainer = rlBottomContainer;
    this.rlLogoContainer = rlLogoContainer;
    this.tvPasswordLost = tvPasswordLost;
    this.tvRegister = tvRegister;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes parent's layout params; it is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; e.g. with email present but
    // email_login_form missing, id equals R.id.email_login_form at the break and none of the later
    // views is searched.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      // The root view itself is the login container
      RelativeLayout loginContainer = (RelativeLayout) rootView;

      // Because loginContainer is the root, no id is assigned for it and no check is needed, while
      // a root that is not a RelativeLayout fails at the cast above with ClassCastException before
      // this lookup.
      id = R.id.login_progress;
      CircleProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_logo_container;
      RelativeLayout rlLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoContainer == null) {
        break missingId;
      }

      id = R.id.tv_password_lost;
      TextView tvPasswordLost = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLost == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The same cast as for loginContainer, so this field and loginContainer hold one object.
      return new ActivityLoginBinding((RelativeLayout) rootView, email, emailLoginForm,
          emailSignInButton, loginContainer, loginProgress, password, rlBottomContainer,
          rlLogoContainer, tvPasswordLost, tvRegister, tvVersion);
    }
    // Runs only after a break; id still holds the failed lookup, which getResourceName renders as
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
