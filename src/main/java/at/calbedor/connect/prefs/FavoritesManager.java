package at.calbedor.connect.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Facility;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * a manager which handles the servicing of the chosen favorites
 */
public class FavoritesManager {

    /**
     * Favorites are kept as a single JSON array under this one key. Every change rewrites the
     * whole list.
     */
    private static final String KEY_FAVORITE_LIST = "favoriteList";

    private static FavoritesManager INSTANCE = null;

    private final SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;


    private FavoritesManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("FavoritesPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static FavoritesManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FavoritesManager(context);
        }
        return INSTANCE;
    }

    /**
     * sets the favorite facilities the user has chosen (items should be of type Facility)
     *
     * @param facilities a list of the favorite facilities
     */
    public void setFavorites(List<AbstractFacility> facilities) {
        // getFavorites and isFavorite read the entries back as Facility. That is why the items
        // passed in should be Facility instances.
        String json = new Gson().toJson(facilities, new TypeToken<List<AbstractFacility>>() {
        }.getType());
        mEditor.putString(KEY_FAVORITE_LIST, json);
        // commit() writes synchronously, so the list is on disk before this returns.
        mEditor.commit();
    }

    /**
     * returns the chosen favorites
     *
     * @return the chosen favorites
     */
    public List<AbstractFacility> getFavorites() {
        String json = mSharedPreferences.getString(KEY_FAVORITE_LIST, "[]");
        // The elements come back as Facility objects even though the return type says
        // AbstractFacility. With nothing stored, "[]" yields an empty list, not null.
        return new Gson().fromJson(json, new TypeToken<List<Facility>>() {
        }.getType());
    }

    /**
     * checks if the facility with the given id is one of the chosen favorites
     *
     * @param facilityId id of the facility
     * @return true if the facility is a favorite
     */
    public boolean isFavorite(int facilityId) {
        String json = mSharedPreferences.getString(KEY_FAVORITE_LIST, "[]");
        // Parses the whole stored list on every call. The lookup by id is linear and stops at the
        // first match.
        List<Facility> favorites = new Gson().fromJson(json, new TypeToken<List<Facility>>() {
        }.getType());

        for (Facility favorite : favorites) {
            if (favorite.getId() == facilityId) {
                return true;
            }
        }
        return false;
    }

    public void destroyCurrentSession() {
        // Removes the whole favorites list. Afterwards getFavorites returns an empty list.
        mEditor.clear();
        mEditor.apply();
    }
}
