/*
 * Connects EditContactInformationActivity to its layout. The constructor looks up each required
 * view by id under a root view, stores it in the activity's package-visible fields and attaches
 * the three button click handlers. unbind reverses this by clearing the fields and removing the
 * listeners, and it can run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditContactInformationActivity_ViewBinding implements Unbinder {
  private EditContactInformationActivity target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View btTestView;

  private View btCancelView;

  private View btSaveView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; onCreate calls
   * setContentView before binding.
   */
  public EditContactInformationActivity_ViewBinding(EditContactInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditContactInformationActivity_ViewBinding(final EditContactInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given field description if the id is not found in the
    // layout.
    target.horzSeperator = Utils.findRequiredView(source, R.id.horz_seperator, "field 'horzSeperator'");
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.spContactType = Utils.findRequiredViewAsType(source, R.id.sp_contact_type, "field 'spContactType'", Spinner.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextInputEditText.class);
    target.tlValue = Utils.findRequiredViewAsType(source, R.id.tl_value, "field 'tlValue'", TextInputLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", TextInputEditText.class);
    target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisibility'", CheckBox.class);
    target.tvMessageTries = Utils.findRequiredViewAsType(source, R.id.tv_message_tries, "field 'tvMessageTries'", TextView.class);
    // Each button is looked up once and used both as the activity field and as the click target.
    view = Utils.findRequiredView(source, R.id.bt_test, "field 'btTest' and method 'buttonTestClicked'");
    target.btTest = Utils.castView(view, R.id.bt_test, "field 'btTest'", Button.class);
    btTestView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonTestClicked();
      }
    });
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.tvTestMessageReceived = Utils.findRequiredViewAsType(source, R.id.tv_test_message_received, "field 'tvTestMessageReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'buttonCancelClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'buttonSaveClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditContactInformationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horzSeperator = null;
    target.tvContactType = null;
    target.spContactType = null;
    target.etValue = null;
    target.tlValue = null;
    target.etDescription = null;
    target.cbVisibility = null;
    target.tvMessageTries = null;
    target.btTest = null;
    target.ivTest = null;
    target.tvTestMessageReceived = null;
    target.btCancel = null;
    target.btSave = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    btTestView.setOnClickListener(null);
    btTestView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
