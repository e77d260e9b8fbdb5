/*
 * Confirms a new user registration. It shows a message with the email from the intent and takes
 * the confirmation token typed by the user. The confirm button is enabled once the token field is
 * non-empty. Submitting sends email and token to ConfirmUserRegistrationService. Success opens the
 * registration-complete screen, phone or tablet variant, with the same email and finishes this
 * one; failure shows the error as a toast and leaves the form as it was.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.services.ConfirmUserRegistrationService;
import at.calbedor.connect.tablet.RegistrationCompleteUserTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

public class ConfirmationUserActivity extends AppCompatActivity {

    @BindView(R.id.ll_confirmation_code)
     LinearLayout llConfirmationCode;

    @BindView(R.id.tv_email_confirmation)
    TextView tvEmailConfirmation;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.et_confirmation_token)
    TextInputEditText etConfirmationToken;

    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;

    public final static String PARAM_EMAIL = "email";
    public final static String PARAM_RESEND_PINCODE = "resendPincode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_user);

        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        // The layout's top padding becomes the status bar height so the content starts below it;
        // the insets are returned for children.
        ViewCompat.setOnApplyWindowInsetsListener(llConfirmationCode, (view, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            view.setPadding(view.getPaddingLeft(), statusBarInsets.top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });

        initListeners();
        initConfirmation();
    }

    private void initConfirmation() {
        String email = getIntent().getStringExtra(ConfirmationUserActivity.PARAM_EMAIL);
        // The email is inserted into the localized email_confirmation format string.
        String mail = String.format(getString(R.string.email_confirmation), email);

        tvEmailConfirmation.setText(mail);
    }


    @OnClick(R.id.bt_confirm)
    public void confirmUser() {
        ConfirmUserRegistrationService confirmUserRegistrationService = new ConfirmUserRegistrationService(ConfirmationUserActivity.this);
        // The email is read from the intent again instead of being stored in a field.
        String email = getIntent().getStringExtra(ConfirmationUserActivity.PARAM_EMAIL);

        // The token is sent exactly as typed, without trimming.
        confirmUserRegistrationService.confirmUser(email, etConfirmationToken.getText().toString(), new ConfirmUserRegistrationService.ConfirmUserRegistrationCallback() {

            @Override
            public void onRegisteredUser() {

                Boolean isTablet = getResources().getBoolean(R.bool.isTablet);

                Intent intent = null;
                if (isTablet) {
                    intent = new Intent(ConfirmationUserActivity.this, RegistrationCompleteUserTabActivity.class);
                } else {
                    intent = new Intent(ConfirmationUserActivity.this, RegistrationCompleteUserActivity.class);
                }
                // The email is forwarded under the same PARAM_EMAIL key, so the next screen reads
                // it the same way.
                intent.putExtra(ConfirmationUserActivity.PARAM_EMAIL, getIntent().getStringExtra(PARAM_EMAIL));

                startActivity(intent);
                finish();
            }

            @Override
            public void onRegisteredUserError(String error) {
                // The error only appears as a toast, so the user can correct the token and try
                // again.
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });

    }

    private boolean isFormValid() {
        boolean isValid = false;

        // Any non-empty token counts as valid, even a single character.
        if (etConfirmationToken.getText().length() > 0) {
            isValid = true;
        }

        return isValid;
    }

    private void setAcceptButton(boolean isEnabled) {
        btConfirm.setEnabled(isEnabled);
        btConfirm.setBackgroundColor(ContextCompat.getColor(this, isEnabled ? R.color.colorPrimary : R.color.colorGray));

    }

    /**
     * Enables or greys out the resend link in the same way setAcceptButton treats the confirm
     * button.
     */
    private void setTvResendCode(boolean isEnabled) {
        tvResendCode.setEnabled(isEnabled);
        tvResendCode.setTextColor(ContextCompat.getColor(this, isEnabled ? R.color.colorPrimary : R.color.colorGray));

    }

    private void initListeners() {
        // The confirm button only updates on text changes, so before the first edit it keeps its
        // layout state.
        etConfirmationToken.addTextChangedListener(new EditTextWatcher());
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
            boolean isFormValid = isFormValid();
            setAcceptButton(isFormValid);
        }
    }
}
