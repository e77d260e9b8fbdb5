/*
 * Connects the create screen's five views to its fields, and routes cancel-button clicks to the
 * activity's cancel method through a debouncing listener. The cancel view is kept so unbind can
 * detach its listener. Save is bound only as a field, with no click handler attached here.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AbstractCreateActivity_ViewBinding implements Unbinder {
  private AbstractCreateActivity target;

  /**
   * Keeps the cancel button that carries the click listener, so unbind can detach it even after
   * the target's fields are nulled.
   */
  private View view2131361986;

  public AbstractCreateActivity_ViewBinding(AbstractCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractCreateActivity_ViewBinding(final AbstractCreateActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", TextInputEditText.class);
    target.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'tlUsername'", TextInputLayout.class);
    target.cbEnableMessages = Utils.findRequiredViewAsType(source, R.id.cb_enable_messages, "field 'cbEnableMessages'", CheckBox.class);
    // Looks up the view once for both the field and the click handler; the description string only
    // appears in the failure message.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'cancel'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131361986 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so cancel is not called
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  public void unbind() {
    AbstractCreateActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.tlUsername = null;
    target.cbEnableMessages = null;
    target.btCancel = null;
    target.btSave = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // button.
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
  }
}
