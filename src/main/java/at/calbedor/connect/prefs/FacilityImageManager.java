package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * used to safe the data of an image of a facility
 */
public class FacilityImageManager {

    private static FacilityImageManager INSTANCE = null;

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;


    private FacilityImageManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("ImageDataPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * The context is only used on the first call. Later calls return the existing instance.
     */
    public static FacilityImageManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FacilityImageManager(context);
        }
        return INSTANCE;
    }

    /**
     * saves the image hashcode of the facility with the given id
     * @param facilityId facility id which image hashcode should be saved
     * @param hashcode the image hashcode of the facility
     */
    public void setFacilityHashcode(int facilityId, String hashcode) {
        // The key is the facility id as decimal text, so id 42 is stored under "42". commit()
        // writes synchronously, so the value is on disk when this returns.
        mEditor.putString(Integer.toString(facilityId), hashcode);
        mEditor.commit();
    }

    /**
     * fetches the image hashcode of the facility with the given id which is stored
     * @param facilityId facility id which image was saved
     * @return the image hashcode of the facility
     */
    public String getFacilityHashcode(int facilityId) {
        // An empty string means no hashcode has been stored for this facility.
        return mSharedPreferences.getString(Integer.toString(facilityId), "");
    }

    /**
     * destroy current session
     */
    public void destroyCurrentSession() {
        // Removes the hashcodes of every facility in this file, not just one.
        mEditor.clear();
        mEditor.apply();
    }
}
