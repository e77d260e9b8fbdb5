/*
 * Connects ConfirmPasswordChangeActivity's annotated fields to views, following ButterKnife's
 * Unbinder contract. The constructor looks up each required view under the given root and sends
 * clicks on the verify button and the resend text to resetPassword and resendPinCode. unbind
 * clears those fields and listeners and can run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConfirmPasswordChangeActivity_ViewBinding implements Unbinder {
  private ConfirmPasswordChangeActivity target;

  private View btVerifyPincodeView;

  private View tvResendCodeView;

  public ConfirmPasswordChangeActivity_ViewBinding(ConfirmPasswordChangeActivity target) {
    // With no root given, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPasswordChangeActivity_ViewBinding(final ConfirmPasswordChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error message.
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'etPincode'", TextInputEditText.class);
    target.tlPincode = Utils.findRequiredViewAsType(source, R.id.tl_pin_code, "field 'tlPincode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_verify_pincode, "field 'btVerfiyPincode' and method 'resetPassword'");
    target.btVerfiyPincode = Utils.castView(view, R.id.bt_verify_pincode, "field 'btVerfiyPincode'", Button.class);
    // The raw view is kept so unbind can still remove its listener after the target field has been
    // cleared.
    btVerifyPincodeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one burst of taps calls
    // resetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'tvResendCode' and method 'resendPinCode'");
    target.tvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    tvResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendPinCode();
      }
    });
    target.tvResetPasswordText = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_text, "field 'tvResetPasswordText'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPasswordChangeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPincode = null;
    target.tlPincode = null;
    target.btVerfiyPincode = null;
    target.tvResendCode = null;
    target.tvResetPasswordText = null;

    // Clicks on the kept views stop reaching the activity once it is unbound.
    btVerifyPincodeView.setOnClickListener(null);
    btVerifyPincodeView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
  }
}
