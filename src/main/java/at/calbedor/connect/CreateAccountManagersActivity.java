/*
 * Sends an e-mail and an allow-messages choice, taken from the form inherited from
 * AbstractCreateActivity, to CreateAccountManagerDataService together with the current user's id.
 * Save is off while a request runs. Success shows the server's message as a toast and closes the
 * screen. Failure turns Save back on and shows the message in a dialog, and an invalid login opens
 * the login screen.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.CreateAccountManagerDataService;

/**
 * Adds an account manager (by e-mail) to the logged-in user's account.
 */
public class CreateAccountManagersActivity extends AbstractCreateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Save stays disabled until the e-mail is valid; AbstractCreateActivity's watcher enables it.
        setAcceptButton(false);
        // The listener is set once; whether it can fire depends on setAcceptButton.
        btSave.setOnClickListener(v -> save());
    }

    @Override
    protected Integer getTitleStringResource() {
        return R.string.create_account_manager;
    }

    private void save() {
        // Turned off before sending, so a second tap can't submit the same manager twice while the
        // request runs.
        setAcceptButton(false);
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        String email = etUsername.getText().toString();
        // The checkbox state goes out as the string getBooleanStringValue builds.
        String allowMessages = getBooleanStringValue(cbEnableMessages.isChecked());

        new CreateAccountManagerDataService(this).createAccountManagerData(userId, email, allowMessages, new CreateAccountManagerDataService.CreateAccountManagerDataCallback() {
            @Override
            public void onCreateAccountManagerData(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // Finishing returns to the list, whose onResume reloads and so shows the new
                // manager.
                finish();
            }

            @Override
            public void onCreateeAccountManagerDataError(String message) {
                // Turned back on so the user can correct the e-mail and retry.
                setAcceptButton(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateAccountManagersActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // An invalid login leaves this screen for the login screen without showing an
                // error.
                ActivityExtensionsKt.startLoginActivity(CreateAccountManagersActivity.this);
            }
        });
    }
}
