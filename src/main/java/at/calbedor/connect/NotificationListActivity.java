/*
 * Hosts the notification list and, on tablets, a detail pane next to it. NotificationListFragment
 * reports loaded data and selections back through callbacks. On tablets the activity fills
 * detail_frame with the first notification's detail or a NoNotificationFragment placeholder, keeps
 * the shown id in mNotificationID for the delete menu item, and rebuilds the options menu. On
 * phones a selection opens NotificationDetailActivity instead. Filter changes, single deletes and
 * delete-all each end by updating the list or the detail pane, and mAllFacilities merges both
 * facility lists for lookups by id.
 */
package at.calbedor.connect;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.NotificationDetailFragment;
import at.calbedor.connect.fragments.NotificationFilterDialogFragment;
import at.calbedor.connect.fragments.NotificationListFragment;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Notification;
import at.calbedor.connect.prefs.NotificationManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.DeleteAllNotificationService;
import at.calbedor.connect.services.DeleteNotificationService;
import at.calbedor.connect.services.EvoRestClient;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NotificationListActivity extends BaseActivity implements NotificationListFragment.NotificationListCallback, NotificationFilterDialogFragment.NotificationFilterDialogCallback, NotificationDetailFragment.NotificationDetailCallback {

    /**
     * Always the current list fragment; refreshView replaces it with a new instance instead of
     * updating it in place.
     */
    private NotificationListFragment mListFragment;

    private List<AbstractFacility> mFacilityList;
    private List<AbstractFacility> mServiceFacilityList;
    /**
     * Regular and service facilities are replaced on every list load. Lookups return the first
     * entry with a matching id.
     */
    private List<AbstractFacility> mAllFacilities = new ArrayList<>();
    /**
     * The fragment currently in the tablet detail pane, either a detail fragment or the
     * placeholder; null after removal and never set on phones.
     */
    private Fragment mDetailFragment;
    /**
     * The id of the notification shown in the tablet detail pane, which is the target of
     * menu_delete; 0 means no selection.
     */
    private int mNotificationID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Calls the app's own NotificationManager from the prefs package, not the Android system
        // service of the same name.
        NotificationManager.getInstance(this).destroyCurrentSession();

        setContentView(R.layout.activity_notification_list);

        getSupportActionBar().setTitle(R.string.NOTIFICATIONS___TITLE);

        mListFragment = NotificationListFragment.newInstance();
        // The list lives in notification_list; on tablets detail_frame holds the detail pane.
        getSupportFragmentManager().beginTransaction().replace(R.id.notification_list, mListFragment, "NotificationListFragment").commitAllowingStateLoss();
    }

    /**
     * Cancel all pending requests if activity pauses.
     */
    @Override
    protected void onPause() {

        super.onPause();
        EvoRestClient.cancelAllRequests();
    }

    // options menu -------------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // On tablets the menu depends on whether the list has items. This can run before the list
        // has loaded, so onNotificationListLoaded and onFilterSet call invalidateOptionsMenu to
        // choose again.
        if (getResources().getBoolean(R.bool.isTablet)) {
            if (!mListFragment.hasItems()) {
                getMenuInflater().inflate(R.menu.notification_list_filter_tablet, menu);
            } else {
                getMenuInflater().inflate(R.menu.notification_list_tablet, menu);
            }
        } else {
            getMenuInflater().inflate(R.menu.notification_list, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_filter:
                // Phones open a separate filter screen, while tablets show a dialog whose
                // onFilterSet callback lands in this activity.
                if (!getResources().getBoolean(R.bool.isTablet)) {
                    startActivity(new Intent(this, NotificationFilterActivity.class));
                } else { // tablet
                    final NotificationFilterDialogFragment fragment = new NotificationFilterDialogFragment();
                    fragment.show(getSupportFragmentManager(), "show");
                }
                break;
            case R.id.menu_delete:
                // Uses the id from the tablet detail pane; with no selection this is 0.
                deleteNotification(mNotificationID);
                break;
            case R.id.menu_delete_all:
                showDeleteAllNotificationDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // NotificationListCallback -------------------------------------------------------------------

    @Override
    public void onNotificationListLoaded(List<Notification> notificationList, List<AbstractFacility> facilityList, List<AbstractFacility> serviceFacilityList) {

        if (getResources().getBoolean(R.bool.isTablet)) {
            mFacilityList = facilityList;
            // The list is cleared first and then filled with regular facilities followed by
            // service ones. findFacilityById returns the first match, so if a regular and a
            // service facility both have id 5, the regular one is found.
            mAllFacilities.clear();
            mAllFacilities.addAll(facilityList);

            mServiceFacilityList = serviceFacilityList;
            mAllFacilities.addAll(serviceFacilityList);

            // On tablets the first notification is selected automatically so the detail pane is
            // never left empty while the list has entries.
            if (notificationList.size() > 0) {
                final Notification notification = notificationList.get(0);
                final AbstractFacility selectedFacility = findFacilityById(notification.getFacilityId());

                String selectedFacilityJson = null;
                // If no facility matches, the detail fragment gets null JSON and the
                // notification's service-facility flag is left unchanged.
                if (selectedFacility != null) {
                    selectedFacilityJson = new Gson().toJson(selectedFacility);
                    notification.setServiceFacility(selectedFacility.isServiceFacility());
                }

                mDetailFragment = NotificationDetailFragment.newInstance(notification.getId(), selectedFacilityJson);
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_frame, mDetailFragment, "NotificationListFragment").commitAllowingStateLoss();
                mNotificationID = notification.getId();
            } else {
                // Removing the old detail also resets mNotificationID, so menu_delete no longer
                // points at a notification that is no longer listed.
                if (mDetailFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mDetailFragment).commitAllowingStateLoss();
                    mDetailFragment = null;
                    mNotificationID = 0;
                }

                mDetailFragment = new NoNotificationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_frame, mDetailFragment, "NotificationListFragment").commitAllowingStateLoss();
            }

            // Rebuilds the menu so onCreateOptionsMenu checks hasItems again against the loaded
            // list.
            invalidateOptionsMenu();
        } else {
            // Phones have no detail pane, so only the facility caches are refreshed.
            mFacilityList = facilityList;
            mAllFacilities.clear();
            mAllFacilities.addAll(facilityList);

            mServiceFacilityList = serviceFacilityList;
            mAllFacilities.addAll(serviceFacilityList);
        }
    }

    @Override
    public void onNotificationSelected(Notification notification, String facilityJson) {

        // Tablets swap the detail pane in place, while phones start NotificationDetailActivity
        // with the id and facility JSON as extras.
        if (getResources().getBoolean(R.bool.isTablet)) {
            mDetailFragment = NotificationDetailFragment.newInstance(notification.getId(), facilityJson);
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_frame, mDetailFragment, "NotificationListFragment").commitAllowingStateLoss();

            mNotificationID = notification.getId();
        } else {
            Intent intent = new Intent(NotificationListActivity.this, NotificationDetailActivity.class);
            intent.putExtra(NotificationDetailActivity.PARAM_NOTIFICATION_ID, notification.getId());
            intent.putExtra(NotificationDetailActivity.PARAM_FACILITY, facilityJson);
            startActivity(intent);
        }
    }

    // NotificationFilterCallback -----------------------------------------------------------------

    @Override
    public void onFilterSet() {

        // The filter is applied before the list is refreshed, so the item count below reflects the
        // filtered list.
        mListFragment.applyFilter();
        mListFragment.refreshList();

        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // When the filter leaves nothing, tablets show the placeholder; otherwise they select the
        // first filtered item. Phones only get the menu rebuilt.
        if (mListFragment.getItemCount() == 0) {
            if (isTablet) {
                if (mDetailFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mDetailFragment).commitAllowingStateLoss();
                    mDetailFragment = null;
                    mNotificationID = 0;
                }

                mDetailFragment = new NoNotificationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_frame, mDetailFragment, "NotificationListFragment").commitAllowingStateLoss();
            }
        } else {
            if (isTablet) {
                mListFragment.selectItem(0);
            }
        }
        invalidateOptionsMenu();
    }

    // NotificationDetailFragment.NotificationDetailCallback --------------------------------------

    @Override
    public void onNotificationRead(int notificationId) {

        // Passes a read event from the detail fragment to the list fragment, so the matching row
        // can be marked as read.
        mListFragment.markNotificationRead(notificationId);
    }

    // -------------------------------------

    private AbstractFacility findFacilityById(int facilityId) {

        // A linear scan that returns the first matching id, or null when nothing matches,
        // including when the list is still empty before the first load.
        for (AbstractFacility facility : mAllFacilities) {
            if (facility.getId() == facilityId) {
                return facility;
            }
        }
        return null;
    }

    private void deleteNotification(int notificationId) {

        DeleteNotificationService deleteNotificationService = new DeleteNotificationService(NotificationListActivity.this);
        deleteNotificationService.deleteNotification(notificationId, new DeleteNotificationService.DeleteNotificationCallback() {
            @Override
            public void onNotificationDeleted() {
                // On success the detail pane is cleared and a new list fragment is put in place.
                refreshView();
            }

            @Override
            public void onNotificationDeletionError(String errorMessage) {
                // Clears the selected id on failure; a later selection or list load sets it again.
                mNotificationID = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(R.string.NOTIFICATIONS___FAILED_DELETE_NOTIFICATION);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }
        });
    }

    private void refreshView() {

        // Removes the detail pane and resets the selection before the list fragment is replaced,
        // so no stale detail stays visible.
        if (mDetailFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mDetailFragment).commitAllowingStateLoss();
            mDetailFragment = null;
            mNotificationID = 0;
        }
        mListFragment = NotificationListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.notification_list, mListFragment, "NotificationListFragment").commitAllowingStateLoss();
    }

    private void showDeleteAllNotificationDialog() {

        // Only the positive button deletes; cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this, R.style.AlertDialogOperatingMode);
        builder.setTitle(R.string.NOTIFICATIONS___DELETE_CONFIRMATION___TITLE_ALL);
        builder.setMessage(R.string.NOTIFICATIONS___DELETE_CONFIRMATION___DESCRIPTION_TEXT_ALL);
        builder.setPositiveButton(R.string.COMMON___DELETE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAllNotification();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void deleteAllNotification() {
        // Delete-all is sent for the logged-in user's id rather than for individual notification
        // ids.
        int id = UserDataManager.getInstance(NotificationListActivity.this).getUserData().getId();

        DeleteAllNotificationService service = new DeleteAllNotificationService(NotificationListActivity.this);
        service.deleteAllNotification(id, new DeleteAllNotificationService.DeleteAllNotificationCallback() {
            @Override
            public void onNotificationsDeleted() {
                refreshView();
            }

            @Override
            public void onNotificationDeleteError() {
                // Uses its own failure text, separate from the single-delete error.
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(R.string.NOTIFICATIONS___FAILED_DELETE_ALL_NOTIFICATIONS);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }
        });
    }

    /**
     * Both delete flows send rejected credentials to the login screen.
     */
    private void invalidCredentials() {
        ActivityExtensionsKt.startLoginActivity(NotificationListActivity.this);
    }

    // NoNotificationFragment ---------------------------------------------------------------------

    public static class NoNotificationFragment extends Fragment {

        /**
         * Placeholder for the tablet detail pane when nothing is listed; it is public and static
         * so the fragment manager can recreate it with its no-argument constructor.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            return inflater.inflate(R.layout.fragment_no_notification, container, false);
        }
    }
}
