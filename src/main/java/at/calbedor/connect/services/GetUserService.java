/*
 * Fetches one user's profile in two asynchronous steps. getUser first asks LoginFlowService for a
 * token; only once a token arrives does execute send a GET with a Bearer header to the user
 * endpoint. The outcome reaches the caller through GetUserCallback: a parsed User, an error
 * message, or onInvalidCredentials when no token could be had.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.User;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Loads the profile of a user (customer id, salutation, name, e-mail and address) from the
 * connect service.
 */
public class GetUserService {

    /**
     * Resolved from Koin on the first getValue call, not at construction.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * Used both for the HTTP request and for the fallback error strings.
     */
    private final Context mContext;

    public GetUserService(Context context) {
        mContext = context;
    }

    public void getUser(final int userId, final GetUserCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String token, int userId, final GetUserCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};

        // The id is appended directly, so userId 42 gives ENDPOINT_GET_USER + "42". Any separator
        // must already be part of the constant. No query params are sent.
        EvoRestClient.get(mContext, Constants.ENDPOINT_GET_USER + userId, headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A fresh Gson parses the whole JSON object into User. Fields absent from the
                // response stay null.
                callback.onUserDataRetrieved(new Gson().fromJson(response.toString(), User.class));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A server-sent message is passed on as is. Without a message key, the localized
                // default text is used.
                if (errorResponse != null && errorResponse.has("message")) {
                    callback.onUserDataRetrievedError(errorResponse.optString("message"));
                } else {
                    callback.onUserDataRetrievedError(mContext.getString(R.string.msg_error_load_user_data));
                }
            }

            // Failures with an array or plain-text body carry no usable message, so both use the
            // default text.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onUserDataRetrievedError(mContext.getString(R.string.msg_error_load_user_data));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onUserDataRetrievedError(mContext.getString(R.string.msg_error_load_user_data));
            }
        });
    }

    /**
     * Exactly one of these methods is called per getUser call that reaches a result.
     */
    public interface GetUserCallback {
        void onUserDataRetrieved(User user);

        void onUserDataRetrievedError(String message);

        void onInvalidCredentials();
    }
}
