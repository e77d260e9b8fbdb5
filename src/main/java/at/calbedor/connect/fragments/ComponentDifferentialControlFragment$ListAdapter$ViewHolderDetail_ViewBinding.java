/*
 * Connects the name, value and notification state views of one differential control detail row to
 * its ViewHolderDetail, using ButterKnife's Unbinder contract. The constructor assigns each field
 * from the row's root, and unbind nulls the same three fields.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDifferentialControlFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
  private ComponentDifferentialControlFragment.ListAdapter.ViewHolderDetail target;

  public ComponentDifferentialControlFragment$ListAdapter$ViewHolderDetail_ViewBinding(
          ComponentDifferentialControlFragment.ListAdapter.ViewHolderDetail target, View source) {
    this.target = target;

    // Each id must be present in the row layout with the stated widget class, or the lookup throws
    // and names the field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentDifferentialControlFragment.ListAdapter.ViewHolderDetail target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.notificationStateImageView = null;
  }
}
