/*
 * Fills the three views of the service-facilities section header into a ViewHolderHeaderFacilities
 * from an inflated row, and clears them again on unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterDialogFragment$ViewHolderHeaderFacilities_ViewBinding implements Unbinder {
  private NotificationFilterDialogFragment.ViewHolderHeaderFacilities target;

  public NotificationFilterDialogFragment$ViewHolderHeaderFacilities_ViewBinding(
      NotificationFilterDialogFragment.ViewHolderHeaderFacilities target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, and the
    // message names the field.
    target.llAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.ll_all_facilities_service, "field 'llAllServiceFacilties'", LinearLayout.class);
    target.rlAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.rl_all_facilities_service, "field 'rlAllServiceFacilties'", RelativeLayout.class);
    target.ivAllServiceFacilties = Utils.findRequiredViewAsType(source, R.id.iv_all_facilties_service, "field 'ivAllServiceFacilties'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterDialogFragment.ViewHolderHeaderFacilities target = this.target;
    // A second unbind fails here, because the first call set this.target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllServiceFacilties = null;
    target.rlAllServiceFacilties = null;
    target.ivAllServiceFacilties = null;
  }
}
