/*
 * Sends the current user's id, the facility and display ids from the intent, an e-mail and an
 * allow-messages choice to CreateDisplayAccessDataService. The form fields and the Save button
 * come from AbstractCreateActivity. Save is turned off for the duration of a request. Success
 * toasts the server message and finishes; an error turns Save back on and shows a dialog.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.CreateDisplayAccessDataService;

/**
 * Gives a user (by e-mail) access to one room control unit; facilityId and displayId come from ControlsActivity.
 */
public class CreateDisplayAccessActivity extends AbstractCreateActivity {

    /**
     * Intent extra key for the display id; the facility id uses PARAM_FACILITY_ID from
     * AbstractCreateActivity.
     */
    private static final String PARAM_DISPLAY_ID = "displayId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Save stays disabled until the e-mail is valid; AbstractCreateActivity's watcher enables it.
        setAcceptButton(false);
        // All clicks on Save go to save; its enabled state controls whether they arrive.
        btSave.setOnClickListener(v -> save());
    }

    @Override
    protected Integer getTitleStringResource() {
        return R.string.create_display_access_title;
    }

    private void save() {
        // Disabled at once so repeated taps can't send duplicate access requests.
        setAcceptButton(false);
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        String email = etUsername.getText().toString();
        String allowMessages = getBooleanStringValue(cbEnableMessages.isChecked());

        // A missing extra arrives as -1 from getIntExtra, and that value is sent unchanged.
        new CreateDisplayAccessDataService(this).createDisplayAccessAccess(userId, getIntent().getIntExtra(PARAM_FACILITY_ID, -1), getIntent().getIntExtra(PARAM_DISPLAY_ID, -1), email, allowMessages, new CreateDisplayAccessDataService.CreateDisplayAccessAccessCallback() {
            @Override
            public void onCreateDisplayAccess(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // The server's message is shown as a toast, which outlives this activity, before
                // the screen closes.
                finish();
            }

            @Override
            public void onCreateDisplayAccessError(String message) {
                // Turned back on after a failure so the form can be corrected and sent again.
                setAcceptButton(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateDisplayAccessActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // An invalid login opens the login screen instead of an error dialog.
                ActivityExtensionsKt.startLoginActivity(CreateDisplayAccessActivity.this);
            }
        });
    }
}
