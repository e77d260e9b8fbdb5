package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over "NotificationPref" holding the filter choices for the notification list. Every
 * getter defaults to true, so a fresh install or a cleared file shows everything.
 */
public class NotificationManager {

    private static final String KEY_SHOW_ALL_NOTIFICATIONS = "showAllNotifications";
    private static final String KEY_SHOW_ERROR = "showError";
    private static final String KEY_SHOW_WARNING = "showWarning";
    private static final String KEY_SHOW_INFO = "showInfo";

    private static final String KEY_SHOW_UNREAD = "showUnread";
    private static final String KEY_SHOW_READ = "showRead";

    private static final String KEY_SHOW_ALL_FACILITIES = "showAllFacilities";
    /**
     * Per-facility flags are stored under this prefix plus the id, so facility 42 uses
     * "facility_42" and id -3 uses "facility_-3".
     */
    private static final String KEY_SHOW_FACILITY = "facility_";

    /**
     * These keys share the "facility_" prefix with the per-facility keys. They contain letters
     * after the prefix, so they never equal a key built from an int id.
     */
    private static final String KEY_SHOW_ALL_TYPES_OF_FACILITY = "facility_my_service";
    private static final String KEY_SHOW_ONLY_MY_FACILITY = "facility_my";
    private static final String KEY_SHOW_ONLY_SERVICE_FACILITY = "facility_service";
    private static final String KEY_SHOW_ALL_SERVICE_FACILITY = "facility_all_service";

    private static NotificationManager INSTANCE = null;

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    private NotificationManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("NotificationPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * The context is only used on the first call. Later calls return the existing instance.
     */
    public static NotificationManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new NotificationManager(context);
        }
        return INSTANCE;
    }

    /**
     * @return if all the notifications should be shown
     */
    public boolean isShowAllNotifications() {
        // A missing key reads as true here and in every other getter of this class.
        return mSharedPreferences.getBoolean(KEY_SHOW_ALL_NOTIFICATIONS, true);
    }

    /**
     * sets if all the notifications should be shown
     *
     * @param boolArg if all the notifications should be shown
     */
    public void setShowAllNotifications(boolean boolArg) {
        // Each flag is stored on its own. Nothing here keeps this flag in step with the error,
        // warning or info flags. apply() makes the value visible to getters immediately.
        mEditor.putBoolean(KEY_SHOW_ALL_NOTIFICATIONS, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only unread notifications should be shown
     */
    public boolean isShowUnread() {
        return mSharedPreferences.getBoolean(KEY_SHOW_UNREAD, true);
    }

    /**
     * sets if only unread notifications should be shown
     *
     * @param boolArg if only unread notifications should be shown
     */
    public void setShowUnread(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_UNREAD, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only read notifications should be shown
     */
    public boolean isShowRead() {
        return mSharedPreferences.getBoolean(KEY_SHOW_READ, true);
    }

    /**
     * sets if only read notifications should be shown
     *
     * @param boolArg if only read notifications should be shown
     */
    public void setShowRead(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_READ, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only notifications of the type error should be shown
     */
    public boolean isShowError() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ERROR, true);
    }

    /**
     * sets if only notifications of the type error should be shown
     *
     * @param boolArg if only notifications of the type error should be shown
     */
    public void setShowError(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ERROR, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only notifications of the type warning should be shown
     */
    public boolean isShowWarning() {
        return mSharedPreferences.getBoolean(KEY_SHOW_WARNING, true);
    }

    /**
     * sets if only notifications of the type warning should be shown
     *
     * @param boolArg if only notifications of the type warning should be shown
     */
    public void setShowWarning(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_WARNING, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only notifications of the type info should be shown
     */
    public boolean isShowInfo() {
        return mSharedPreferences.getBoolean(KEY_SHOW_INFO, true);
    }

    /**
     * sets if only notifications of the type info should be shown
     *
     * @param boolArg if only notifications of the type info should be shown
     */
    public void setShowInfo(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_INFO, boolArg);
        mEditor.apply();
    }

    /**
     * @return if only notifications of all facilities should be shown
     */
    public boolean isShowAllFacilities() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ALL_FACILITIES, true);
    }

    /**
     * sets if only notifications of all facilities should be shown
     *
     * @param boolArg if only notifications of all facilities should be shown
     */
    public void setShowAllFacilities(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ALL_FACILITIES, boolArg);
        mEditor.apply();
    }

    /**
     * @param facilityId id of the facility
     * @param boolArg    if only notifications of the facility with the given id should be shown
     */
    public void setShowFacility(int facilityId, boolean boolArg) {
        // Each id gets its own key. Entries for facilities that are no longer used stay until
        // destroyCurrentSession clears the file.
        mEditor.putBoolean(KEY_SHOW_FACILITY + Integer.toString(facilityId), boolArg);
        mEditor.apply();
    }

    /**
     * @param facilityId id of the facility
     * @return if only notifications of the facility with the given id should be shown
     */
    public boolean isShowFacility(int facilityId) {
        // A facility that was never set reads as shown.
        return mSharedPreferences.getBoolean(KEY_SHOW_FACILITY + Integer.toString(facilityId), true);
    }

    /**
     * Reads the flag stored under "facility_my_service". It is true when never set.
     */
    public boolean isShowAllTypesOfFacilities() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ALL_TYPES_OF_FACILITY, true);
    }

    public void setShowAllTypesOfFacilities(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ALL_TYPES_OF_FACILITY, boolArg);
        mEditor.apply();
    }

    /**
     * returns if only notifications of service facilities should be shown or not
     *
     * @return true if only service facilities should be included
     */
    public boolean isShowServiceFacilities() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ONLY_SERVICE_FACILITY, true);
    }

    /**
     * sets if only notifications of service facilities should be shown or not
     *
     * @param boolArg true if only notifications of service facilities should be shown
     */
    public void setShowServiceFacilities(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ONLY_SERVICE_FACILITY, boolArg);
        mEditor.apply();
    }

    /**
     * returns if only notifications of own facilities should be shown or not
     *
     * @return true if only my facilities should be included
     */
    public boolean isShowMyFacilities() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ONLY_MY_FACILITY, true);
    }

    /**
     * sets if only notifications of own facilities should be shown or not
     *
     * @param boolArg true if only my facilities should be included
     */
    public void setShowMyFacilities(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ONLY_MY_FACILITY, boolArg);
        mEditor.apply();
    }

    /**
     * Reads the flag stored under "facility_all_service". It is true when never set.
     */
    public boolean isShowAllServiceFacilities() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ALL_SERVICE_FACILITY, true);
    }

    public void setShowAllServiceFacilities(boolean boolArg) {
        mEditor.putBoolean(KEY_SHOW_ALL_SERVICE_FACILITY, boolArg);
        mEditor.apply();
    }

    /**
     * destroys a current session
     */
    public void destroyCurrentSession() {
        // Clears every key in this file, including all per-facility flags, so all getters return
        // true again.
        mEditor.clear();
        mEditor.apply();
    }
}
