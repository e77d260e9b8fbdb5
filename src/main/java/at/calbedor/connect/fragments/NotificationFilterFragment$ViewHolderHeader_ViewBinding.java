/*
 * Connects the filter header's view holder to its row view. The constructor fills one clickable
 * container and one check icon for each filter row: all notifications, unread, read, errors,
 * warnings, infos and all facilities. Unbind clears its own target first and then nulls every
 * field. The holder gets these references once, when the header row is first inflated, and keeps
 * them while the row is recycled.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private NotificationFilterFragment.ViewHolderHeader target;

  public NotificationFilterFragment$ViewHolderHeader_ViewBinding(
      NotificationFilterFragment.ViewHolderHeader target, View source) {
    this.target = target;

    // Unlike the other rows, this one is looked up as optional, so the field becomes null instead
    // of an exception being thrown when the layout lacks the id.
    target.rlShowAllNotifications = Utils.findOptionalViewAsType(source, R.id.rl_show_all_notifications, "field 'rlShowAllNotifications'", RelativeLayout.class);
    // Every remaining lookup is required and throws an IllegalStateException naming the field when
    // its id is absent from the header layout.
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
    // The all-facilities filter also has an outer LinearLayout, which the adapter hides when no
    // facilities were loaded.
    target.llAllFacilties = Utils.findRequiredViewAsType(source, R.id.ll_all_facilities, "field 'llAllFacilties'", LinearLayout.class);
    target.rlAllFacilties = Utils.findRequiredViewAsType(source, R.id.rl_all_facilities, "field 'rlAllFacilties'", RelativeLayout.class);
    target.ivAllFacilities = Utils.findRequiredViewAsType(source, R.id.iv_all_facilties, "field 'ivAllFacilities'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFilterFragment.ViewHolderHeader target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.llAllFacilties = null;
    target.rlAllFacilties = null;
    target.ivAllFacilities = null;
  }
}
