/*
 * Changes a user's password by sending the old password, the new one and its repetition as JSON to
 * that user's password endpoint. The bearer token is read straight from the injected
 * AccessTokenHolder when the call is made, with no login step first. The response handler turns
 * every outcome into a ready-to-show string. A "message" field from the server wins; otherwise a
 * localized fallback is picked from the result and status code. Callers hear the outcome through
 * onChangedPassword or onChangedPasswordError.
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

public class ChangePasswordService {

    private final static String TAG = ChangePasswordService.class.getSimpleName();

    private final Context mContext;
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);

    public ChangePasswordService(Context context) {
        mContext = context;
    }

    public void changePassword(int userId, String newPassword, String confirmationPassword, String oldPassword, final ChangePasswordCallback callback) {
        // If a put throws, the error is only logged. The request still goes out with whatever
        // fields were added before it.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("oldPassword", oldPassword);
            requestBody.put("password", newPassword);
            requestBody.put("passwordRepeat", confirmationPassword);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // The token is used exactly as the holder stores it. Nothing here refreshes it, unlike the
        // services that go through LoginFlowService.
        String accessToken = tokenHolderLazy.getValue().getAccessToken();
        BasicHeader[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        // The placeholder is replaced as plain text, e.g. userId 7 gives
        // ".../service/user/7/password".
        String requestUrl = "/connect/v1.0/resources/service/user/{UserId}/password".replace("{UserId}", String.valueOf(userId));
        EvoRestClient.put(mContext, requestUrl, headers, requestBody, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // A non-empty body takes priority over the status code. If it parses and has
                // "message", that text is shown; otherwise the generic error is shown. The 422
                // check below is reached only when the body is null or empty.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.has("message")) {
                            callback.onChangedPasswordError(responseObject.getString("message"));
                        } else {
                            callback.onChangedPasswordError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onChangedPasswordError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                    }
                } else if (statusCode == 422) {
                    // A 422 with no body maps to the invalid-password message. Every other
                    // empty-body failure gets the generic error.
                    callback.onChangedPasswordError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_INVALID_PASSWORD));
                } else {
                    callback.onChangedPasswordError(mContext.getString(R.string.DIALOGS___CHANGE_USERNAME___ERROR_GENERIC));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Success also prefers a server "message". An empty body, a body without
                // "message", or one that fails to parse all fall back to the localized success
                // text, so a success response is never reported as an error.
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject responseObject = new JSONObject(responseString);
                        if (responseObject.has("message")) {
                            callback.onChangedPassword(responseObject.getString("message"));
                        } else {
                            callback.onChangedPassword(mContext.getString(R.string.DIALOGS___CHANGE_PASSWORD___SUCCESSFULLY_CHANGED_PASSWORD));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onChangedPassword(mContext.getString(R.string.DIALOGS___CHANGE_PASSWORD___SUCCESSFULLY_CHANGED_PASSWORD));
                    }
                } else {
                    callback.onChangedPassword(mContext.getString(R.string.DIALOGS___CHANGE_PASSWORD___SUCCESSFULLY_CHANGED_PASSWORD));
                }
            }
        });
    }

    /**
     * Both methods receive display text, never a status code or raw body.
     */
    public interface ChangePasswordCallback {
        void onChangedPassword(final String message);
        void onChangedPasswordError(final String message);
    }
}
