/*
 * Connects a SystemInfoFragment to the views of its layout. The constructor finds each view by id
 * under the given root, checks its type and stores it in the matching field of the fragment. It
 * also makes a click on the facility-info row call editFacilityInfos. unbind undoes this: it nulls
 * every field the constructor set and removes that one click listener, and a binding can be
 * released only once. The fragment's fields must stay reachable from this class under these exact
 * names.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SystemInfoFragment target;

  /**
   * Kept apart from the field because it is the only view given a listener, and unbind needs it to
   * detach that listener.
   */
  private View llEditFacilityInfosView;

  /**
   * Must run on the UI thread. If a required id is missing under source, the lookup throws right
   * away with the quoted field name in its message, so no field is left null.
   */
  @UiThread
  public SystemInfoFragment_ViewBinding(final SystemInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rlComponentNames = Utils.findRequiredViewAsType(source, R.id.rl_edit_component_names, "field 'rlComponentNames'", RelativeLayout.class);
    target.rlNotificationChannels = Utils.findRequiredViewAsType(source, R.id.rl_notification_channels, "field 'rlNotificationChannels'", RelativeLayout.class);
    // Looked up once and used for both the field and the click listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_edit_facility_infos, "field 'll_edit_facility_infos' and method 'editFacilityInfos'");
    // castView checks that the view already found is a LinearLayout before it is stored in the
    // field.
    target.ll_edit_facility_infos = Utils.castView(view, R.id.ll_edit_facility_infos, "field 'll_edit_facility_infos'", LinearLayout.class);
    llEditFacilityInfosView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run editFacilityInfos twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editFacilityInfos();
      }
    });
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.ivTakePicture = Utils.findRequiredViewAsType(source, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
    target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", ImageView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDeletePhoto'", ImageView.class);
    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.tvFacilityAddress = Utils.findRequiredViewAsType(source, R.id.tv_facility_address, "field 'tvFacilityAddress'", TextView.class);
    target.tvFacilityOwner = Utils.findRequiredViewAsType(source, R.id.tv_facility_owner, "field 'tvFacilityOwner'", TextView.class);
    target.ivFacility = Utils.findRequiredViewAsType(source, R.id.iv_facility, "field 'ivFacility'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llEditComponentNames = Utils.findRequiredViewAsType(source, R.id.ll_edit_component_names, "field 'llEditComponentNames'", LinearLayout.class);
    target.llContactInfos = Utils.findRequiredViewAsType(source, R.id.ll_contact_infos, "field 'llContactInfos'", LinearLayout.class);
    target.llchangeDisplayPassword = Utils.findRequiredViewAsType(source, R.id.ll_change_display_password, "field 'llchangeDisplayPassword'", LinearLayout.class);
    target.llRemoveFacility = Utils.findRequiredViewAsType(source, R.id.ll_remove_facility, "field 'llRemoveFacility'", LinearLayout.class);
    target.llChangeAuthorizedAccess = Utils.findRequiredViewAsType(source, R.id.ll_change_authorized_access, "field 'llChangeAuthorizedAccess'", LinearLayout.class);
    target.llChangeFacilityControls = Utils.findRequiredViewAsType(source, R.id.ll_change_facility_controls, "field 'llChangeFacilityControls'", LinearLayout.class);
    target.llNotificationChannels = Utils.findRequiredViewAsType(source, R.id.ll_notification_channels, "field 'llNotificationChannels'", LinearLayout.class);
    target.rvFacilityInfo = Utils.findRequiredViewAsType(source, R.id.rv_facility_info, "field 'rvFacilityInfo'", RecyclerView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Every field the constructor set is cleared here, so the fragment keeps no reference to the
    // released views.
    target.rlComponentNames = null;
    target.rlNotificationChannels = null;
    target.ll_edit_facility_infos = null;
    target.ivFavorite = null;
    target.ivTakePicture = null;
    target.ivFolder = null;
    target.ivDeletePhoto = null;
    target.tvFacilityName = null;
    target.tvFacilityAddress = null;
    target.tvFacilityOwner = null;
    target.ivFacility = null;
    target.swipeRefreshLayout = null;
    target.llEditComponentNames = null;
    target.llContactInfos = null;
    target.llchangeDisplayPassword = null;
    target.llRemoveFacility = null;
    target.llChangeAuthorizedAccess = null;
    target.llChangeFacilityControls = null;
    target.llNotificationChannels = null;
    target.rvFacilityInfo = null;
    target.ivMap = null;

    // The listener refers to target, so it is removed to stop the view from keeping the fragment
    // reachable.
    llEditFacilityInfosView.setOnClickListener(null);
    llEditFacilityInfosView = null;
  }
}
