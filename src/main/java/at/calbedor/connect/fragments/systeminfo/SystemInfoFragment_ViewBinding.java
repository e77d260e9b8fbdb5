/*
 * Connects the views of a system info screen layout to a SystemInfoFragment: the constructor
 * stores each required view in a fragment field and wires one row to editFacilityInfos through a
 * debounced click listener. That row is both a fragment field and a click target, and its view is
 * also kept here so unbind can remove the listener. unbind, allowed once after construction, nulls
 * every fragment field the constructor set and detaches the listener.
 */
package at.calbedor.connect.fragments.systeminfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canhub.cropper.CropImageView;

/**
 * SystemInfoFragment View Binding.
 */
public class SystemInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to refuse a second call.
     */
    private SystemInfoFragment target;

    /**
     * The only view with a listener, held so unbind can clear it.
     */
    private View view1692;

    /**
     * Every id looked up must exist under source with the stated class, or the lookup throws and
     * the fragment is left with just the fields set before the failing one.
     */
    public SystemInfoFragment_ViewBinding(final SystemInfoFragment target, View source) {
        this.target = target;

        View view;
        target.rlComponentNames = Utils.findRequiredViewAsType(source, R.id.rl_edit_component_names, "field 'rlComponentNames'", RelativeLayout.class);
        target.rlNotificationChannels = Utils.findRequiredViewAsType(source, R.id.rl_notification_channels, "field 'rlNotificationChannels'", RelativeLayout.class);
        // This row is looked up once, with a description naming both its field and its method,
        // since one view serves both bindings.
        view = Utils.findRequiredView(source, R.id.ll_edit_facility_infos, "field 'll_edit_facility_infos' and method 'editFacilityInfos'");

        // castView checks that the found view is a LinearLayout before storing it; a row of
        // another class makes this throw before any listener is set.
        target.ll_edit_facility_infos = Utils.castView(view, R.id.ll_edit_facility_infos, "field 'll_edit_facility_infos'", LinearLayout.class);
        view1692 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls editFacilityInfos once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured target parameter, so the listener keeps the fragment
                // reachable until unbind removes it.
                target.editFacilityInfos();
            }
        });
        // The remaining fields need no listener and are each bound by a single lookup and type
        // check.
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
        target.ivTakePicture = Utils.findRequiredViewAsType(source, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
        target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", ImageView.class);
        target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDeletePhoto'", ImageView.class);
        target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
        target.tvFacilityAddress = Utils.findRequiredViewAsType(source, R.id.tv_facility_address, "field 'tvFacilityAddress'", TextView.class);
        target.tvFacilityOwner = Utils.findRequiredViewAsType(source, R.id.tv_facility_owner, "field 'tvFacilityOwner'", TextView.class);
        target.ivFacility = Utils.findRequiredViewAsType(source, R.id.iv_facility, "field 'ivFacility'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llDisplaySystemInfo = Utils.findRequiredViewAsType(source, R.id.ll_display_system_info, "field 'llDisplaySystemInfo'", LinearLayout.class);
        target.llEditComponentNames = Utils.findRequiredViewAsType(source, R.id.ll_edit_component_names, "field 'llEditComponentNames'", LinearLayout.class);
        target.llContactInfos = Utils.findRequiredViewAsType(source, R.id.ll_contact_infos, "field 'llContactInfos'", LinearLayout.class);
        target.llchangeDisplayPassword = Utils.findRequiredViewAsType(source, R.id.ll_change_display_password, "field 'llchangeDisplayPassword'", LinearLayout.class);
        target.llRemoveFacility = Utils.findRequiredViewAsType(source, R.id.ll_remove_facility, "field 'llRemoveFacility'", LinearLayout.class);
        target.llChangeAuthorizedAccess = Utils.findRequiredViewAsType(source, R.id.ll_change_authorized_access, "field 'llChangeAuthorizedAccess'", LinearLayout.class);
        target.llChangeFacilityControls = Utils.findRequiredViewAsType(source, R.id.ll_change_facility_controls, "field 'llChangeFacilityControls'", LinearLayout.class);
        target.llNotificationChannels = Utils.findRequiredViewAsType(source, R.id.ll_notification_channels, "field 'llNotificationChannels'", LinearLayout.class);
        target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.sysInfoContainer = Utils.findRequiredViewAsType(source, R.id.sysInfoContainer, "field 'sysInfoContainer'", LinearLayout.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", LinearLayout.class);
        // The crop view and its two buttons are required here too, so the layout must include
        // them.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        target.finishCrop = Utils.findRequiredViewAsType(source, R.id.finishCrop, "field 'finishCrop'", Button.class);
        target.cancelCrop = Utils.findRequiredViewAsType(source, R.id.cancelCrop, "field 'cancelCrop'", Button.class);

    }

    @Override
    public void unbind() {
        SystemInfoFragment target = this.target;
        // The target is read into a local and the field nulled first, so a repeated unbind throws
        // instead of running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set by the constructor is nulled here, including ll_edit_facility_infos; the
        // fragment must not use these fields after unbind.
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
        target.llDisplaySystemInfo = null;
        target.llEditComponentNames = null;
        target.llContactInfos = null;
        target.llchangeDisplayPassword = null;
        target.llRemoveFacility = null;
        target.llChangeAuthorizedAccess = null;
        target.llChangeFacilityControls = null;
        target.llNotificationChannels = null;
        target.ivMap = null;
        target.sysInfoContainer = null;
        target.buttonContainer = null;
        target.cropImageView = null;
        target.finishCrop = null;
        target.cancelCrop = null;

        // Clearing the listener drops the view's link to the fragment through the captured target;
        // nulling the field then releases the view from this object.
        view1692.setOnClickListener(null);
        view1692 = null;
    }
}
