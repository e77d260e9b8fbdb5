/*
 * Loads the user's favourite facilities and returns them to FavoriteListCallback. fetchFavorites
 * logs in again with the stored credentials when the token is not valid and then calls execute,
 * which sends an authenticated GET and maps the JSON array with Gson. Any failure goes through
 * handleFailure, which repeats the request once when allowed and otherwise reports a fixed error
 * string.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.DeviceIDManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteService {
    private Context mContext;

    public FavoriteService(Context context) {
        mContext = context;
    }

    /**
     * doRetry true allows one more request after a failure; false reports the first failure
     * directly.
     */
    public void fetchFavorites(final FavoriteListCallback callback, final boolean doRetry) {

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        // If the re-login fails, the favourites are not requested and only onInvalidCredentials is
        // called.
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(callback, doRetry);
                }

                @Override
                public void onUserNotActivated() {
                    callback.onInvalidCredentials();
                }

                @Override
                public void onUserLoginError(String message) {
                    callback.onInvalidCredentials();
                }
            }, true);
        } else {
            execute(callback, doRetry);
        }
    }

    private void execute(final FavoriteListCallback callback, final boolean doRetry) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);


        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getFavorites", new Header[]{header}, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int code, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                // Elements are deserialised as Facility and exposed through the AbstractFacility
                // list type, so every element is a Facility instance.
                List<AbstractFacility> fList = gson.fromJson(response.toString(), new TypeToken<List<Facility>>() {
                }.getType());
                callback.onFavoriteRetrieved(fList);
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // All three failure shapes are treated alike; the status code and error body are
                // ignored.
                handleFailure(callback, doRetry);
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handleFailure(callback, doRetry);
            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                handleFailure(callback, doRetry);
            }
        });
    }

    /**
     * Example: fetchFavorites(cb, true) that fails twice makes two requests and then calls
     * onFavoriteError, while with false the first failure is reported. The retry does not log in
     * again.
     */
    private void handleFailure(final FavoriteListCallback callback, boolean doRetry) {
        if (doRetry) {
            execute(callback, false);
        } else {
            callback.onFavoriteError(mContext.getString(R.string.msg_error_load_favorites));
        }
    }


    public interface FavoriteListCallback {
        void onInvalidCredentials();

        void onFavoriteRetrieved(List<AbstractFacility> fList);

        void onFavoriteError(String error);
    }
}
