/*
 * Lets the user request a password-reset mail for an email address. A text watcher checks the
 * address after every edit, shows or clears the field error, and enables the request button only
 * for a well-formed address. Tapping the button locks the form and calls PasswordResetService. On
 * success it opens the phone or tablet confirmation screen with the address and closes this one.
 * On error it shows the message and unlocks the form. Binding must happen before the watcher is
 * attached.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.services.PasswordResetService;
import at.calbedor.connect.tablet.ConfirmPasswordChangeTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.bt_request_mail)
    Button btRequestMail;

    @BindView(R.id.rl_back_to_login)
    RelativeLayout rlBackToLogin;

    @BindView(R.id.et_email)
    TextInputEditText etEmail;

    @BindView(R.id.tl_email)
    TextInputLayout tlEmail;

    private String TAG = "ForgotPasswordActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Must run before initListeners, because etEmail stays null until the views are bound.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        initListeners();
    }

    @OnClick(R.id.rl_back_to_login)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.bt_request_mail)
    public void request() {
        requestMail();
    }

    private void requestMail() {
        // Locking the button and field before the asynchronous call blocks a second request and
        // edits to the address while it is pending. Only the error callback unlocks them.
        setAcceptButton(false);
        etEmail.setEnabled(false);
        // Held as a final local so the success callback forwards exactly the address that was
        // sent, even if the field changes later.
        final String email = etEmail.getText().toString();

        PasswordResetService passwordResetService = new PasswordResetService(this);

        passwordResetService.passwordResetRequest(
                email,

                new PasswordResetService.PasswordResetCallback() {

                    @Override
                    public void onPasswordResetSuccess() {

                        Intent confirmPasswordChange;

                        // The isTablet boolean resource decides which confirmation screen opens;
                        // both receive the same extra.
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            confirmPasswordChange = new Intent(ForgotPasswordActivity.this, ConfirmPasswordChangeTabActivity.class);
                        } else {
                            confirmPasswordChange = new Intent(ForgotPasswordActivity.this, ConfirmPasswordChangeActivity.class);
                        }

                        // Passes the address on under the key "EMAIL_ADDRESS", the same key
                        // ForgotPasswordNewPasswordActivity reads.
                        confirmPasswordChange.putExtra("EMAIL_ADDRESS", email);
                        startActivity(confirmPasswordChange);
                        // Finishing removes the request form from the back stack, so Back from the
                        // confirmation screen does not return here.
                        finish();
                    }

                    @Override
                    public void onPasswordResetError(final String errorMessage) {
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        // Restoring both controls lets the user correct the address and retry. The
                        // watcher has not run since the field was locked, so the button state
                        // matches the unchanged address.
                        etEmail.setEnabled(true);
                        setAcceptButton(true);
                    }
                }
        );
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
            // Reads the field's full content rather than s, so the result is the same whichever
            // edit triggered it.
            boolean isFormValid = isValidEmail(etEmail.getText().toString());

            if (!isFormValid) {
                // setError shows the message under the field. setErrorEnabled(false) removes both
                // the message and the space reserved for it.
                tlEmail.setError(getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID));
            } else {
                tlEmail.setErrorEnabled(false);
            }

            setAcceptButton(isFormValid);
        }

    }

    private void initListeners() {
        etEmail.addTextChangedListener(new EditTextWatcher());
    }

    private  boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void setAcceptButton(final boolean enable) {
        btRequestMail.setEnabled(enable);
        // The background colour mirrors the enabled state: primary when usable, grey when not.
        btRequestMail.setBackgroundColor(ContextCompat.getColor(this, enable ? R.color.colorPrimary : R.color.colorGray));
    }
}
