/*
 * Binds ForgotPasswordNewPasswordActivity's annotated fields and click handler to its views. The
 * constructor looks up each required view by id under a root view, by default the window's decor
 * view, assigns it to the target's field, and attaches a debounced click listener that calls
 * setBtChangePasswordAndLogin. unbind reverses this by clearing the fields and the listener. It
 * may run only once after construction; a second call throws.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordNewPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordNewPasswordActivity target;

  private View btChangePasswordAndLoginView;

  public ForgotPasswordNewPasswordActivity_ViewBinding(ForgotPasswordNewPasswordActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which covers the
    // whole content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordNewPasswordActivity_ViewBinding(final ForgotPasswordNewPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description names the field in that error.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    target.etNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_new_password_repeat, "field 'etNewPasswordRepeat'", TextInputEditText.class);
    target.tlNewPassword = Utils.findRequiredViewAsType(source, R.id.tl_new_password, "field 'tlNewPassword'", TextInputLayout.class);
    target.tlNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.tl_new_password_repeat, "field 'tlNewPasswordRepeat'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_change_password_and_login, "field 'btChangePasswordAndLogin' and method 'setBtChangePasswordAndLogin'");
    target.btChangePasswordAndLogin = Utils.castView(view, R.id.bt_change_password_and_login, "field 'btChangePasswordAndLogin'", Button.class);
    // Kept so unbind can detach the listener from the same view later.
    btChangePasswordAndLoginView = view;
    // The debouncing listener suppresses rapid repeated clicks, adding to the button disabling
    // done in the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtChangePasswordAndLogin();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordNewPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etNewPasswordRepeat = null;
    target.tlNewPassword = null;
    target.tlNewPasswordRepeat = null;
    target.btChangePasswordAndLogin = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // class.
    btChangePasswordAndLoginView.setOnClickListener(null);
    btChangePasswordAndLoginView = null;
  }
}
