/*
 * Finds the request button, the back-to-login row, the e-mail field and its layout in a
 * ForgotPasswordActivity view tree and stores them in the activity's fields. Clicks on the button
 * call target.request() and clicks on the row call target.cancel(). unbind nulls the activity
 * fields, removes both click listeners and drops this binding's own view references. It can run
 * only once per binding.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Holds the request button view so that unbind can remove its click listener after the activity
   * field is already null.
   */
  private View btRequestMailView;

  /**
   * Holds the back-to-login row for the same reason as btRequestMailView: unbind needs it to
   * remove the cancel listener.
   */
  private View view2131362717;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the window's root, so this overload needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same object is both stored in btRequestMail and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.bt_request_mail, "field 'btRequestMail' and method 'request'");
    target.btRequestMail = Utils.castView(view, R.id.bt_request_mail, "field 'btRequestMail'", Button.class);
    btRequestMailView = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a quick double tap calls request() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request();
      }
    });
    // As with the request button, a missing id or a view of another type throws here.
    view = Utils.findRequiredView(source, R.id.rl_back_to_login, "field 'rlBackToLogin' and method 'cancel'");
    target.rlBackToLogin = Utils.castView(view, R.id.rl_back_to_login, "field 'rlBackToLogin'", RelativeLayout.class);
    view2131362717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'tlEmail'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRequestMail = null;
    target.rlBackToLogin = null;
    target.etEmail = null;
    target.tlEmail = null;

    // The listeners are removed through the binding's own references because the activity fields
    // were nulled just above.
    btRequestMailView.setOnClickListener(null);
    btRequestMailView = null;
    view2131362717.setOnClickListener(null);
    view2131362717 = null;
  }
}
