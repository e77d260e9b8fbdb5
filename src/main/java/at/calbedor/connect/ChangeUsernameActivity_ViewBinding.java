/*
 * Connects ChangeUsernameActivity's annotated fields and its cancel and save methods to the views
 * in its layout, and undoes those links on unbind. The lookups, click routing and teardown follow
 * the same steps as the password screen's binding, using the name and current-password fields.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeUsernameActivity_ViewBinding implements Unbinder {
  private ChangeUsernameActivity target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131361986;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view2131361995;

  public ChangeUsernameActivity_ViewBinding(ChangeUsernameActivity target) {
    // Without a root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUsernameActivity_ViewBinding(final ChangeUsernameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or has another view type; the quoted text names the field in that
    // message.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", TextInputEditText.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", TextInputEditText.class);
    target.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'tlUsername'", TextInputLayout.class);
    target.tlCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tl_current_password, "field 'tlCurrentPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'cancel'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'save'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131361995 = view;
    // Quick repeated taps are filtered before save() runs, in addition to save() disabling the
    // button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUsernameActivity target = this.target;
    // Throws on a second call, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCurrentPassword = null;
    target.tlUsername = null;
    target.tlCurrentPassword = null;
    target.btCancel = null;
    target.btSave = null;

    // Detaching the listeners releases their hold on the activity.
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
