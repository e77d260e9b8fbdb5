/*
 * Loads the user's favorite facilities and hands them to a FavoriteService.FavoriteListCallback.
 * fetchFavorites gets a token from the login flow, then execute sends an authenticated GET and
 * maps the JSON array into Facility objects. Every failure overload goes to handleFailure. With
 * doRetry set, handleFailure sends the same request once more with the same token; otherwise it
 * reports a localized error. A login failure goes straight to onInvalidCredentials, and no retry
 * is made.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.services.interfaces.FavoriteService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FavoriteServiceImpl implements FavoriteService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public FavoriteServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void fetchFavorites(FavoriteService.FavoriteListCallback callback, boolean doRetry) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, callback, doRetry);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String token, FavoriteService.FavoriteListCallback callback, boolean doRetry) {
        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        EvoRestClient
                .get(mContext, "/app/v1.0/resources/user/getFavorites", headers, null, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        List<Facility> favorites = new Gson().fromJson(response.toString(), new TypeToken<List<Facility>>() {
                        }.getType());
                        // The parsed list is copied into a new ArrayList before it is delivered.
                        callback.onFavoriteRetrieved(new java.util.ArrayList<>(favorites));
                    }

                    // The three failure overloads cover JSON object, JSON array and plain-text
                    // error bodies. All of them take the same retry path.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handleFailure(token, callback, doRetry);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handleFailure(token, callback, doRetry);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        handleFailure(token, callback, doRetry);
                    }
                });
    }

    /**
     * Recursion stops because the retry passes false. For example, fetchFavorites(cb, true) fails,
     * so execute(token, cb, false) runs; if that also fails, onFavoriteError fires once. When the
     * call starts with false, the first failure reports at once.
     */
    private void handleFailure(String token, FavoriteService.FavoriteListCallback callback, boolean doRetry) {
        if (doRetry) {
            execute(token, callback, false);
        } else {
            callback.onFavoriteError(FavoriteServiceImpl.this.mContext
                    .getString(R.string.PRIVACY___ERROR_LOADING));
        }
    }
}
