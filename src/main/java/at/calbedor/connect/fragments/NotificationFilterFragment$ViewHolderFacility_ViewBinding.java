/*
 * Wires a facility row's view holder to its row view. The constructor stores the name label and
 * the check icon on the holder, and unbind clears both references so the holder stops pointing at
 * the row's views.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterFragment$ViewHolderFacility_ViewBinding implements Unbinder {
  private NotificationFilterFragment.ViewHolderFacility target;

  public NotificationFilterFragment$ViewHolderFacility_ViewBinding(
      NotificationFilterFragment.ViewHolderFacility target, View source) {
    this.target = target;

    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterFragment.ViewHolderFacility target = this.target;
    // A second unbind call fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacilityName = null;
    target.ivActive = null;
  }
}
