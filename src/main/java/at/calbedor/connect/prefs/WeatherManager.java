/*
 * Caches weather lists in the preferences file "WeatherPref", one entry per location and
 * temperature unit, together with the time each list was stored. setWeatherInfo writes a list and
 * its timestamp; callers can check hasWeatherInfo and getWeatherInfoTimestamp before reading the
 * list back with getWeatherInfo.
 */
package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import at.calbedor.connect.model.WeatherInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WeatherManager {

    private static final String KEY_WEATHER_LIST = "weatherList_";
    private static final String KEY_WEATHER_TIMESTAMP = "weatherListTimestamp_";

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private static WeatherManager INSTANCE = null;

    private WeatherManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("WeatherPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static WeatherManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new WeatherManager(context);
        }
        return INSTANCE;
    }

    /**
     * Serializes the list with Gson and stores it and the timestamp under keys sharing one suffix.
     * For longitude "10.5", latitude "47.2" and Celsius these are "weatherList_10.5_47.2_c" and
     * "weatherListTimestamp_10.5_47.2_c". Coordinates are used exactly as given, so "47.2" and
     * "47.20" land in different entries.
     */
    public void setWeatherInfo(String longitude, String latitude, boolean isFahrenheit, long timestamp, List<WeatherInfo> weatherInfos) {
        String json = new Gson().toJson(weatherInfos, new TypeToken<List<WeatherInfo>>() {
        }.getType());
        String keyWeatherList = KEY_WEATHER_LIST + longitude + "_" + latitude + "_" + (isFahrenheit ? "f" : "c");
        String keyWeatherListTimeStamp = KEY_WEATHER_TIMESTAMP + longitude + "_" + latitude + "_" + (isFahrenheit ? "f" : "c");

        mEditor.putString(keyWeatherList, json);
        mEditor.putLong(keyWeatherListTimeStamp, timestamp);

        // commit writes both keys synchronously before the method returns.
        mEditor.commit();
    }

    public boolean hasWeatherInfo(String longitude, String latitude, boolean isFahrenheit) {
        String key = KEY_WEATHER_LIST + longitude + "_" + latitude + "_" + (isFahrenheit ? "f" : "c");
        // Only the list key is checked, not the timestamp.
        return mSharedPreferences.contains(key);
    }

    public long getWeatherInfoTimestamp(String longitude, String latitude, boolean isFahrenheit) {
        String key = KEY_WEATHER_TIMESTAMP + longitude + "_" + latitude + "_" + (isFahrenheit ? "f" : "c");
        // Returns 0 when no timestamp was stored for this location and unit.
        return mSharedPreferences.getLong(key, 0L);
    }

    public List<WeatherInfo> getWeatherInfo(String longitude, String latitude, boolean isFahrenheit) {
        String key = KEY_WEATHER_LIST + longitude + "_" + latitude + "_" + (isFahrenheit ? "f" : "c");
        // A missing entry falls back to "[]", so the result is an empty list rather than null.
        String json = mSharedPreferences.getString(key, "[]");
        return new Gson().fromJson(json, new TypeToken<List<WeatherInfo>>() {
        }.getType());
    }

    /**
     * destroys a current session
     */
    public void destroyCurrentSession() {
        mEditor.clear();
        mEditor.apply();
    }
}
