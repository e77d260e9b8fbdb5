package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the "AppConfigPref" preferences file. It holds the three push-notification
 * toggles and the chosen app language.
 */
public class AppConfigManager {

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private static AppConfigManager INSTANCE = null;

    private static final String KEY_PUSH_ERROR = "pushError";
    private static final String KEY_PUSH_WARNING = "pushWarning";
    private static final String KEY_PUSH_INFO = "pushInfo";
    private static final String KEY_APP_LANGUAGE = "appLanguage";

    private AppConfigManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
        // A single editor is created once and reused by every setter. apply() makes the new value
        // visible to getters at once and writes it to disk in the background.
        mEditor = mSharedPreferences.edit();
    }

    /**
     * The context is only used on the first call. Later calls return the existing instance,
     * whatever context they pass.
     */
    public static AppConfigManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppConfigManager(context);
        }
        return INSTANCE;
    }

    /**
     * if push notification also for warning should be displayed
     *
     * @param boolArg true if push notification also for warning should be displayed
     */
    public void setPushWarning(boolean boolArg) {
        mEditor.putBoolean(KEY_PUSH_WARNING, boolArg);
        mEditor.apply();
    }

    /**
     * returns if push notification also for warning should be displayed
     *
     * @return true if push notification also for warning should be displayed
     */
    public boolean getPushWarning() {
        // All three push flags read as false when never set or after destroyCurrentSession.
        return mSharedPreferences.getBoolean(KEY_PUSH_WARNING, false);
    }

    /**
     * if push notification also for info should be displayed
     *
     * @param boolArg true if push notification also for info should be displayed
     */
    public void setPushInfo(boolean boolArg) {
        mEditor.putBoolean(KEY_PUSH_INFO, boolArg);
        mEditor.apply();
    }

    /**
     * returns if push notification also for info should be displayed
     *
     * @return true if push notification also for info should be displayed
     */
    public boolean getPushInfo() {
        return mSharedPreferences.getBoolean(KEY_PUSH_INFO, false);
    }

    /**
     * if push notification also for error should be displayed
     *
     * @param boolArg true if push notification also for error should be displayed
     */
    public void setPushError(boolean boolArg) {
        mEditor.putBoolean(KEY_PUSH_ERROR, boolArg);
        mEditor.apply();
    }

    /**
     * returns if push notification also for error should be displayed
     *
     * @return true if push notification also for error should be displayed
     */
    public boolean getPushError() {
        return mSharedPreferences.getBoolean(KEY_PUSH_ERROR, false);
    }

    /**
     * save the app language
     *
     * @param appLanguage the displayed app language
     */
    public void setAppLanguage(String appLanguage) {
        mEditor.putString(KEY_APP_LANGUAGE, appLanguage);
        mEditor.apply();
    }

    /**
     * fetches app language
     *
     * @return displayed app language
     */
    public String getAppLanguage() {
        // An empty string means no language has been saved yet.
        return mSharedPreferences.getString(KEY_APP_LANGUAGE, "");
    }

    /**
     * destroys a current session
     */
    public void destroyCurrentSession() {
        // Only the three push flags are removed. The saved app language stays after this reset.
        mEditor.remove(KEY_PUSH_ERROR);
        mEditor.remove(KEY_PUSH_INFO);
        mEditor.remove(KEY_PUSH_WARNING);
        mEditor.apply();
    }
}
