/*
 * ButterKnife binder for ConfirmationUserActivity. The constructor resolves each required view
 * under the root into the target's fields and sends clicks on the confirm button to confirmUser;
 * the resend text is bound only as a field, with no click handler. unbind reverses this and can
 * run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class ConfirmationUserActivity_ViewBinding implements Unbinder {
  private ConfirmationUserActivity target;

  private View btConfirmView;

  public ConfirmationUserActivity_ViewBinding(ConfirmationUserActivity target) {
    // With no root given, the window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationUserActivity_ViewBinding(final ConfirmationUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmailConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_email_confirmation, "field 'tvEmailConfirmation'", TextView.class);
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'confirmUser'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    // The view is kept so unbind can detach the click listener.
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmUser();
      }
    });
    target.etConfirmationToken = Utils.findRequiredViewAsType(source, R.id.et_confirmation_token, "field 'etConfirmationToken'", TextInputEditText.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    // The layout's type must be LinearLayout, or the lookup throws.
    target.llConfirmationCode = Utils.findRequiredViewAsType(source, R.id.ll_confirmation_code, "field 'llConfirmationCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmationUserActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailConfirmation = null;
    target.btConfirm = null;
    target.etConfirmationToken = null;
    target.tvResendCode = null;
    target.llConfirmationCode = null;

    // The listener is removed so later clicks do not reach a released activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
