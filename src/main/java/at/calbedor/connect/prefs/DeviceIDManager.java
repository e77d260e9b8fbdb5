/*
 * Stores the device id in the private preferences file "DeviceIDPref" and serves it through a
 * shared instance, which callers must create with setup before getInstance returns anything.
 */
package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import at.calbedor.connect.prefs.interfaces.DeviceIdHolder;

public class DeviceIDManager implements DeviceIdHolder {

    private static DeviceIDManager INSTANCE = null;
    private static final String KEY_DEVICE_ID = "deviceId";

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;


    private DeviceIDManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("DeviceIDPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Returns null until setup has run.
     */
    public static DeviceIDManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new instance and replaces any earlier one; the stored id survives because
     * it lives in the preferences file.
     */
    public static DeviceIDManager setup(Context context) {
        return INSTANCE = new DeviceIDManager(context);
    }

    @Override
    public void setDeviceId(String deviceId) {
        mEditor.putString(KEY_DEVICE_ID, deviceId);
        mEditor.apply();
    }

    @Override
    public String getDeviceId() {
        // Yields an empty string when no id was ever stored.
        return mSharedPreferences.getString(KEY_DEVICE_ID, "");
    }
}
