/*
 * Fills an OperatingModeDialogFragment.ViewHolder with the icon and label views of one
 * operating-mode row and nulls them again in unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OperatingModeDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private OperatingModeDialogFragment.ViewHolder target;

  /**
   * Both ids must be present in the row view passed as source, with these view types, or the
   * lookup throws naming the field.
   */
  public OperatingModeDialogFragment$ViewHolder_ViewBinding(OperatingModeDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
  }

  @Override
  public void unbind() {
    OperatingModeDialogFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperatingMode = null;
    target.tvOperatingMode = null;
  }
}
