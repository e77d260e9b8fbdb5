/*
 * Connects the services-header view holder to its row view. The constructor fills the holder's
 * container, clickable row and check icon from the source view, and unbind sets them back to null.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterFragment$ViewHolderHeaderFacilities_ViewBinding implements Unbinder {
  private NotificationFilterFragment.ViewHolderHeaderFacilities target;

  public NotificationFilterFragment$ViewHolderHeaderFacilities_ViewBinding(
      NotificationFilterFragment.ViewHolderHeaderFacilities target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if its id is missing
    // from the row, so the layout must contain all three views.
    target.llAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.ll_all_facilities_service, "field 'llAllServiceFacilties'", LinearLayout.class);
    target.rlAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.rl_all_facilities_service, "field 'rlAllServiceFacilties'", RelativeLayout.class);
    target.ivAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.iv_all_facilties_service, "field 'ivAllServiceFacilties'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterFragment.ViewHolderHeaderFacilities target = this.target;
    // Unbind works only once: the target is cleared before the fields, so a repeat call is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllServiceFacilties = null;
    target.rlAllServiceFacilties = null;
    target.ivAllServiceFacilties = null;
  }
}
