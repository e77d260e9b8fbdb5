/*
 * Connects ChangePasswordActivity's annotated fields and click methods to the views in its layout,
 * and undoes those links on unbind. The constructor looks up each id under a root view, stores the
 * typed view in the matching activity field, and routes taps on the cancel and save buttons to
 * cancel() and save(). unbind() clears those fields and listeners and may run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can remove the cancel button's click listener.
   */
  private View view2131361986;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View view2131361995;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root given, the lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view has another
    // type. The quoted text names the field in that error.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", TextInputEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    target.etNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_new_password_repeat, "field 'etNewPasswordRepeat'", TextInputEditText.class);
    target.tlCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tl_current_password, "field 'tlCurrentPassword'", TextInputLayout.class);
    target.tlNewPassword = Utils.findRequiredViewAsType(source, R.id.tl_new_password, "field 'tlNewPassword'", TextInputLayout.class);
    target.tlNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.tl_new_password_repeat, "field 'tlNewPasswordRepeat'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'cancel'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131361986 = view;
    // The debouncing listener filters quick repeated taps before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'save'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call finds target null and throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordRepeat = null;
    target.tlCurrentPassword = null;
    target.tlNewPassword = null;
    target.tlNewPasswordRepeat = null;
    target.btCancel = null;
    target.btSave = null;

    // Removing the listeners drops their reference to the activity.
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
