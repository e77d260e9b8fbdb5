/*
 * Wires the fifteen views of the filter dialog's top row into a ViewHolderHeader: one click area
 * and one check-mark image for each of seven filters (all notifications, unread, read, errors,
 * warnings, infos, all facilities), plus the outer layout of the all-facilities entry. unbind
 * drops every reference and can run only once per binding object.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterDialogFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private NotificationFilterDialogFragment.ViewHolderHeader target;

  public NotificationFilterDialogFragment$ViewHolderHeader_ViewBinding(
      NotificationFilterDialogFragment.ViewHolderHeader target, View source) {
    this.target = target;

    // Lookups run in field order; the first one whose id is missing or whose view has the wrong
    // class throws, so the constructor fails and the fields assigned before it stay set on the
    // target.
    target.rlShowAllNotifications = Utils.findRequiredViewAsType(source, R.id.rl_show_all_notifications, "field 'rlShowAllNotifications'", RelativeLayout.class);
    target.ivShowAllNotifications = Utils.findRequiredViewAsType(source, R.id.iv_show_all_notifications, "field 'ivShowAllNotifications'", ImageView.class);
    target.rlUnread = Utils.findRequiredViewAsType(source, R.id.rl_unread, "field 'rlUnread'", RelativeLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.rlRead = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    target.rlErrors = Utils.findRequiredViewAsType(source, R.id.rl_errors, "field 'rlErrors'", RelativeLayout.class);
    target.ivErrors = Utils.findRequiredViewAsType(source, R.id.iv_errors, "field 'ivErrors'", ImageView.class);
    target.rlWarnings = Utils.findRequiredViewAsType(source, R.id.rl_warnings, "field 'rlWarnings'", RelativeLayout.class);
    target.ivWarnings = Utils.findRequiredViewAsType(source, R.id.iv_warnings, "field 'ivWarnings'", ImageView.class);
    target.rlInfos = Utils.findRequiredViewAsType(source, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    target.ivInfos = Utils.findRequiredViewAsType(source, R.id.iv_infos, "field 'ivInfos'", ImageView.class);
    // llAllFacilities is the outer container that the adapter hides when the facility list is
    // empty; rlAllFacilities and ivAllFacilities are its click area and its check mark.
    target.llAllFacilities = Utils.findRequiredViewAsType(source, R.id.ll_all_facilities, "field 'llAllFacilities'", LinearLayout.class);
    target.rlAllFacilities = Utils.findRequiredViewAsType(source, R.id.rl_all_facilities, "field 'rlAllFacilities'", RelativeLayout.class);
    target.ivAllFacilities = Utils.findRequiredViewAsType(source, R.id.iv_all_facilties, "field 'ivAllFacilities'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterDialogFragment.ViewHolderHeader target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null removes the holder's references to the header views.
    target.rlShowAllNotifications = null;
    target.ivShowAllNotifications = null;
    target.rlUnread = null;
    target.ivUnread = null;
    target.rlRead = null;
    target.ivRead = null;
    target.rlErrors = null;
    target.ivErrors = null;
    target.rlWarnings = null;
    target.ivWarnings = null;
    target.rlInfos = null;
    target.ivInfos = null;
    target.llAllFacilities = null;
    target.rlAllFacilities = null;
    target.ivAllFacilities = null;
  }
}
