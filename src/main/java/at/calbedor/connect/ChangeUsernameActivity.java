/*
 * Lets a signed-in user change their login name, which must match an email pattern, after
 * confirming the change with the current password. The name field starts with the name held by the
 * injected AccessTokenHolder, and every edit re-validates both fields and sets the state of the
 * save button. After a successful change, the session is ended through the injected LogoutService.
 * Then every local session store is cleared, the cached user image is deleted and the login screen
 * opens as a fresh task. Errors from either the change or the logout show a toast and re-enable
 * saving.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.FacilityImageManager;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.WeatherManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.ChangeUsernameService;
import at.calbedor.connect.services.interfaces.LogoutService;
import at.calbedor.connect.tablet.LoginTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ChangeUsernameActivity extends AppCompatActivity {
    
    @BindView(R.id.et_user_name)
    TextInputEditText etUsername;
    
    @BindView(R.id.et_current_password)
    TextInputEditText etCurrentPassword;
    
    @BindView(R.id.tl_user_name)
    TextInputLayout tlUsername;
    
    @BindView(R.id.tl_current_password)
    TextInputLayout tlCurrentPassword;
    
    @BindView(R.id.bt_cancel)
    Button btCancel;
    
    @BindView(R.id.bt_save)
    Button btSave;
    
    /**
     * Koin resolves these on the first getValue call, not when the activity is constructed.
     */
    private final Lazy<AccessTokenHolder>   tokenHolderLazy  = KoinJavaComponent.inject(AccessTokenHolder.class);
    private final Lazy<LogoutService>       logoutServiceLazy = KoinJavaComponent.inject(LogoutService.class);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_username);
        
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
            Insets statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(
                v.getPaddingLeft(),
                statusBarsInsets.top,
                v.getPaddingRight(),
                v.getPaddingBottom()
            );
            return insets;
        });
        
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);
        
        setSupportActionBar(findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.change_username);
    
        // The field is filled before the listeners are attached, so this setText runs no
        // validation and does not change the save button.
        etUsername.setText(tokenHolderLazy.getValue().getUserName());
        
        initListeners();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    private void setAcceptButton(boolean enabled){
        btSave.setEnabled(enabled);
        btSave.setBackgroundColor(ContextCompat.getColor(this,enabled ? R.color.colorPrimary : R.color.colorGray));
    }
    
    @OnClick(R.id.bt_cancel)
    public void cancel() {
        finish();
    }
    
    @OnClick(R.id.bt_save)
    public void save() {
        // The button is disabled while the request runs, so repeated taps cannot send it twice.
        setAcceptButton(false);
        
        int id = UserDataManager.getInstance(this).getUserData().getId();
        
        ChangeUsernameService service = new ChangeUsernameService(this);
        // Sends the user id, the new name and the current password; the result arrives in one of
        // the two callbacks.
        service.changeUsername(
            id,
            etUsername.getText().toString(),
            etCurrentPassword.getText().toString(),
            new ChangeUsernameService.ChangeUsernameCallback() {
                @Override
                public void onChangedUsername(String message) {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    // After a successful change the session is ended, so the user has to sign in
                    // again.
                    performLogout();
                }
                
                @Override
                public void onChangedUsernameError(String message) {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    setAcceptButton(true);
                }
            }
        );
    }
    
    private void performLogout(){
        // Both a completed logout and rejected credentials lead to the local cleanup in logout().
        // Only a plain error keeps the user on this screen, with saving re-enabled.
        logoutServiceLazy.getValue().performLogout(new LogoutService.LogoutCallback() {
            @Override
            public void onLogoutComplete() {
                logout();
            }
        
            @Override
            public void onLogoutError(String message) {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                setAcceptButton(true);
            }
        
            @Override
            public void onInvalidCredentials() {
                logout();
            }
        });
    }
    
    private void logout(){
    
        // Clears the token and every per-user store before the login screen opens, so that screen
        // starts from cleared stores.
        tokenHolderLazy.getValue().destroyCurrentSession();
        FavoritesManager.getInstance(this).destroyCurrentSession();
        UserDataManager.getInstance(this).destroyCurrentSession();
        WeatherManager.getInstance(ChangeUsernameActivity.this).destroyCurrentSession();
        FacilityImageManager.getInstance(this).destroyCurrentSession();
        AppConfigManager.getInstance(this).destroyCurrentSession();
        File cacheDir = getCacheDir();
        File userImage = new File(cacheDir,"user.png");
        // The boolean result is ignored; a file that does not exist simply yields false.
        userImage.delete();
    
        Intent openLogin;
        // The isTablet resource chooses between the tablet and phone login screens.
        if (getResources().getBoolean(R.bool.isTablet)) {
            openLogin = new Intent(this, LoginTabActivity.class);
        } else {
            openLogin = new Intent(this, LoginActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the back button cannot
        // return to this screen or earlier ones.
        openLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openLogin);
        finish();
    }
    
    private boolean isFormValid() {
        // Both checks must pass. The current password only has to be non-empty.
        return isValidCurrentPassword() && isValidEmail();
    }
    
    private boolean isValidEmail(){
        // Matches the whole text against Android's email pattern. Text without an @, or without a
        // dot after it, such as "user@host", fails.
        return Patterns.EMAIL_ADDRESS.matcher(etUsername.getText().toString()).matches();
    }
    
    private boolean isValidCurrentPassword() {
        return etCurrentPassword.getText().length() != 0;
    }
    
    private void initListeners() {
        // Both watchers run the same checks, so an edit in either field re-validates the pair.
        etCurrentPassword.addTextChangedListener(new EditTextWatcher());
        etUsername.addTextChangedListener(new EditTextWatcher());
    }
    
    private class EditTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        
        @Override
        public void afterTextChanged(Editable s) {
            // Errors show only for non-empty fields, and clearing a field also clears its message.
            if (!isValidCurrentPassword() && etCurrentPassword.getText().length() > 0) {
                tlCurrentPassword.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR));
            } else {
                tlCurrentPassword.setErrorEnabled(false);
            }
    
            // A name that is not empty but fails the email pattern gets the email error.
            if (!isValidEmail() && etUsername.getText().length() > 0) {
                tlUsername.setError(getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID));
            } else {
                tlUsername.setErrorEnabled(false);
            }
    
            // Save stays enabled only while both fields pass.
            setAcceptButton(isFormValid());
        }
    }
}
