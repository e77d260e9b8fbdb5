/*
 * Looks up the image and text views of one list row by resource id and stores them in a
 * PotOnOffDialogFragment.ViewHolder. unbind clears those fields and the stored target, so the
 * bindings can be cleared only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PotOnOffDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private PotOnOffDialogFragment.ViewHolder target;

  public PotOnOffDialogFragment$ViewHolder_ViewBinding(PotOnOffDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
  }

  @Override
  public void unbind() {
    PotOnOffDialogFragment.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperatingMode = null;
    target.tvOperatingMode = null;
  }
}
