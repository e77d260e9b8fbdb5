/*
 * Handles the PIN step of a password reset. It shows the reset text with the email from the intent
 * filled in and waits for the user to type a PIN. A text watcher enables the verify button once
 * the PIN has at least four characters. Verifying opens the new-password screen with the email and
 * PIN, choosing the phone or tablet variant from the isTablet resource, and finishes this screen.
 * Resend goes back to the forgot-password screen instead.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.tablet.ForgotPasswordNewPasswordTabActivity;
import at.calbedor.connect.tablet.ForgotPasswordTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConfirmPasswordChangeActivity extends AppCompatActivity {

    private String emailAddress;


    /**
     * onCreate overwrites this value with the intent extra.
     */
    public void setEmailAddress (String emailAddress) {
        this.emailAddress = emailAddress;
    }

    private String TAG = ConfirmPasswordChangeActivity.class.getSimpleName();

    @BindView(R.id.et_pin_code)
    TextInputEditText etPincode;

    @BindView(R.id.tl_pin_code)
    TextInputLayout tlPincode;

    @BindView(R.id.bt_verify_pincode)
    Button btVerfiyPincode;

    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;

    @BindView(R.id.tv_reset_password_text)
    TextView tvResetPasswordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The email must arrive under "EMAIL_ADDRESS"; a null value makes the replace below throw
        // NullPointerException.
        this.emailAddress = intent.getStringExtra("EMAIL_ADDRESS");

        String prepareText = getString(R.string.reset_password_text);
        // Every literal "{Email}" in the resource text is replaced with the address.
        prepareText = prepareText.replace("{Email}", emailAddress);

        tvResetPasswordText.setText(prepareText);

        initListeners();
    }

    @OnClick(R.id.tv_resend_code)
    public void resendPinCode() {
        Boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        Intent intent = null;
        if (isTablet) {
            intent = new Intent(this, ForgotPasswordTabActivity.class);
        } else {
            intent = new Intent(this, ForgotPasswordActivity.class);
        }

        startActivity(intent);
        // Finishing here means Back from the forgot-password screen does not return to this PIN
        // screen.
        finish();
    }


    @OnClick(R.id.bt_verify_pincode)
    public void resetPassword() {

        // The button is disabled before navigating, so it cannot be pressed again while the next
        // screen opens.
        setAcceptButton(false);

        Boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        Intent intent = null;
        if (isTablet) {
            intent = new Intent(this, ForgotPasswordNewPasswordTabActivity.class);
        } else {
            intent = new Intent(this, ForgotPasswordNewPasswordActivity.class);
        }
        intent.putExtra ( "EMAIL_ADDRESS", emailAddress );
        // The PIN is forwarded exactly as typed; its only check is the length rule in
        // isValidPincode.
        intent.putExtra ( "PINCODE", etPincode.getText().toString() );

        startActivity(intent);
        finish();
    }


    private void initListeners() {
        // The watcher only runs when the text changes, so until the first edit the button keeps
        // the state it has in the layout.
        etPincode.addTextChangedListener(new ConfirmPasswordChangeActivity.EditTextWatcher());
    }

    private class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean isFormValid = isValidPincode();
            setAcceptButton(isFormValid);
        }

    }

    private boolean isValidPincode() {
        boolean isValid = false;

        // A length above 3 means four or more characters: "123" fails and "1234" passes.
        if (etPincode.getText().length() > 3) {
            isValid = true;
        }

        return isValid;
    }

    private void setAcceptButton(boolean isEnabled) {
        btVerfiyPincode.setEnabled(isEnabled);
        // The colour is switched together with the enabled flag, so a disabled button also looks
        // grey.
        btVerfiyPincode.setBackgroundColor(ContextCompat.getColor(this, isEnabled ? R.color.colorPrimary : R.color.colorGray));

    }
}
