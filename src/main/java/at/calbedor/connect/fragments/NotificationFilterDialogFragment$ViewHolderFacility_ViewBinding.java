/*
 * Connects a ViewHolderFacility to the name text and the check-mark image of one facility row, and
 * later drops those references so the holder no longer keeps the row's views.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterDialogFragment$ViewHolderFacility_ViewBinding implements Unbinder {
  private NotificationFilterDialogFragment.ViewHolderFacility target;

  public NotificationFilterDialogFragment$ViewHolderFacility_ViewBinding(
      NotificationFilterDialogFragment.ViewHolderFacility target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class; the
    // quoted field name appears in that error message.
    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterDialogFragment.ViewHolderFacility target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacilityName = null;
    target.ivActive = null;
  }
}
