/*
 * Shows one notification in a detail fragment and lets the user delete it. onCreate pads the app
 * bar by the status-bar inset, sets up the toolbar, reads the notification id and facility JSON
 * from the intent extras, and hosts NotificationDetailFragment in content_frame. The delete menu
 * item passes the same intent id to DeleteNotificationService. On success the screen closes; on a
 * failure an error dialog is shown; on invalid credentials the login screen opens. Pending REST
 * requests are cancelled whenever the activity pauses.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.NotificationDetailFragment;
import at.calbedor.connect.services.DeleteNotificationService;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

/**
 * Implements the fragment callback so the fragment can report a read notification, which needs no
 * handling on this screen.
 */
public class NotificationDetailActivity extends AppCompatActivity implements NotificationDetailFragment.NotificationDetailCallback {

    // intent params
    public static final String PARAM_NOTIFICATION_ID = "notificationId";
    /**
     * Holds the facility as a JSON string, which the list screen builds with Gson; it may be
     * absent.
     */
    public static final String PARAM_FACILITY = "facility";

    // lifecycle ----------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        final View view = findViewById(R.id.app_bar);
        // Replaces only the top padding with the status-bar height so the toolbar is not drawn
        // under the status bar. Returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            final Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar cannot be null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___NOTIFICATION);

        // add fragment
        int id = getIntent().getIntExtra(PARAM_NOTIFICATION_ID, 0);
        // A missing id extra becomes 0 through the default above, and a missing facility extra
        // gives null; both are passed on to the fragment unchanged.
        String facility = getIntent().getStringExtra(PARAM_FACILITY);
        final NotificationDetailFragment fragment = NotificationDetailFragment.newInstance(id, facility);
        // Replacing keeps a single fragment in content_frame, and commitAllowingStateLoss lets the
        // commit go through even after state was saved, at the cost of losing it if the activity
        // is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, "NotificationDetailFragment").commitAllowingStateLoss();
    }

    /**
     * Cancel all pending requests if activity pauses.
     */
    @Override
    protected void onPause() {

        super.onPause();
        // Cancelling on pause stops responses from arriving for a screen that is no longer in
        // front.
        EvoRestClient.cancelAllRequests();
    }

    // NotificationDetailFragment.NotificationDetailCallback --------------------------------------

    @Override
    public void onNotificationRead(int notificationId) {
        // nothing to do
    }

    // options menu -------------------------------------------------------------------------------

    /**
     * <p/>
     * Listens for menu item selection.
     * <p/>
     * ActionBar -> home button: called when home button clicked.
     * <p/>
     * Switches to the last shown activity.
     *
     * @param item MenuItem.
     * @return boolean.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen and delete starts the server call; both cases still fall through
        // to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_delete:
                deleteNotification();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true is what makes the inflated delete menu visible.
        getMenuInflater().inflate(R.menu.notification_detail, menu);
        return true;
    }

    // -------------------------------------

    private void deleteNotification() {

        // The id is read again from the intent, so a screen opened without the extra sends 0.
        int id = getIntent().getIntExtra(PARAM_NOTIFICATION_ID, 0);
        DeleteNotificationService deleteNotificationService = new DeleteNotificationService(this);
        deleteNotificationService.deleteNotification(id, new DeleteNotificationService.DeleteNotificationCallback() {
            @Override
            public void onNotificationDeleted() {

                // After a successful delete the screen closes, which returns the user to whatever
                // screen opened it.
                finish();
            }

            @Override
            public void onNotificationDeletionError(String errorMessage) {

                // The service's errorMessage is not shown; the dialog always uses the fixed
                // failure text.
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationDetailActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(R.string.NOTIFICATIONS___FAILED_DELETE_NOTIFICATION);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {

                // Rejected credentials send the user to login instead of showing an error.
                ActivityExtensionsKt.startLoginActivity(NotificationDetailActivity.this);
            }
        });
    }

}
