/*
 * Changes a user's username by sending the new name together with the current password as JSON to
 * that user's username endpoint. The bearer token is read directly from the injected
 * AccessTokenHolder at call time, with no login step first. Failures are turned into display
 * strings. A server "message" field wins; otherwise the text is chosen from the status code.
 * Successes likewise prefer the server's message over a localized default. Callers get the result
 * through onChangedUsername or onChangedUsernameError.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ChangeUsernameService {

    private final static String TAG = ChangeUsernameService.class.getSimpleName();

    private final Context mContext;
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);

    public ChangeUsernameService(Context context) {
        mContext = context;
    }

    public void changeUsername(int userId, String newUsername, String password, final ChangeUsernameCallback callback) {
        JSONObject requestBody = new JSONObject();
        try {
            // If a put throws, the error is only logged, and the request is still sent with
            // whatever fields were added.
            requestBody.put("username", newUsername);
            requestBody.put("password", password);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // The stored token is used as is. Nothing here refreshes it or logs in when it is stale.
        String accessToken = tokenHolderLazy.getValue().getAccessToken();
        BasicHeader[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        // The placeholder is replaced as plain text, e.g. userId 7 gives
        // ".../service/user/7/username".
        String requestUrl = "/connect/v1.0/resources/service/user/{UserId}/username".replace("{UserId}", String.valueOf(userId));
        EvoRestClient.put(mContext, requestUrl, headers, requestBody, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // A non-empty body is used first. Its "message" is passed on if present, and a
                // missing field or unparseable body falls back to the generic error. The
                // status-code checks below run only when the body is null or empty.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.has("message")) {
                            callback.onChangedUsernameError(responseObject.getString("message"));
                        } else {
                            callback.onChangedUsernameError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onChangedUsernameError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                    }
                } else if (statusCode == 403) {
                    // Only for an empty body: 403 maps to the invalid-password text, 409 to the
                    // duplicate-username text, and any other code to the generic error.
                    callback.onChangedUsernameError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_INVALID_PASSWORD));
                } else if (statusCode == 409) {
                    callback.onChangedUsernameError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_DUPLICATE_USERNAME));
                } else {
                    callback.onChangedUsernameError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A server "message" is passed through. An empty body, a body without "message",
                // or one that fails to parse all give the localized success text, so any success
                // response counts as a changed username.
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject responseObject = new JSONObject(responseString);
                        if (responseObject.has("message")) {
                            callback.onChangedUsername(responseObject.getString("message"));
                        } else {
                            callback.onChangedUsername(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___SUCCESSFULLY_CHANGED_USERNAME));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onChangedUsername(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___SUCCESSFULLY_CHANGED_USERNAME));
                    }
                } else {
                    callback.onChangedUsername(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___SUCCESSFULLY_CHANGED_USERNAME));
                }
            }
        });
    }

    /**
     * Both methods carry display text rather than status codes.
     */
    public interface ChangeUsernameCallback {
        void onChangedUsername(final String message);
        void onChangedUsernameError(final String message);
    }
}
