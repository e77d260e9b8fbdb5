/*
 * Downloads the signed-in user's picture: downloadPicture gets an access token from the injected
 * login flow, then execute sends a PUT carrying the caller's hash code and passes the returned
 * image data and hash code to the callback. A login failure goes only to onInvalidCredentials and
 * sends no request. Each of the three failure overloads turns its response into a single error
 * string for onPictureDownloadedError. Because execute is public and sends whatever token it
 * receives, callers without a valid token should go through downloadPicture.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.DownloadUserPictureService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * This is a service around downloading the user picture data.
 */

public class DownloadUserPictureServiceImpl implements DownloadUserPictureService {

    private static final String TAG = "DownloadUserPictureServiceImpl";

    /**
     * Koin resolves the LoginFlowService on the first getValue call, not when this service is
     * constructed.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public DownloadUserPictureServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void downloadPicture(final String hashCode, final DownloadUserPictureCallback callback) {
        // execute runs only from the success branch, so the callback gets exactly one of the login
        // outcomes before any network work starts.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, hashCode, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to download the user picture.
     *
     * @param accessToken Used to connect to the service, MUST be valid
     * @param callback    When service is completed this callback will be invoked
     */
    public void execute(String accessToken, final String hashCode, final DownloadUserPictureCallback callback) {

        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The hash code is sent in the PUT body; with Android's org.json a null hashCode removes
        // the key, so the body goes out as an empty object.
        JSONObject body = new JSONObject();

        try {
            body.put("hashCode", hashCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String urlString = "/app/v1.0/resources/user/downloadPicture";
        EvoRestClient.put(mContext, urlString, params, body, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString returns an empty string for a missing key, so the callback never
                // receives null for imageData or hashCode.
                callback.onPictureDownloaded(response.optString("imageData"), response.optString("hashCode"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                // The server's "message" field wins; a null body, a body without "message" or a
                // failed read all fall back to the generic resource text.
                if (response != null) {
                    try {
                        if (response.has("message")) {
                            callback.onPictureDownloadedError(response.getString("message"));
                        } else
                            callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    } catch (JSONException exJSON) {
                        Log.e(TAG, "Exception occurred", exJSON);
                        callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    }
                } else
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                // The generic text comes first, then each element's "message" on its own line; for
                // example [{"message":"A"},{"code":1}] yields generic + "\nA\n". An element that
                // is not an object throws, is logged and skipped.
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append(mContext.getString(R.string.msg_error_download_user_image) + "\n");

                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            if (response.getJSONObject(i).has("message"))
                                errorMessage.append(response.getJSONObject(i).getString("message") + "\n");
                        } catch (JSONException exJSON) {
                            Log.e(TAG, "Exception occurred", exJSON);
                        }
                    }

                    // An empty array still reports the generic text followed by a newline.
                    callback.onPictureDownloadedError(errorMessage.toString());
                } else
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A plain-text body is parsed as JSON only to extract "message"; empty, unparsable
                // or message-less bodies all yield the generic string.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jObject = new JSONObject(response);

                        if (jObject.has("message")) {
                            callback.onPictureDownloadedError(jObject.getString("message"));
                        } else
                            callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    } catch (JSONException exJSON) {
                        Log.e(TAG, "Exception occurred", exJSON);
                        callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    }

                } else
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
            }
        });
    }
}
