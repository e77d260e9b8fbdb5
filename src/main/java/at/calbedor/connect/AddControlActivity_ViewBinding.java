/*
 * Binds the add-control form's eight views to the activity's fields. Cancel and save clicks go
 * through debouncing listeners to the activity's cancel and save methods. Both clickable views are
 * kept in fields so unbind can detach their listeners after nulling the activity's fields.
 * Construction throws if any id is missing from the layout or has an unexpected type.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class AddControlActivity_ViewBinding implements Unbinder {
  private AddControlActivity target;

  /**
   * Cancel button, kept so its click listener can be removed on unbind.
   */
  private View view2131361986;

  /**
   * Save button, kept for the same reason.
   */
  private View view2131361995;

  public AddControlActivity_ViewBinding(AddControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public AddControlActivity_ViewBinding(final AddControlActivity target, View source) {
    this.target = target;

    View view;
    target.spDisplayType = Utils.findRequiredViewAsType(source, R.id.sp_display_type, "field 'spDisplayType'", Spinner.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tlDescription = Utils.findRequiredViewAsType(source, R.id.tl_description, "field 'tlDescription'", TextInputLayout.class);
    target.etDisplayAddress = Utils.findRequiredViewAsType(source, R.id.et_display_address, "field 'etDisplayAddress'", EditText.class);
    target.tlDisplayAddress = Utils.findRequiredViewAsType(source, R.id.tl_display_address, "field 'tlDisplayAddress'", TextInputLayout.class);
    target.sbDisplayAddress = Utils.findRequiredViewAsType(source, R.id.sb_display_address, "field 'sbDisplayAddress'", SeekBar.class);
    // One lookup serves both the btCancel field and the cancel click handler.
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
    // The debounce stops a double tap from calling save twice before save disables its own button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    AddControlActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spDisplayType = null;
    target.etDescription = null;
    target.tlDescription = null;
    target.etDisplayAddress = null;
    target.tlDisplayAddress = null;
    target.sbDisplayAddress = null;
    target.btCancel = null;
    target.btSave = null;

    // Both listeners are removed so the buttons stop referencing the activity through the
    // anonymous classes.
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
