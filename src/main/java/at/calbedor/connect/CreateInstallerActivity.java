/*
 * Sends the current user's id, the facility id from the intent, an e-mail and an allow-messages
 * choice to CreateInstallerDataService. The form comes from AbstractCreateActivity. Save is
 * disabled while the request is in flight. Success shows the server text as a toast and finishes.
 * Failure turns Save back on and shows an error dialog, and an invalid login switches to the login
 * screen.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.CreateInstallerDataService;

/**
 * Gives an installer (by e-mail) access to the facility passed in the facilityId extra.
 */
public class CreateInstallerActivity extends AbstractCreateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Save stays disabled until the e-mail is valid; AbstractCreateActivity's watcher enables it.
        setAcceptButton(false);
        // Save clicks always go to save; enabling and disabling the button gates them.
        btSave.setOnClickListener(v -> save());
    }

    @Override
    protected Integer getTitleStringResource() {
        return R.string.create_installer;
    }

    private void save() {
        // Prevents a second submission while this one is pending.
        setAcceptButton(false);
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        String email = etUsername.getText().toString();
        String allowMessages = getBooleanStringValue(cbEnableMessages.isChecked());

        // -1 is sent as the facility id when the intent lacks that extra.
        new CreateInstallerDataService(this).createInstallerAccess(userId, getIntent().getIntExtra(PARAM_FACILITY_ID, -1), email, allowMessages, new CreateInstallerDataService.CreateInstallerDataCallback() {
            @Override
            public void onCreateInstallerAccess(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // Closing the screen leaves the toast showing, since it is tied to the application
                // context.
                finish();
            }

            @Override
            public void onInstallerAccessError(String message) {
                // Turned back on after an error so the same input can be edited and resent.
                setAcceptButton(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateInstallerActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // An invalid login opens the login screen.
                ActivityExtensionsKt.startLoginActivity(CreateInstallerActivity.this);
            }
        });
    }
}
