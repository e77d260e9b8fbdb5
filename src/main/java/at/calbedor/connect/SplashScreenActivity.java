/*
 * Runs the app's startup sequence each time the splash screen resumes. A server health check comes
 * first; only if it passes does a chain of asynchronous calls start: version check, maintenance
 * notice, login with the stored credentials, favorites, languages, app config (written back when
 * the language is first chosen), user picture, push token, user details and facilities. Each step
 * starts the next one only from its success callback. Most error callbacks show a dialog that
 * leads to the login screen, and most invalid-credential callbacks open it directly. The chain
 * shares state through mLanguages, the base class's facility list and the singleton managers, and
 * it ends by routing to the notification list, a single facility's detail or the facility list.
 */
package at.calbedor.connect;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.healthcheck.HealthCheckCallback;
import at.calbedor.connect.healthcheck.HealthCheckService;
import at.calbedor.connect.healthcheck.ServerNotHealthyActivity;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Language;
import at.calbedor.connect.model.MaintenanceInfo;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.interfaces.DownloadUserPictureService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.services.interfaces.FavoriteService;
import at.calbedor.connect.services.interfaces.GetAppConfigService;
import at.calbedor.connect.services.interfaces.GetLanguageService;
import at.calbedor.connect.services.interfaces.LoginService;
import at.calbedor.connect.services.interfaces.MaintenanceService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;
import at.calbedor.connect.services.interfaces.UpdatePushTokenService;
import at.calbedor.connect.services.interfaces.UserDataService;
import at.calbedor.connect.services.interfaces.VersionCheckService;
import at.calbedor.connect.tablet.FacilityListTabActivity;
import at.calbedor.connect.tablet.NotificationListTabActivity;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.LanguageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Facility storage, the facility list service and the detail launch helpers used below are
 * inherited from SplashLoginBaseActivity, which also calls the two handleOn hooks overridden here.
 */
public class SplashScreenActivity extends SplashLoginBaseActivity {
    private static final String TAG = SplashScreenActivity.class.getSimpleName();

    /**
     * Created when the activity is constructed, which happens on the main thread, so the delayed
     * login launch posted in performLogin runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    // Lazy dependency injection
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    /**
     * Each Lazy resolves its service from Koin on the first getValue(), so a service is only
     * created when the step that needs it actually runs.
     */
    private final Lazy<LoginService> loginServiceLazy = KoinJavaComponent.inject(LoginService.class);
    private final Lazy<VersionCheckService> versionCheckServiceLazy = KoinJavaComponent.inject(VersionCheckService.class);
    private final Lazy<MaintenanceService> maintenanceServiceLazy = KoinJavaComponent.inject(MaintenanceService.class);
    private final Lazy<HealthCheckService> healthCheckServiceLazy = KoinJavaComponent.inject(HealthCheckService.class);
    private final Lazy<FavoriteService> favoritesServiceLazy = KoinJavaComponent.inject(FavoriteService.class);
    private final Lazy<GetLanguageService> getLanguageServiceLazy = KoinJavaComponent.inject(GetLanguageService.class);
    private final Lazy<GetAppConfigService> getAppConfigServiceLazy = KoinJavaComponent.inject(GetAppConfigService.class);
    private final Lazy<DownloadUserPictureService> downloadUserPictureServiceLazy = KoinJavaComponent.inject(DownloadUserPictureService.class);
    private final Lazy<UpdatePushTokenService> updatePushTokenServiceLazy = KoinJavaComponent.inject(UpdatePushTokenService.class);
    private final Lazy<UserDataService> userDataServiceLazy = KoinJavaComponent.inject(UserDataService.class);
    private final Lazy<SetAppConfigService> setAppConfigServiceLazy = KoinJavaComponent.inject(SetAppConfigService.class);


    /**
     * Filled by loadLanguages just before it calls loadAppConfig, which reads it to match the
     * device language; it is null until then.
     */
    private List<Language> mLanguages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Binding must follow setContentView and precede initVersion, otherwise tvVersion and
        // progressBar would still be null.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        initVersion();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Running the check on every resume means that coming back to this screen, for example
        // from ServerNotHealthyActivity, restarts the whole startup chain.
        performHealthCheck();
    }

    // Perform health check
    private void performHealthCheck() {
        HealthCheckService healthCheckService = healthCheckServiceLazy.getValue();
        healthCheckService.performHealthCheck(new HealthCheckCallback() {
                    @Override
                    public void onServerHealthy() {
                        handleServerHealthy();
                    }

                    @Override
                    public void onServerNotHealthy() {
                        handleServerNotHealthy();
                    }
                });

    }


    // Handle server health
    private void handleServerHealthy() {
        // The version check starts the login chain; the facility detail fetches below run
        // alongside it, not after it.
        performVersionCheck(); // Start version check

        // The loop is skipped while no facilities are stored (null or empty). The list is only set
        // by loadFacilities at the end of the chain, so this acts only on a later resume of the
        // same instance.
        if (getmFacilities() != null && !getmFacilities().isEmpty()){
            for(AbstractFacility facility: getmFacilities()){
                fetchFacilityDetails(facility.getId());
            }
        }
    }

    // Handle server not healthy
    private void handleServerNotHealthy() {
        // The splash activity is not finished here, so it stays beneath the error screen and runs
        // the health check again when resumed.
        startActivity(new Intent(this, ServerNotHealthyActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests started for this activity are cancelled so that no callback of the chain
        // reaches a destroyed activity.
        EvoRestClient.cancellAllRequests(this);
    }

    /*
     * Display Version
     */
    private void initVersion() {
        String connectAppName = this.getString(R.string.connect_app);
        String appName = CommonUtils.getAppVersionName(this.getApplicationContext());
        // The label reads as the app name string, a space, then the installed version name.
        tvVersion.setText(connectAppName + " " + appName);
    }

    /*
     * Check if current App Version is valid
     */
    private void performVersionCheck() {
        // A short 5000 ms timeout keeps a slow version endpoint from delaying startup;
        // performLogin raises the shared client timeout to 20000 ms for the rest of the chain.
        EvoRestClient.setTimeout(5000);
        VersionCheckService versionCheckService = versionCheckServiceLazy.getValue();
        versionCheckService.checkVersion(new VersionCheckService.VersionCheckCallback() {
            @Override
            public void onVersionInfo(boolean isVersionValid) {
                // Only an explicit invalid answer blocks startup; an older app sees a dialog and
                // the login chain never starts.
                if (isVersionValid) {
                    checkMaintenance();
                } else {
                    // show incompatible version info
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreenActivity.this, R.style.AlertDialogCustom);
                    builder.setTitle(R.string.COMMON___ERROR);
                    builder.setMessage(R.string.msg_error_version_too_old);
                    builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the dialog ends the activity without opening any other
                            // screen.
                            finish();
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onVersionError(String error) {
                // A failed version request is treated like a valid version, so startup continues
                // with the maintenance check.
                checkMaintenance();
            }
        });
    }

    private void checkMaintenance() {
        MaintenanceService maintenanceService = maintenanceServiceLazy.getValue();
        maintenanceService.getMaintenanceInfo(new MaintenanceService.MaintenanceCallback() {

            @Override
            public void onMaintenanceInfo(List<MaintenanceInfo> maintenanceInfos) {
                // The dialog below must be built and shown on the main thread, so the callback's
                // work is moved there.
                SplashScreenActivity.this.runOnUiThread(() -> {
                            if (maintenanceInfos == null || maintenanceInfos.isEmpty()) {
                                performLogin();
                            } else {
                                // Only the first maintenance entry is shown, even when the server
                                // returns several.
                                MaintenanceInfo maintenanceInfo = maintenanceInfos.get(0);
                                // If login is allowed and the activity is already leaving, the
                                // notice is skipped and the chain continues.
                                if ((isFinishing() || isDestroyed()) && maintenanceInfo.isAllowLogin()) {
                                    // activity is already being left - continue with login without showing the dialog
                                    performLogin();
                                    return;
                                }
                                // The info title is used only for the exact type "INFO"; any other
                                // type, including null, gets the warning title.
                                int title = "INFO".equals(maintenanceInfo.getMessageType()) ? R.string.FACILITY___FACILITY_DETAIL___GENERIC___INFO : R.string.COMMON___WARNING;
                                Spanned msg = Html.fromHtml(maintenanceInfo.getHtmlMessage(), Html.FROM_HTML_MODE_LEGACY);
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SplashScreenActivity.this, R.style.MaintenanceInfoAlertDialog)
                                        .setTitle(title)
                                        .setMessage(msg);
                                // When login is not allowed, confirming the notice finishes the
                                // activity and blocks startup; otherwise confirming it continues
                                // with login.
                                if (!maintenanceInfo.isAllowLogin()) {
                                    builder.setNegativeButton(android.R.string.ok, (dialog, which) -> finish());
                                } else {
                                    builder.setNegativeButton(android.R.string.ok, (dialog, which) -> performLogin());
                                }
                                builder.show();
                            }
                        }
                );
            }

            @Override
            public void onMaintenanceError(String error) {
                Log.e(TAG, error);
                // A failed maintenance request does not block startup; the error is only logged.
                performLogin();
            }
        });
    }

    /*
     * Login the current user
     */
    private void performLogin() {
        Timber.d("performLogin");

        // This longer 20000 ms timeout stays set for every later request in the chain, because the
        // client timeout is shared and set statically.
        EvoRestClient.setTimeout(20000);
        AccessTokenHolder tokenHolder = tokenHolderLazy.getValue();
        // If either stored credential is missing, the splash stays visible for one more second
        // before the login screen opens.
        if (tokenHolder.getPassword() == null || tokenHolder.getUserName() == null) {
            mHandler.postDelayed(this::launchLoginActivity, 1000);
        } else {
            showProgress(true);
            LoginService loginService = loginServiceLazy.getValue();
            // A successful login starts the chain in this order: favorites, languages, app config,
            // possibly a config write, picture, push token, user details, then facilities.
            loginService.loginUser(
                    tokenHolder.getUserName(),
                    tokenHolder.getPassword(),
                    new LoginService.LoginCallback() {
                        @Override
                        public void onUserLoggedIn() {
                            loadUserFavorites();
                        }

                        @Override
                        public void onUserError(String message) {
                            showErrorMessageAndOpenLoginActivity(message);
                        }

                        @Override
                        public void onServerError(String message) {
                            showErrorMessageAndOpenLoginActivity(message);
                        }

                        @Override
                        public void onGetFirebaseTokenError(Throwable t) {
                            // This case only shows a dialog; neither the chain nor the login
                            // screen continues from here, and the progress indicator stays
                            // visible.
                            UiHelper.showErrorDialog(
                                    SplashScreenActivity.this,
                                    "Push Token konnte nicht ermittelt werden. " +
                                            "Bitte stellen Sie sicher dass die " +
                                            "Google Play Services auf Ihrem Gerät installiert sind " +
                                            "und versuchen Sie es erneut."
                            );
                        }

                        @Override
                        public void onUserNotActivated() {
                            launchLoginActivity();
                        }
                    }, true);
        }
    }

    /*
        Update push token on server
     */
    private void updatePushToken() {
        UpdatePushTokenService updatePushTokenService = updatePushTokenServiceLazy.getValue();
        updatePushTokenService.updatePushToken(new UpdatePushTokenService.UpdatePushTokenCallback() {
                    @Override
                    public void onUpdatePushToken() {
                        // User details are loaded only after the push token update has succeeded.
                        loadUserDetails();
                    }

                    @Override
                    public void onUpdatePushTokenError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        // Unlike the other steps, an invalid credential answer here only hides the
                        // progress indicator and opens no other screen.
                        showProgress(false);
                    }
                }
        );

    }

    /*
        load user details
     */
    private void loadUserDetails() {
        UserDataService userDataService = userDataServiceLazy.getValue();
        userDataService.fetchUserDetails(new UserDataService.UserDataCallback() {
                    @Override
                    public void onUserDataFetched(UserData userData) {
                        // The user data is stored in the singleton manager before facilities are
                        // requested, so screens opened at the end of the chain can read it.
                        UserDataManager.getInstance(SplashScreenActivity.this).setUserData(userData);
                        loadFacilities();
                    }

                    @Override
                    public void onUserDataError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        showProgress(false);
                    }
                }
        );

    }

    /*
            load user favorites
     */
    private void loadUserFavorites() {
        FavoriteService favoriteService = favoritesServiceLazy.getValue();
        favoriteService.fetchFavorites(new FavoriteService.FavoriteListCallback() {
                    @Override
                    public void onFavoriteRetrieved(List<AbstractFacility> facilities) {
                        // Favorites are cached before the chain moves on, and an error at this
                        // step stops it.
                        FavoritesManager.getInstance(SplashScreenActivity.this).setFavorites(facilities);
                        loadLanguages();
                    }

                    @Override
                    public void onFavoriteError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        launchLoginActivity();
                    }
                }, true
        );

    }

    /*
        load languages
     */
    private void loadLanguages() {
        GetLanguageService getLanguageService = getLanguageServiceLazy.getValue();
        getLanguageService.getLanguages(new GetLanguageService.GetLanguageCallback() {
                    @Override
                    public void onLanguageListRetrieved(List<Language> languages) {
                        // Kept so that the app config step can check the device language against
                        // the languages the server offers.
                        mLanguages = languages;

                        loadAppConfig();
                    }

                    @Override
                    public void onListLanguageListError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        launchLoginActivity();
                    }
                }, true
        );
    }

    /*
        load app config
     */
    private void loadAppConfig() {
        GetAppConfigService getAppConfigService = getAppConfigServiceLazy.getValue();
        getAppConfigService.getAppConfig(new GetAppConfigService.GetAppConfigCallback() {
                    @Override
                    public void onAppConfigRetrieved() {
                        // A stored non-empty language means a choice was already made earlier, so
                        // it is only applied and the config write is skipped.
                        String savedAppLanguage = AppConfigManager.getInstance(SplashScreenActivity.this).getAppLanguage();

                        if (TextUtils.isEmpty(savedAppLanguage)) {

                            // With no saved language, the device language is used when the server
                            // lists it, and "en" otherwise. For example, a device language "de"
                            // with "de" in the list gives "de"; "fr" missing from the list gives
                            // "en".
                            String currentLanguage = LanguageUtils.getCurrentLanguage();

                            boolean isLanguageSet = false;
                            for (Language l : mLanguages) {
                                // An exact, case-sensitive string match is made between the
                                // server's ISO code and the device language, and the first match
                                // wins.
                                if (l.getIsoCode().equals(currentLanguage)) {
                                    AppConfigManager.getInstance(SplashScreenActivity.this).setAppLanguage(currentLanguage);
                                    LanguageUtils.changeLanguage(getBaseContext(), currentLanguage);
                                    isLanguageSet = true;
                                    break;
                                }
                            }

                            if (!isLanguageSet) {
                                // set default language
                                AppConfigManager.getInstance(SplashScreenActivity.this).setAppLanguage("en");
                                LanguageUtils.changeLanguage(getBaseContext(), "en");
                            }

                            // The config is written back only on this first-choice path, and the
                            // chain then continues from setAppConfig's success callback.
                            setAppConfig();
                        } else {
                            LanguageUtils.changeLanguage(getBaseContext(), savedAppLanguage);

                            // With a saved language the chain goes straight to the picture
                            // download.
                            downloadUserPicture();
                        }
                    }

                    @Override
                    public void onAppConfigError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        launchLoginActivity();
                    }
                }, true
        );
    }

    /*
        set app config
     */
    private void setAppConfig() {
        SetAppConfigService setAppConfigService = setAppConfigServiceLazy.getValue();
        setAppConfigService.setAppConfig(new SetAppConfigService.SetAppConfigCallback() {
                    @Override
                    public void onAppConfigSet() {
                        downloadUserPicture();
                    }

                    @Override
                    public void onAppConfigError(String error) {
                        showErrorMessageAndOpenLoginActivity(error);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        launchLoginActivity();
                    }


                }, true
        );
    }

    /*
        load user's facilities

     */
    private void loadFacilities() {
        ((FacilityListService)getFacilityListServiceLazy().getValue()).fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> result) {
                // The fetched list is stored on the base class first, so a later resume's
                // handleServerHealthy can fetch details for it even if this activity routes
                // elsewhere.
                setmFacilities(result);

                // if this activity was launched from a Push message => start NotificationList
                if (isLaunchedFromNotification()) {
                    // A launch from a push message takes priority over any facility routing.
                    launchNotificationActivity();
                    return;
                }

                // An empty list is handled by the base class. Exactly one MQTT facility opens its
                // detail directly. Everything else, for example two facilities or one non-MQTT
                // facility, opens the phone or tablet facility list.
                if (result.isEmpty()) {
                    handleEmptyFacilityList();
                } else if (result.size() == 1 && result.get(0).isMqtt()) {
                    // launch FacilityDetail... cache facility
                    AbstractFacility facility = result.get(0);
                    // single facility name to manager
                    UserDataManager.getInstance(SplashScreenActivity.this).setSingleFacilityName(getFacilityName(facility));
                    // The single facility and its name are cached in UserDataManager before its
                    // detail screen is launched.
                    UserDataManager.getInstance(SplashScreenActivity.this).setSingleFacility(facility);
                    launchFacilityDetail(facility);
                    finish();
                } else {
                    Intent launchIntent;
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        launchIntent = new Intent(SplashScreenActivity.this, FacilityListActivity.class);
                    } else {
                        launchIntent = new Intent(SplashScreenActivity.this, FacilityListTabActivity.class);
                    }

                    // CLEAR_TOP together with NEW_TASK starts the list in a task with no splash or
                    // older instances above it, and finish() removes this screen.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    finish();
                }
            }

            @Override
            public void onFacilityListError(String error) {
                showErrorMessageAndOpenLoginActivity(error);
            }

            @Override
            public void onInvalidCredentials() {
               launchLoginActivity();
            }
        }, isServiceFacilityList(), true);
    }

    @Override
    protected void handleOnFacilityListError(String message) {
        // Facility-list errors raised by the base class get the same error dialog and login
        // fallback as this class's own callbacks.
        showErrorMessageAndOpenLoginActivity(message);
    }

    @Override
    protected void handleOnInvalidCredentials() {
        // Invalid credentials reported by the base class also lead to the login screen.
        launchLoginActivity();
    }

    // download user picture
    private void downloadUserPicture() {
        File cacheDir = this.getCacheDir();
        // The picture is cached as user.png in the app cache directory and overwritten on each
        // successful download.
        final File cacheFile = new File(cacheDir, "user.png");

        DownloadUserPictureService downloadUserPictureService = downloadUserPictureServiceLazy.getValue();
        downloadUserPictureService.downloadPicture("", new DownloadUserPictureService.DownloadUserPictureCallback() {
                    @Override
                    public void onPictureDownloaded(String profilePicture, String fullHash) {
                        if (!TextUtils.isEmpty(profilePicture)) {
                            // The Base64 text is decoded to bytes and then to a Bitmap. If the
                            // bytes are not a decodable image, bitmap is null and no file is
                            // written.
                            byte[] decodedString = Base64.decode(profilePicture, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            if(bitmap!=null) {
                                try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                                    // The picture is re-encoded as PNG, which is lossless, so the
                                    // quality argument has no effect.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.flush();
                                } catch (FileNotFoundException e) {
                                    Log.e(TAG, "file not found", e);
                                } catch (IOException e) {
                                    Log.e(TAG, "could not write file", e);
                                }
                            }

                        }
                        // The hash is stored only when it is non-empty, so an empty answer keeps
                        // the previously stored hash.
                        if (!TextUtils.isEmpty(fullHash)) {
                            UserDataManager.getInstance(SplashScreenActivity.this).setUserProfileHashCode(fullHash);
                        }
                        // The chain continues with the push token update after a download, whether
                        // or not the picture could be decoded and written.
                        updatePushToken();

                    }

                    @Override
                    public void onPictureDownloadedError(String error) {
                        // A failed picture download does not stop startup; the chain goes on to
                        // the push token update.
                        updatePushToken();
                    }

                    @Override
                    public void onInvalidCredentials() {
                        launchLoginActivity();
                    }
                }
        );
    }

    void launchLoginActivity() {
        ActivityExtensionsKt.startLoginActivity(SplashScreenActivity.this);
        // Finishing removes the splash from the back stack, so Back on the login screen does not
        // return here and restart the chain.
        finish();
    }

    private void launchNotificationActivity() {
        Intent launchIntent;
        // The tablet and phone layouts use different notification list activities, selected by the
        // isTablet resource flag.
        if (getResources().getBoolean(R.bool.isTablet)) {
            launchIntent = new Intent(SplashScreenActivity.this, NotificationListTabActivity.class);
        } else {
            launchIntent = new Intent(SplashScreenActivity.this, NotificationListActivity.class);
        }
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);

        // The splash finishes after the launch, so Back from the notification list does not return
        // here.
        finish();
    }

    boolean isLaunchedFromNotification() {
        final Bundle extras = this.getIntent().getExtras();
        // An intent without extras counts as a normal launch.
        if (extras == null) return false;

        // Any one of these four keys is enough to treat the launch as coming from a push message.
        return extras.containsKey("google.sent_time") || extras.containsKey("from") ||
                extras.containsKey("errorType") || extras.containsKey("google.message_id");
    }

    private void showProgress(boolean show) {
        // INVISIBLE hides the spinner but keeps its layout space, so the version label does not
        // shift.
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showErrorMessageAndOpenLoginActivity(String msg) {
        // The progress indicator is hidden before the finishing check, so it is hidden even when
        // no dialog follows.
        showProgress(false);

        // When the activity is already finishing, neither the dialog nor the login screen is
        // shown.
        if (isFinishing()){
            // activity is already being left - prevent popup of alertdialog
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(msg);
        // The dialog's only button leads to the login screen, which also finishes this activity.
        builder.setNegativeButton(R.string.COMMON___CLOSE, (dialog, which) -> launchLoginActivity());
        builder.show();
    }

}
