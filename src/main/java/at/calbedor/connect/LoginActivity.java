/*
 * Checks the e-mail and password the user typed, sends them to the injected LoginService and
 * routes on the callback. On success the app restarts at SplashScreenActivity. An account that is
 * not yet activated opens the confirmation screen with the e-mail, and errors show a close-only
 * dialog. The stored user name prefills the e-mail field. The R.bool.isTablet flag picks tablet or
 * phone versions of the forgot-password, register and confirmation screens. showProgress toggles
 * the spinner and the sign-in button together so that a running login cannot be submitted again.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.databinding.ActivityLoginBinding;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.interfaces.LoginService;
import at.calbedor.connect.tablet.ConfirmationUserTabActivity;
import at.calbedor.connect.tablet.ForgotPasswordTabActivity;
import at.calbedor.connect.tablet.RegisterUserTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Log-in form. After a successful login the splash screen runs its chain with the stored login
 * and opens the onboarding, a single facility's detail or the facility list.
 */
public class LoginActivity extends SplashLoginBaseActivity {
    /**
     * This is set in onCreate before any listener is attached, so every later access finds it
     * non-null.
     */
    private ActivityLoginBinding binding;

    /**
     * Koin resolves the holder and the service only on the first getValue call, not when the
     * activity is constructed.
     */
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    private final Lazy<LoginService> loginServiceLazy = KoinJavaComponent.inject(LoginService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The View overload bypasses BaseActivity's drawer frame; subclasses may set their own
        // layout afterwards.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The text is the app-name string, a space, and the installed version name.
        binding.tvVersion.setText(getString(R.string.connect_app) + " " + CommonUtils.getAppVersionName(getApplicationContext()));

        // The stored user name is shown only if one exists; otherwise the field keeps its layout
        // default.
        String storedUserName = tokenHolderLazy.getValue().getUserName();
        if (storedUserName != null) {
            binding.email.setText(storedUserName);
        }

        binding.emailSignInButton.setOnClickListener(v -> attemptLogin());
        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers the enter key of a hardware keyboard. Returning true consumes the
            // action so the keyboard does not also handle it.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        // Both links choose the tablet or phone screen in the same way as isTablet, at click time.
        binding.tvPasswordLost.setOnClickListener(v -> startActivity(new Intent(this,
                isTablet() ? ForgotPasswordTabActivity.class : ForgotPasswordActivity.class)));
        binding.tvRegister.setOnClickListener(v -> startActivity(new Intent(this,
                isTablet() ? RegisterUserTabActivity.class : RegisterUserActivity.class)));
    }

    private boolean isTablet() {
        // The flag comes from resources, so it follows the resource qualifiers for the current
        // device configuration.
        return getResources().getBoolean(R.bool.isTablet);
    }

    private void attemptLogin() {
        // Errors from an earlier attempt are cleared first, so at most the one field that fails
        // this time shows an error.
        binding.email.setError(null);
        binding.password.setError(null);

        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString();

        // The checks run in a fixed order, empty e-mail, then malformed e-mail, then empty
        // password. The first failure marks and focuses its field and stops, so the later checks
        // are not reached.
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.LOGIN___USERNAME_REQUIRED));
            binding.email.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.LOGIN___E_MAIL_NOT_VALID));
            binding.email.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.password.setError(getString(R.string.LOGIN___PASSWORD_REQUIRED));
            binding.password.requestFocus();
            return;
        }

        performLogin(email, password);
    }

    /**
     * Logs in with the given credentials and, on success, loads the session data.
     */
    protected void performLogin(String email, String password) {
        // Showing progress also disables the sign-in button, which blocks a second login while
        // this one runs.
        showProgress(true);
        // The client timeout is set to 20000 before this request is made.
        EvoRestClient.setTimeout(20000);
        loginServiceLazy.getValue().loginUser(email, password, new LoginService.LoginCallback() {
            @Override
            public void onUserLoggedIn() {
                // The start runs its chain with the login just stored and routes on the user's own facilities.
                startActivity(new Intent(LoginActivity.this, SplashScreenActivity.class));
                // Finishing removes the login form from the back stack, so Back from the next
                // screen does not return to it.
                finish();
            }

            @Override
            public void onUserNotActivated() {
                // The login screen is not finished here, so Back from the confirmation screen
                // returns to the form with its progress already hidden.
                showProgress(false);
                // The account still needs the token from the registration e-mail.
                Intent intent = new Intent(LoginActivity.this,
                        isTablet() ? ConfirmationUserTabActivity.class : ConfirmationUserActivity.class);
                intent.putExtra(ConfirmationUserActivity.PARAM_EMAIL, email);
                startActivity(intent);
            }

            @Override
            public void onServerError(String errorMsg) {
                // Server and user errors both end in the same close-only dialog, which also hides
                // the progress.
                showError(errorMsg);
            }

            @Override
            public void onUserError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onGetFirebaseTokenError(Throwable error) {
                // The German text is built from literal strings rather than a string resource.
                showProgress(false);
                UiHelper.showErrorDialog(LoginActivity.this,
                        "Push Token konnte nicht ermittelt werden. " +
                                "Bitte stellen Sie sicher dass die " +
                                "Google Play Services auf Ihrem Gerät installiert sind " +
                                "und versuchen Sie es erneut.");
            }
        }, true);
    }

    @Override
    protected void handleOnFacilityListError(String error) {
        showError(error);
    }

    @Override
    protected void handleOnInvalidCredentials() {
        showError(getString(R.string.LOGIN___WRONG_CREDENTIALS));
    }

    private void showProgress(boolean show) {
        // INVISIBLE keeps the spinner's space in the layout, so the form does not shift when it
        // appears.
        binding.loginProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.emailSignInButton.setEnabled(!show);
    }

    private void showError(String message) {
        showProgress(false);
        // When the activity is already finishing, the dialog is skipped because there is no screen
        // left to show it on.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
        builder.show();
    }
}
