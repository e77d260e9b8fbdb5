/*
 * Finishes a password reset. It reads the email and pin code passed in the launching intent and
 * validates the two password fields on every edit, enabling the submit button only when the form
 * is valid. Tapping the button sends the pin code and both passwords to PasswordResetService. On
 * success it logs in through the inherited performLogin using the email and the new password. On
 * failure it shows the message and restarts the forgot-password flow on the phone or tablet
 * screen.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import at.calbedor.connect.services.PasswordResetService;
import at.calbedor.connect.tablet.ForgotPasswordTabActivity;
import at.calbedor.connect.utils.PasswordUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordNewPasswordActivity extends LoginActivity {

    @BindView(R.id.bt_change_password_and_login)
    Button btChangePasswordAndLogin;

    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;

    @BindView(R.id.et_new_password_repeat)
    TextInputEditText etNewPasswordRepeat;

    @BindView(R.id.tl_new_password)
    TextInputLayout tlNewPassword;

    @BindView(R.id.tl_new_password_repeat)
    TextInputLayout tlNewPasswordRepeat;

    String pinCode;
    String emailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Views are bound after setContentView, so the fields resolve against this screen's
        // layout, which replaces any content the parent's onCreate set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_enter_new_password);

        ButterKnife.bind(this);

        //retrieve parameter data
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, so a missing pin code reaches
        // passwordReset as null.
        emailAddress = intent.getStringExtra("EMAIL_ADDRESS");
        pinCode = intent.getStringExtra("PINCODE");

        initListeners();
    }

    @OnClick(R.id.bt_change_password_and_login)
    public void setBtChangePasswordAndLogin() {

        // Blocks repeated submits while the request is pending. Neither callback turns the button
        // back on; only a later edit, through the watcher, can.
        setAcceptButton(false);

        PasswordResetService resetService = new PasswordResetService(this);
        // Captured so the automatic login uses the same text that was sent as the new password.
        final String newPassword = etNewPassword.getText().toString();

        resetService.passwordReset(pinCode, etNewPassword.getText().toString(), etNewPasswordRepeat.getText().toString(), new PasswordResetService.PasswordResetCallback() {
            @Override
            public void onPasswordResetSuccess() {

                //perform automatic login
                performLogin(emailAddress, newPassword);
            }

            @Override
            public void onPasswordResetError(String errorMessage) {

                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();

                Intent forgotPassword;

                //target forgot password activity based on the device type.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    forgotPassword = new Intent(ForgotPasswordNewPasswordActivity.this, ForgotPasswordTabActivity.class);
                } else {
                    forgotPassword = new Intent(ForgotPasswordNewPasswordActivity.this, ForgotPasswordActivity.class);
                }

                startActivity(forgotPassword);
                // Finishing drops this screen and its now-unused pin code, so Back cannot resubmit
                // it.
                finish();
            }
        });
    }

    private class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An error shows only once the field has text, so an empty field is not flagged. The
            // button still stays disabled, because isValidNewPassword returns false for empty
            // input.
            if (!isValidNewPassword() && etNewPassword.getText().length() > 0) {
                tlNewPassword.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR));
            } else {
                tlNewPassword.setErrorEnabled(false);
            }

            // Same rule for the repeat field: a mismatch is reported only after something has been
            // typed into it.
            if(!equalPasswords() && etNewPasswordRepeat.getText().length() > 0) {
                tlNewPasswordRepeat.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH));
            } else {
                tlNewPasswordRepeat.setErrorEnabled(false);
            }

            // Both fields share this logic and each evaluation checks both, so editing either
            // field refreshes both error messages and the button.
            setAcceptButton(isFormValid());
        }

    }

    private boolean isFormValid() {
        // All three checks must pass. For example, two matching entries still leave the button
        // disabled if PasswordUtils rejects the password.
        return isValidNewPassword() && isValidNewPasswordRepeat() && equalPasswords();
    }

    private void setAcceptButton(final boolean enable) {
        btChangePasswordAndLogin.setEnabled(enable);
        btChangePasswordAndLogin.setBackgroundColor(ContextCompat.getColor(this, enable ? R.color.colorPrimary : R.color.colorGray));
    }

    private boolean isValidNewPassword() {

        // An empty field fails before PasswordUtils is consulted, so emptiness never depends on
        // that utility's rules.
        if (etNewPassword.getText().length() == 0){
            return false;
        }

        return PasswordUtils.isValidPassword(etNewPassword.getText().toString());
    }

    private boolean isValidNewPasswordRepeat() {

        if (etNewPasswordRepeat.getText().length() == 0){
            return false;
        }

        return PasswordUtils.isValidPassword(etNewPasswordRepeat.getText().toString());
    }

    private boolean equalPasswords() {

        // An empty repeat counts as unequal even when the first field is also empty, so two blank
        // fields never validate.
        if (etNewPasswordRepeat.getText().length() == 0) {
            return false;
        }

        return etNewPassword.getText().toString().equals(etNewPasswordRepeat.getText().toString());
    }

    private void initListeners() {
        // Each field gets its own watcher instance.
        etNewPassword.addTextChangedListener(new ForgotPasswordNewPasswordActivity.EditTextWatcher());
        etNewPasswordRepeat.addTextChangedListener(new ForgotPasswordNewPasswordActivity.EditTextWatcher());
    }
}
