/*
 * Asks the public registration endpoint to issue a new registration token for a username, without
 * logging in. Both the success and failure handlers parse the reply as JSON and look for a message
 * field. Only a successful reply that carries a message reaches onNewTokenRequested. Every other
 * outcome reaches onNewTokenRequestedError with either the server's text or a localized string.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestNewTokenService {

    public interface RequestNewTokenCallback {
        void onNewTokenRequested(String message);
        void onNewTokenRequestedError(String message);
    }

    private static final String TAG = RequestNewTokenService.class.getSimpleName();
    private Context mContext;

    public RequestNewTokenService(Context context) {
        this.mContext = context;
    }

    /**
     * Request a new registration token
     */
    public void requestNewToken(String username, final RequestNewTokenCallback callback) {

        // With Android's org.json, a null username removes the key. The catch only prints the
        // stack trace, and the request is still sent.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EvoRestClient.post(mContext,
                "/connect/v1.0/resources/public/registration/requestNewToken?deviceType=APP",
                jsonParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String bytes) {
                        // Traced for a 2xx reply: {"message":"Token sent"} calls
                        // onNewTokenRequested("Token sent"). A body of {}, an empty body or
                        // non-JSON text instead calls onNewTokenRequestedError with
                        // message_new_token_requested. So the error callback can fire even though
                        // the HTTP call succeeded.
                        if (bytes != null && !bytes.isEmpty()) {
                            try {
                                JSONObject jsonBody = new JSONObject(bytes);

                                if (jsonBody.has("message")) {
                                    callback.onNewTokenRequested(jsonBody.getString("message"));
                                } else {
                                    callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_requested));
                                }

                            } catch (JSONException e) {
                                Log.e(TAG, "Exception occurred", e);
                                callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_requested));
                            }
                        } else {
                            callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_requested));
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String bytes, Throwable throwable) {
                        // On failure, the server's message is preferred. Otherwise
                        // message_new_token_request_failure is used, which is a different string
                        // from the success branch's fallback.
                        if (bytes != null && !bytes.isEmpty()) {
                            try {
                                JSONObject jsonBody = new JSONObject(bytes);

                                if (jsonBody.has("message")) {
                                    callback.onNewTokenRequestedError(jsonBody.getString("message"));
                                } else {
                                    callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_request_failure));
                                }

                            } catch (JSONException e) {
                                Log.e(TAG, "Exception occurred", e);
                                callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_request_failure));
                            }
                        } else {
                            callback.onNewTokenRequestedError(mContext.getString(R.string.message_new_token_request_failure));
                        }
                    }

        });
    }
}
