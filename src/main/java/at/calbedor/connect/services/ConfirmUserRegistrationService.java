/*
 * Confirms a pending user registration by POSTing the username to a public confirmation endpoint
 * whose path ends with the token. No Authorization header is built and no login runs first.
 * Failures prefer the server's "message" text and otherwise fall back to a localized
 * token-verification message. Success carries no message at all.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmUserRegistrationService {
    private final static String TAG = ConfirmUserRegistrationService.class.getSimpleName();

    private Context mContext;

    public ConfirmUserRegistrationService(Context context) {
        mContext = context;
    }

    public void confirmUser(String username, String token, final ConfirmUserRegistrationCallback callback) {
        JSONObject requestBody = new JSONObject();
        try {
            // If the put throws, only a stack trace is printed, and the POST still goes out with
            // an empty JSON object.
            requestBody.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token is appended to the path as is, e.g. token "abc" gives
        // ".../confirmation/app/abc".
        String requestUrl = "/connect/v1.0/resources/public/registration/confirmation/app/" + token;
        EvoRestClient.post(mContext, requestUrl, requestBody, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // A non-empty body is parsed for "message". An empty body, a missing field, or a
                // parse error all give the same token-verification text.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.has("message")) {
                            callback.onRegisteredUserError(responseObject.getString("message"));
                        } else {
                            callback.onRegisteredUserError(mContext.getString(R.string.message_token_verification_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onRegisteredUserError(mContext.getString(R.string.message_token_verification_failed));
                    }
                } else {
                    callback.onRegisteredUserError(mContext.getString(R.string.message_token_verification_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The success body is ignored, so any success response confirms the user.
                callback.onRegisteredUser();
            }
        });
    }

    public interface ConfirmUserRegistrationCallback {
        void onRegisteredUser();
        void onRegisteredUserError(String message);
    }
}
