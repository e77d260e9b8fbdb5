/*
 * Updates one user's access to a single display in a facility, sending the message permission and
 * email by authenticated PUT. updateDisplayAccessData waits for the lazily injected
 * LoginFlowService to supply a token, then execute assembles the body, fills a four-placeholder
 * path and sends it via EvoRestClient. The response handler turns success and failure alike into
 * one string for the caller. That string is the server's "message" when present, the raw body when
 * it isn't JSON, or a localized text when the body is empty. If login fails, no request is made
 * and onInvalidCredentials is called instead.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class UpdateDisplayAccessDataService {

    private static final String TAG = UpdateDisplayAccessDataService.class.getSimpleName();

    /**
     * Supplies EvoRestClient and resolves the localized update_display_access strings.
     */
    private final Context mContext;

    /**
     * Koin injects the LoginFlowService lazily, so it is resolved on the first getValue() rather
     * than at construction.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateDisplayAccessDataService(Context context) {
        mContext = context;
    }

    /**
     * displayUserId appears only in the path. displayId appears both in the path and in the body,
     * and displayUserMail is sent under the key "email".
     */
    public void updateDisplayAccessData(final int userId, final int facilityId, final int displayId, final int displayUserId, final String displayUserMail, final String allowMessages, final UpdateDisplayAccessDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                // The callback's captured arguments are forwarded in the same order execute
                // declares them, so execute runs only after a token exists.
                execute(token, userId, facilityId, displayId, displayUserId, displayUserMail, allowMessages, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Each call builds fresh headers and body, so concurrent updates do not share request state.
     */
    private void execute(String token, int userId, int facilityId, int displayId, int displayUserId, String displayUserMail, String allowMessages, final UpdateDisplayAccessDataCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};
        JSONObject content = new JSONObject();

        try {
            // allowMessages is a String, so it is serialized as a JSON string such as "true"
            // rather than a boolean.
            content.put("allowMessages", allowMessages);
            content.put("displayId", displayId);
            // A null displayUserMail removes the "email" key, because Android's JSONObject drops
            // null values.
            content.put("email", displayUserMail);
        } catch (JSONException jsonException) {
            // A failed put is only logged, and the PUT is still sent with whatever fields made it
            // into the body.
            Log.e(TAG, "Exception occurred", jsonException);
        }

        // The placeholders are distinct, so the order of the replace calls does not matter. For
        // example, ids 7, 3, 9 and 42 give
        // /connect/v1.0/resources/service/user/7/facility/3/display/9/access/42.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{DisplayId}", String.valueOf(displayId))
                .replace("{DisplayUserId}", String.valueOf(displayUserId)), headers, content, new TextHttpResponseHandler() {
            // Called for non-2xx responses and for connection failures. In the connection case the
            // body can be null and goes to the localized error.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateDisplayAccessDataError(apiResponse.getString("message"));
                        } else { // return custom error message string
                            callback.onUpdateDisplayAccessDataError(mContext.getString(R.string.update_display_access_failed));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // A body that isn't a JSON object is shown to the user verbatim as the
                        // error text.
                        callback.onUpdateDisplayAccessDataError(responseString);
                    }

                } else { // return custom error message string
                    callback.onUpdateDisplayAccessDataError(mContext.getString(R.string.update_display_access_failed));
                }
            }

            // A 2xx result never reaches the error callback. Only the wording of the success
            // message varies with the body.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try { // return response message by api if not empty
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateDisplayAccessData(apiResponse.getString("message"));
                        } else { // return custom success message string
                            callback.onUpdateDisplayAccessData(mContext.getString(R.string.update_display_access_successful));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // A non-JSON success body is relayed unchanged, so callers may receive
                        // plain server text as the success message.
                        callback.onUpdateDisplayAccessData(responseString);
                    }

                } else { // return custom success message string
                    callback.onUpdateDisplayAccessData(mContext.getString(R.string.update_display_access_successful));
                }
            }
        });

    }

    /**
     * The two message methods receive text meant for display. onInvalidCredentials is called only
     * when login does not produce a token.
     */
    public interface UpdateDisplayAccessDataCallback {
        void onInvalidCredentials();

        void onUpdateDisplayAccessData(String successMessage);

        void onUpdateDisplayAccessDataError(String errorMessage);
    }

}
