/*
 * Shows the confirmation screen after a registration. onCreate inflates the layout, binds the
 * views through ButterKnife, adjusts the font scale and then fills in the success message. Its
 * only button sends the user to the login screen and closes this one.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RegistrationCompleteUserActivity extends AppCompatActivity {
    /**
     * Intent extra key for the address that initDescription puts into the success message.
     */
    public static final String PARAM_EMAIL = "email";

    @BindView(R.id.tv_registration_success_message)
    TextView tvRegistrationSuccessMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_complete_user);
        // Binding has to come before initDescription, which writes to the bound TextView.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        initDescription();
    }

    private void initDescription() {
        String message = getString(R.string.registration_success_message);
        String email = getIntent().getStringExtra(PARAM_EMAIL);

        // The string resource is used as a format pattern, and the email extra fills its
        // placeholder.
        String formattedMessage = String.format(message, email);
        tvRegistrationSuccessMessage.setText(formattedMessage);
    }

    @OnClick(R.id.bt_goto_login)
    public void gotoLogin() {
        ActivityExtensionsKt.startLoginActivity(this);
        // finish closes this screen, so pressing Back from the login screen does not return here.
        finish();
    }
}
