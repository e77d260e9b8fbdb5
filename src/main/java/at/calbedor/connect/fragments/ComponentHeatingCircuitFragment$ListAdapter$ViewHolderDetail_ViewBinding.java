/*
 * Binds the three views of a heating-circuit detail row into its view holder for ButterKnife. The
 * constructor looks each view up in the row and assigns it to the holder, and unbind clears those
 * assignments again.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentHeatingCircuitFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentHeatingCircuitFragment.ListAdapter.ViewHolderDetail target;

  @UiThread
  public ComponentHeatingCircuitFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentHeatingCircuitFragment.ListAdapter.ViewHolderDetail target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw, and the quoted field name
    // appears in the error text.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentHeatingCircuitFragment.ListAdapter.ViewHolderDetail target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
