/*
 * Binds the PIN code layout and hands out its verify button, PIN input field, a text input layout
 * and two text views. The root is kept as a plain View with no cast, so any root element type is
 * accepted. Both inflate paths end in bind, which fails fast with the id of the first required
 * child it cannot find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPinCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btVerifyPincode;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputLayout tlPinCode;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResetPasswordText;

  private ActivityPinCodeBinding(@NonNull View rootView, @NonNull Button btVerifyPincode,
      @NonNull TextInputEditText etPinCode, @NonNull TextInputLayout tlPinCode,
      @NonNull TextView tvResendCode, @NonNull TextView tvResetPasswordText) {
    this.rootView = rootView;
    this.btVerifyPincode = btVerifyPincode;
    this.etPinCode = etPinCode;
    this.tlPinCode = tlPinCode;
    this.tvResendCode = tvResendCode;
    this.tvResetPasswordText = tvResetPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by hand below so that bind gets
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported; here that is the verify button.
      id = R.id.bt_verify_pincode;
      Button btVerifyPincode = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyPincode == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.tl_pin_code;
      TextInputLayout tlPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tlPinCode == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_reset_password_text;
      TextView tvResetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordText == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views.
      return new ActivityPinCodeBinding(rootView, btVerifyPincode, etPinCode, tlPinCode,
          tvResendCode, tvResetPasswordText);
    }
    // The resource name comes from the root's resources and reads like package:id/tv_resend_code
    // when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
