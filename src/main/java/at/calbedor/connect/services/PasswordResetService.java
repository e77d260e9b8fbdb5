/*
 * Sends the two steps of a password reset to the backend without logging in, and reports each HTTP
 * outcome through PasswordResetCallback. passwordResetRequest submits an email address, and
 * passwordReset submits the token together with the new password twice. Neither method adds an
 * Authorization header. Both handlers map a failure the same way: a JSON body's message field is
 * shown, otherwise a localized fallback is used, and a body that is not JSON is passed through as
 * the message.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResetService {

    public interface PasswordResetCallback {
        void onPasswordResetSuccess();
        void onPasswordResetError(String error);
    }

    private static final String TAG = PasswordResetService.class.getSimpleName();
    /**
     * Resolves the localized fallback strings inside the response handlers, which run after the
     * calling method has returned.
     */
    private Context mContext;

    public PasswordResetService(Context context) {
        this.mContext = context;
    }

    /**
     * Request password reset
     */
    public void passwordResetRequest(String email, final PasswordResetCallback callback) {

        // With Android's org.json, putting a null email removes the key, so the body is then an
        // empty object. The catch only logs, and the request is sent regardless.
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("email", email);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred");
        }

        // Only the context and the JSON body are passed here, with no path argument, unlike
        // passwordReset.
        EvoRestClient.put(mContext, jsonParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                callback.onPasswordResetSuccess();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Traced: a body of {"message":"Unknown user"} yields "Unknown user", and a body
                // of {} yields failed_to_request_email. A body of "Bad Gateway" fails to parse and
                // is passed through unchanged. A null or empty body also yields
                // failed_to_request_email.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject response = new JSONObject(s);
                        if (response.has("message")) {
                            callback.onPasswordResetError(response.getString("message"));
                        } else {
                            callback.onPasswordResetError(mContext.getString(R.string.failed_to_request_email));
                        }
                    } catch (JSONException e) {
                        callback.onPasswordResetError(s);
                    }
                } else {
                    callback.onPasswordResetError(mContext.getString(R.string.failed_to_request_email));
                }
            }
        });
    }

    /**
     * Reset password
     */
    public void passwordReset(String token, String password, String passwordRepeat,
                              final PasswordResetCallback callback) {
        // All three fields go into one flat object, and the password and its repeat are sent as
        // given, without being compared here. As above, a JSON error only logs and the post still
        // goes out.
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("password", password);
            jsonParams.put("passwordRepeat", passwordRepeat);
            jsonParams.put("token", token);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred");
        }
        EvoRestClient.post(mContext,
                "/connect/v1.0/resources/public/user/password?platformType=ANDROID",
                jsonParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String bytes) {
                        callback.onPasswordResetSuccess();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String bytes, Throwable throwable) {
                        // Uses the same failure mapping as passwordResetRequest, but
                        // FORGOT_PASSWORD___RESET_ERROR is the fallback for an empty, null or
                        // message-less body.
                        if (bytes != null && !bytes.isEmpty()) {
                            try {
                                JSONObject jsonBody = new JSONObject(bytes);

                                if (jsonBody.has("message")) {
                                    callback.onPasswordResetError(jsonBody.getString("message"));
                                } else {
                                    callback.onPasswordResetError(mContext.getString(R.string.FORGOT_PASSWORD___RESET_ERROR));
                                }

                            } catch (JSONException e) {
                                callback.onPasswordResetError(bytes);
                            }
                         } else {
                            callback.onPasswordResetError(mContext.getString(R.string.FORGOT_PASSWORD___RESET_ERROR));
                        }
                    }
        });
    }
}
