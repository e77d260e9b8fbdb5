package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.model.UserData;

import com.google.gson.Gson;

/**
 * Singleton over "UserDataPref". It stores the user data and the selected facility as JSON, plus
 * the facility name and the profile image hashcode. All setters use commit(), so writes are on
 * disk before they return.
 */
public class UserDataManager {

    private static final String KEY_USER_DATA = "userData";
    private static final String KEY_FACILITY_NAME = "singleFacilityName";
    private static final String KEY_FACILITY = "singleFacility";
    private static final String KEY_USER_PROFILE_HASHCODE = "userProfileHashcode";

    private final SharedPreferences.Editor mEditor;
    private static UserDataManager INSTANCE = null;
    private SharedPreferences mSharedPreferences;

    private UserDataManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("UserDataPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static UserDataManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserDataManager(context);
        }
        return INSTANCE;
    }

    /**
     * sets the user date
     *
     * @param userData the user data
     */
    public void setUserData(UserData userData) {
        // By default Gson leaves out null fields, so null members are simply absent from the
        // stored JSON.
        String json = new Gson().toJson(userData);
        mEditor.putString(KEY_USER_DATA, json);
        mEditor.commit();
    }

    /**
     * fetches the user data
     *
     * @return the user data
     */
    public UserData getUserData() {
        // With nothing stored, "{}" gives a UserData with default field values rather than null.
        String json = mSharedPreferences.getString(KEY_USER_DATA, "{}");
        return new Gson().fromJson(json, UserData.class);
    }

    /**
     * sets the data of the selected facility
     *
     * @param facility facility data
     */
    public void setSingleFacility(AbstractFacility facility) {
        // Serialized from the runtime class of the object passed in, so fields of the actual
        // subclass are written.
        String json = new Gson().toJson(facility);
        mEditor.putString(KEY_FACILITY, json);
        mEditor.commit();
    }

    /**
     * the data of the selected facility
     *
     * @return the data of the selected facility
     */
    public Facility getSingleFacility() {
        String json = mSharedPreferences.getString(KEY_FACILITY, "{}");
        // Always read back as Facility, whatever subclass was stored. The "{}" default yields a
        // Facility with default fields, not null.
        return new Gson().fromJson(json, Facility.class);
    }

    /**
     * sets the name of the selected facility
     *
     * @param name name of the facility
     */
    public void setSingleFacilityName(String name) {
        mEditor.putString(KEY_FACILITY_NAME, name);
        mEditor.commit();
    }

    /**
     * name of the selected facility
     *
     * @return the name of the selected facility
     */
    public String getSingleFacilityName() {
        // An empty string means no name has been saved.
        return mSharedPreferences.getString(KEY_FACILITY_NAME, "");
    }

    /**
     * sets the hashcode of the user profilePic image
     *
     * @param hashCode hashcode
     */
    public void setUserProfileHashCode(String hashCode) {
        mEditor.putString(KEY_USER_PROFILE_HASHCODE, hashCode);
        mEditor.commit();
    }

    /**
     * hashCode of the user profilePic image
     * @return the hashcode
     */
    public String getUserProfileHashCode() {
        return mSharedPreferences.getString(KEY_USER_PROFILE_HASHCODE, "");
    }

    /**
     * destroys a current session
     */
    public void destroyCurrentSession() {
        // Removes the user data, the selected facility, its name and the profile hashcode
        // together.
        mEditor.clear();
        mEditor.apply();
    }
}
