/*
 * Fetches the logged-in user's profile with a bearer token from the login flow and caches it.
 * fetchUserDetails obtains the token, and execute issues the GET. On success the JSON is parsed
 * with Gson into UserData, stored in the UserDataManager singleton, and only then handed to
 * onUserDataFetched. A login failure goes to onInvalidCredentials, and every HTTP failure shape
 * produces the same localized load error.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.UserDataService;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Loads the data of the logged-in user (id, name, permissions, temperature unit, ...) and keeps it
 * in UserDataManager.
 */
public class UserDataServiceImpl implements UserDataService {

    /**
     * The LoginFlowService is resolved lazily through Koin on first use rather than at
     * construction.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public UserDataServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void fetchUserDetails(UserDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, UserDataCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        // null is passed as the request parameters, so the request adds nothing beyond the
        // endpoint and the Authorization header.
        EvoRestClient.get(mContext, Constants.ENDPOINT_USER_DATA, headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The org.json object is re-serialized to text because Gson parses strings, not
                // JSONObject trees; keys map to UserData fields by name.
                UserData userData = new Gson().fromJson(response.toString(), UserData.class);
                // The cache is filled before the callback runs, so code triggered by
                // onUserDataFetched already reads the new data from UserDataManager.
                UserDataManager.getInstance(mContext).setUserData(userData);
                callback.onUserDataFetched(userData);
            }

            // All three failure overloads give the same message, so neither the status code nor
            // the server's text reaches the caller.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onUserDataError(mContext.getString(R.string.msg_error_load_user_data));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onUserDataError(mContext.getString(R.string.msg_error_load_user_data));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onUserDataError(mContext.getString(R.string.msg_error_load_user_data));
            }
        });
    }
}
