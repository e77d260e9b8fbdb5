/*
 * Binds the start priority row's text view into its view holder and clears it again on unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseStartPriorityDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChooseStartPriorityDialogFragment.ViewHolder target;

  public ChooseStartPriorityDialogFragment$ViewHolder_ViewBinding(
      ChooseStartPriorityDialogFragment.ViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a TextView; the quoted field
    // name appears in that error.
    target.tvStartPriority = Utils.findRequiredViewAsType(source, R.id.tv_start_priority, "field 'tvStartPriority'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStartPriorityDialogFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartPriority = null;
  }
}
