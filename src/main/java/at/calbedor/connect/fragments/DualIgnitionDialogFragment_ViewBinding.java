/*
 * Binds the dialog's eight views to the fragment's fields by resource id. It also wires the
 * change-settings text and the save and cancel buttons to their click methods; unbind reverses all
 * of this once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DualIgnitionDialogFragment_ViewBinding implements Unbinder {
  private DualIgnitionDialogFragment target;

  private View view7f0a0487;

  private View view7f0a00cb;

  private View view7f0a00c2;

  /**
   * Each lookup is required, so a missing or wrongly typed view in the layout fails here with an
   * exception that names the field.
   */
  @UiThread
  public DualIgnitionDialogFragment_ViewBinding(final DualIgnitionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAutoIgnitionInfotext = Utils.findRequiredViewAsType(source, R.id.tv_auto_ignition_infotext, "field 'tvAutoIgnitionInfotext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_ignition_change_settings, "field 'tvAutoIgnitionChangeSettings' and method 'startDualAutoIgnitionActivity'");
    target.tvAutoIgnitionChangeSettings = Utils.castView(view, R.id.tv_auto_ignition_change_settings, "field 'tvAutoIgnitionChangeSettings'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener filters quick repeated taps and forwards the click to
    // startDualAutoIgnitionActivity; the view is kept in view7f0a0487 so unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDualAutoIgnitionActivity();
      }
    });
    target.tvAutoIgnition = Utils.findRequiredViewAsType(source, R.id.tv_auto_ignition, "field 'tvAutoIgnition'", TextView.class);
    target.rbOn = Utils.findRequiredViewAsType(source, R.id.rb_on, "field 'rbOn'", RadioButton.class);
    target.rbOff = Utils.findRequiredViewAsType(source, R.id.rb_off, "field 'rbOff'", RadioButton.class);
    target.rbAutoIgnition = Utils.findRequiredViewAsType(source, R.id.rb_autoignition, "field 'rbAutoIgnition'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveDialog'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view7f0a00cb = view;
    // Save and cancel are wired the same way, to saveDialog and cancelDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'cancelDialog'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DualIgnitionDialogFragment target = this.target;
    // A second unbind fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoIgnitionInfotext = null;
    target.tvAutoIgnitionChangeSettings = null;
    target.tvAutoIgnition = null;
    target.rbOn = null;
    target.rbOff = null;
    target.rbAutoIgnition = null;
    target.btSave = null;
    target.btCancel = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the fragment.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
