package at.calbedor.connect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.databinding.ActivityLoginBinding;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Language;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.interfaces.DownloadUserPictureService;
import at.calbedor.connect.services.interfaces.FavoriteService;
import at.calbedor.connect.services.interfaces.GetAppConfigService;
import at.calbedor.connect.services.interfaces.GetLanguageService;
import at.calbedor.connect.services.interfaces.LoginService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;
import at.calbedor.connect.services.interfaces.UpdatePushTokenService;
import at.calbedor.connect.services.interfaces.UserDataService;
import at.calbedor.connect.tablet.ConfirmationUserTabActivity;
import at.calbedor.connect.tablet.ForgotPasswordTabActivity;
import at.calbedor.connect.tablet.RegisterUserTabActivity;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.LanguageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Log-in form. After a successful login the same chain as the splash screen runs from the
 * favorites on (favorites, languages, app config, user picture, push token, user data), and
 * handleEmptyFacilityList then opens the onboarding or the facility list.
 */
public class LoginActivity extends SplashLoginBaseActivity {
    private static final String TAG = "LoginActivity";

    private ActivityLoginBinding binding;

    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    private final Lazy<LoginService> loginServiceLazy = KoinJavaComponent.inject(LoginService.class);
    private final Lazy<FavoriteService> favoritesServiceLazy = KoinJavaComponent.inject(FavoriteService.class);
    private final Lazy<GetLanguageService> getLanguageServiceLazy = KoinJavaComponent.inject(GetLanguageService.class);
    private final Lazy<GetAppConfigService> getAppConfigServiceLazy = KoinJavaComponent.inject(GetAppConfigService.class);
    private final Lazy<SetAppConfigService> setAppConfigServiceLazy = KoinJavaComponent.inject(SetAppConfigService.class);
    private final Lazy<DownloadUserPictureService> downloadUserPictureServiceLazy = KoinJavaComponent.inject(DownloadUserPictureService.class);
    private final Lazy<UpdatePushTokenService> updatePushTokenServiceLazy = KoinJavaComponent.inject(UpdatePushTokenService.class);
    private final Lazy<UserDataService> userDataServiceLazy = KoinJavaComponent.inject(UserDataService.class);

    private List<Language> mLanguages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The View overload bypasses BaseActivity's drawer frame; subclasses may set their own
        // layout afterwards.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvVersion.setText(getString(R.string.connect_app) + " " + CommonUtils.getAppVersionName(getApplicationContext()));

        String storedUserName = tokenHolderLazy.getValue().getUserName();
        if (storedUserName != null) {
            binding.email.setText(storedUserName);
        }

        binding.emailSignInButton.setOnClickListener(v -> attemptLogin());
        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        binding.tvPasswordLost.setOnClickListener(v -> startActivity(new Intent(this,
                isTablet() ? ForgotPasswordTabActivity.class : ForgotPasswordActivity.class)));
        binding.tvRegister.setOnClickListener(v -> startActivity(new Intent(this,
                isTablet() ? RegisterUserTabActivity.class : RegisterUserActivity.class)));
    }

    private boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }

    private void attemptLogin() {
        binding.email.setError(null);
        binding.password.setError(null);

        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString();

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
        showProgress(true);
        EvoRestClient.setTimeout(20000);
        loginServiceLazy.getValue().loginUser(email, password, new LoginService.LoginCallback() {
            @Override
            public void onUserLoggedIn() {
                loadUserFavorites();
            }

            @Override
            public void onUserNotActivated() {
                showProgress(false);
                // The account still needs the token from the registration e-mail.
                Intent intent = new Intent(LoginActivity.this,
                        isTablet() ? ConfirmationUserTabActivity.class : ConfirmationUserActivity.class);
                intent.putExtra(ConfirmationUserActivity.PARAM_EMAIL, email);
                startActivity(intent);
            }

            @Override
            public void onServerError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onUserError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onGetFirebaseTokenError(Throwable error) {
                showProgress(false);
                UiHelper.showErrorDialog(LoginActivity.this,
                        "Push Token konnte nicht ermittelt werden. " +
                                "Bitte stellen Sie sicher dass die " +
                                "Google Play Services auf Ihrem Gerät installiert sind " +
                                "und versuchen Sie es erneut.");
            }
        }, true);
    }

    private void loadUserFavorites() {
        favoritesServiceLazy.getValue().fetchFavorites(new FavoriteService.FavoriteListCallback() {
            @Override
            public void onFavoriteRetrieved(List<AbstractFacility> facilities) {
                FavoritesManager.getInstance(LoginActivity.this).setFavorites(facilities);
                loadLanguages();
            }

            @Override
            public void onFavoriteError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        }, true);
    }

    private void loadLanguages() {
        getLanguageServiceLazy.getValue().getLanguages(new GetLanguageService.GetLanguageCallback() {
            @Override
            public void onLanguageListRetrieved(List<Language> languages) {
                mLanguages = languages;
                loadAppConfig();
            }

            @Override
            public void onListLanguageListError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        }, true);
    }

    private void loadAppConfig() {
        getAppConfigServiceLazy.getValue().getAppConfig(new GetAppConfigService.GetAppConfigCallback() {
            @Override
            public void onAppConfigRetrieved() {
                String savedAppLanguage = AppConfigManager.getInstance(LoginActivity.this).getAppLanguage();
                if (TextUtils.isEmpty(savedAppLanguage)) {
                    // Same rule as the splash screen: the device language if the server offers
                    // it, otherwise English, then pushed back to the server.
                    String currentLanguage = LanguageUtils.getCurrentLanguage();
                    String language = "en";
                    for (Language l : mLanguages) {
                        if (l.getIsoCode().equals(currentLanguage)) {
                            language = currentLanguage;
                            break;
                        }
                    }
                    AppConfigManager.getInstance(LoginActivity.this).setAppLanguage(language);
                    LanguageUtils.changeLanguage(getBaseContext(), language);
                    setAppConfig();
                } else {
                    LanguageUtils.changeLanguage(getBaseContext(), savedAppLanguage);
                    downloadUserPicture();
                }
            }

            @Override
            public void onAppConfigError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        }, true);
    }

    private void setAppConfig() {
        setAppConfigServiceLazy.getValue().setAppConfig(new SetAppConfigService.SetAppConfigCallback() {
            @Override
            public void onAppConfigSet() {
                downloadUserPicture();
            }

            @Override
            public void onAppConfigError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        }, true);
    }

    private void downloadUserPicture() {
        final File cacheFile = new File(getCacheDir(), "user.png");
        downloadUserPictureServiceLazy.getValue().downloadPicture("", new DownloadUserPictureService.DownloadUserPictureCallback() {
            @Override
            public void onPictureDownloaded(String profilePicture, String fullHash) {
                if (!TextUtils.isEmpty(profilePicture)) {
                    byte[] decoded = Base64.decode(profilePicture, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    if (bitmap != null) {
                        try {
                            FileOutputStream out = new FileOutputStream(cacheFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (FileNotFoundException e) {
                            Log.e(TAG, "file not found", e);
                        }
                    }
                }
                if (!TextUtils.isEmpty(fullHash)) {
                    UserDataManager.getInstance(LoginActivity.this).setUserProfileHashCode(fullHash);
                }
                updatePushToken();
            }

            @Override
            public void onPictureDownloadedError(String error) {
                updatePushToken();
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        });
    }

    private void updatePushToken() {
        updatePushTokenServiceLazy.getValue().updatePushToken(new UpdatePushTokenService.UpdatePushTokenCallback() {
            @Override
            public void onUpdatePushToken() {
                loadUserDetails();
            }

            @Override
            public void onUpdatePushTokenError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        });
    }

    private void loadUserDetails() {
        userDataServiceLazy.getValue().fetchUserDetails(new UserDataService.UserDataCallback() {
            @Override
            public void onUserDataFetched(UserData userData) {
                UserDataManager.getInstance(LoginActivity.this).setUserData(userData);
                // Opens the onboarding or the facility list and finishes this screen.
                handleEmptyFacilityList();
            }

            @Override
            public void onUserDataError(String error) {
                showError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        });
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
        binding.loginProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.emailSignInButton.setEnabled(!show);
    }

    private void showError(String message) {
        showProgress(false);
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
