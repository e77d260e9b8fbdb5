/*
 * Connects the views of a settings screen layout to a SettingFragment. The constructor looks up
 * each required view under a root view and stores fifteen of them in fragment fields. It also
 * wires seven rows to fragment handler methods through debounced click listeners, and keeps those
 * rows in this object's own fields so unbind can detach the listeners later. unbind may be called
 * at most once, after the constructor has finished; it clears the fragment's view fields and the
 * listeners.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canhub.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * SettingFragment View Binding.
 */
public class SettingFragment_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and nulled by unbind; null here means the bindings were already
    * cleared.
    */
   private SettingFragment target;

   /**
    * Each of these seven fields holds a row that got a click listener, kept only so unbind can
    * remove it; the fragment itself gets no field for these rows.
    */
   private View view1612;

   private View view1605;

   private View view1603;

   private View view1601;

   private View view1599;

   private View view1611;

   private View view1607;

   /**
    * source must be the root view holding every id looked up below; a missing id or a view of
    * another class makes the lookup throw, and the constructor stops there with only the earlier
    * fields set.
    */
   public SettingFragment_ViewBinding(final SettingFragment target, View source) {
      this.target = target;

      View view;
      // The quoted text names the fragment member and goes into the error raised when this id
      // cannot be found or cast.
      target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'ivProfile'", CircleImageView.class);
      target.ivTakePicture = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivTakePicture'", ImageView.class);
      target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", ImageView.class);
      target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.swError = Utils.findRequiredViewAsType(source, R.id.sw_error, "field 'swError'", SwitchCompat.class);
      target.swWarning = Utils.findRequiredViewAsType(source, R.id.sw_warning, "field 'swWarning'", SwitchCompat.class);
      target.swInfos = Utils.findRequiredViewAsType(source, R.id.sw_infos, "field 'swInfos'", SwitchCompat.class);
      target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
      target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDeletePhoto'", ImageView.class);
      target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settingsContainer, "field 'settingsContainer'", LinearLayout.class);
      target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", LinearLayout.class);

      // The crop view and its two buttons are required lookups like the rest, so the layout must
      // contain them too.
      target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
      target.finishCrop = Utils.findRequiredViewAsType(source, R.id.finishCrop, "field 'finishCrop'", Button.class);
      target.cancelCrop = Utils.findRequiredViewAsType(source, R.id.cancelCrop, "field 'cancelCrop'", Button.class);

      // The local view is reused for each row: it is looked up, remembered in its own field for
      // unbind, then given a listener that calls a no-argument fragment method.
      view = Utils.findRequiredView(source, R.id.ll_delete_account, "method 'deleteAccountRequested'");
      view1612 = view;
      // The debouncing listener drops a click that follows another too closely, so a double tap
      // runs deleteAccountRequested once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // The listener calls through the target parameter captured by this anonymous class,
            // not through the field, so only clearing the listener in unbind lets the view drop
            // the fragment.
            target.deleteAccountRequested();
         }
      });

      view = Utils.findRequiredView(source, R.id.ll_edit_user_profile, "method 'editUserProfile'");
      view1605 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.editUserProfile();
         }
      });

      view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'changeUserProfilePassword'");
      view1603 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.changeUserProfilePassword();

         }
      });

      view = Utils.findRequiredView(source, R.id.ll_change_username, "method 'changeUserProfileUsername'");
      view1601 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.changeUserProfileUsername();
         }
      });

      view = Utils.findRequiredView(source, R.id.ll_edit_contact_information, "method 'editContactInformation'");
      view1599 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.editContactInformation();
         }
      });

      view = Utils.findRequiredView(source, R.id.ll_account_managers, "method 'editAccountManagers'");
      view1611 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.editAccountManagers();
         }
      });

      view = Utils.findRequiredView(source, R.id.ll_register_facility, "method 'registerFacility'");
      view1607 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.registerFacility();
         }
      });

   }

   @Override
   public void unbind() {
      // The field is read into a local and nulled before anything else, so a second unbind call
      // finds null and throws instead of clearing twice.
      SettingFragment target = this.target;
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fragment's fields releases the views held through them; the fragment must not
      // use these fields after unbind.
      target.ivProfile = null;
      target.ivTakePicture = null;
      target.ivFolder = null;
      target.tvAddress = null;
      target.swipeRefreshLayout = null;
      target.swError = null;
      target.swWarning = null;
      target.swInfos = null;
      target.tvLanguage = null;
      target.ivDeletePhoto = null;
      target.settingsContainer = null;
      target.buttonContainer = null;

      target.cropImageView = null;
      target.finishCrop = null;
      target.cancelCrop = null;

      // Removing each listener breaks the link from the view back to the fragment held by the
      // anonymous listener; setting the field to null then releases the view from this object.
      view1612.setOnClickListener(null);
      view1612 = null;
      view1605.setOnClickListener(null);
      view1605 = null;
      view1603.setOnClickListener(null);
      view1603 = null;
      view1601.setOnClickListener(null);
      view1601 = null;
      view1599.setOnClickListener(null);
      view1599 = null;
      view1611.setOnClickListener(null);
      view1611 = null;
      view1607.setOnClickListener(null);
      view1607 = null;
   }
}
