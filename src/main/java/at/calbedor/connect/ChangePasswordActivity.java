/*
 * Lets a signed-in user change their password by entering the current password and the new one
 * twice. Any edit in the three fields re-runs every check, updates the inline errors and enables
 * the save button only when the whole form passes. Saving disables the button and sends the user's
 * id and the three strings to ChangePasswordService. On success the screen closes; on error it
 * shows the returned message and re-enables the button. The view fields are filled by ButterKnife,
 * so they must be bound before listeners are attached or the views are read.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.ChangePasswordService;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.PasswordUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity extends AppCompatActivity {
    
    @BindView(R.id.et_current_password)
    TextInputEditText etCurrentPassword;
    
    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;
    
    @BindView(R.id.et_new_password_repeat)
    TextInputEditText etNewPasswordRepeat;
    
    @BindView(R.id.tl_current_password)
    TextInputLayout tlCurrentPassword;
    
    @BindView(R.id.tl_new_password)
    TextInputLayout tlNewPassword;
    
    @BindView(R.id.tl_new_password_repeat)
    TextInputLayout tlNewPasswordRepeat;
    
    @BindView(R.id.bt_cancel)
    Button btCancel;
    
    @BindView(R.id.bt_save)
    Button btSave;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        
        // Pads the app bar's top by the status bar height and keeps its other padding. Returning
        // the insets unchanged lets other views still receive them.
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
        
        // Binding must run before initListeners and before any use of the view fields, which stay
        // null until then.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);
        
        setSupportActionBar(findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.DIALOGS___CHANGE_PASSWORD___TITLE);
        
        initListeners();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and the item is still passed on to the
            // superclass.
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Keeps the save button's enabled state and its color in step: primary when enabled, gray when
     * not.
     */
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
        // The button is disabled first so a second tap cannot send another request while this one
        // is pending. Only the error callback turns it back on.
        setAcceptButton(false);
        
        int id = UserDataManager.getInstance(this).getUserData().getId();
        
        ChangePasswordService service = new ChangePasswordService(this);
        // The argument order is new password, repeat, then current password; the result arrives in
        // exactly one of the two callbacks below.
        service.changePassword(
            id,
            etNewPassword.getText().toString(),
            etNewPasswordRepeat.getText().toString(),
            etCurrentPassword.getText().toString(),
            new ChangePasswordService.ChangePasswordCallback() {
                @Override
                public void onChangedPassword(String message) {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    // Success closes the screen without re-enabling the button.
                    finish();
                }
                
                @Override
                public void onChangedPasswordError(String message) {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    setAcceptButton(true);
                }
            }
        );
    }
    
    /**
     * All four checks must pass. The && operator stops at the first failure, so an empty current
     * password skips the rest.
     */
    private boolean isFormValid() {
        return isValidCurrentPassword() && isValidNewPassword() && isValidNewPasswordRepeat() && equalPasswords();
    }
    
    private boolean isValidCurrentPassword() {
        return etCurrentPassword.getText().length() != 0;
    }
    
    private boolean isValidNewPassword() {
        if (etNewPassword.getText().length() == 0) {
            return false;
        } else {
            // Text that is not empty is then judged by the PasswordUtils rules.
            return PasswordUtils.isValidPassword(etNewPassword.getText().toString());
        }
    }
    
    private boolean isValidNewPasswordRepeat() {
        if (etNewPasswordRepeat.getText().length() == 0) {
            return false;
        } else {
            return PasswordUtils.isValidPassword(etNewPasswordRepeat.getText().toString());
        }
    }
    
    /**
     * An empty repeat counts as unequal, so two empty fields never satisfy the form. For example,
     * new "abc123" with repeat "abc12" returns false.
     */
    private boolean equalPasswords() {
        if (etNewPasswordRepeat.getText().length() == 0) {
            return false;
        } else {
            return etNewPassword.getText().toString().equals(etNewPasswordRepeat.getText().toString());
        }
    }
    
    /**
     * Each field gets its own watcher, but every watcher re-checks all fields, because a change in
     * one field can alter another field's state, such as whether the repeat still matches.
     */
    private void initListeners() {
        etCurrentPassword.addTextChangedListener(new EditTextWatcher());
        etNewPassword.addTextChangedListener(new EditTextWatcher());
        etNewPasswordRepeat.addTextChangedListener(new EditTextWatcher());
    }
    
    private class EditTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        
        @Override
        public void afterTextChanged(Editable s) {
            // Errors appear only for fields that contain text, so a blank field is not flagged.
            // The else branch clears any earlier message.
            if (!isValidCurrentPassword() && etCurrentPassword.getText().length() > 0) {
                tlCurrentPassword.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR));
            } else {
                tlCurrentPassword.setErrorEnabled(false);
            }
            if (!isValidNewPassword() && etNewPassword.getText().length() > 0) {
                tlNewPassword.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR));
            } else {
                tlNewPassword.setErrorEnabled(false);
            }
    
            // The repeat field reports a mismatch, not a rule failure. With new "abc123" and
            // repeat "abc12", equalPasswords is false and the repeat is not empty, so the mismatch
            // error shows.
            if (!equalPasswords() && etNewPasswordRepeat.getText().length() > 0) {
                tlNewPasswordRepeat.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH));
            } else {
                tlNewPasswordRepeat.setErrorEnabled(false);
            }
            
            // After each edit, the save button follows the validity of the whole form.
            setAcceptButton(isFormValid());
        }
    }
}
