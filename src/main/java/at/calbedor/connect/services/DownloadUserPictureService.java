/*
 * Downloads the signed-in user's picture from the server, identified by a hash code, and reports
 * the image data or an error through DownloadUserPictureCallback. downloadPicture first checks the
 * stored access token. If the token is not valid, it logs in again with the stored user name,
 * password and device ID and only then calls execute; otherwise it calls execute at once. execute
 * sends an authenticated PUT with a JSON body and turns each response shape the JSON handler can
 * deliver into a callback call.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.DeviceIDManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUserPictureService {

    private static final String TAG = DownloadUserPictureService.class.getSimpleName();

    /**
     * Context used to reach the token and device ID managers and to load error strings inside the
     * async handlers, so it must stay usable until the response arrives.
     */
    private Context mContext;

    public DownloadUserPictureService(Context context) {
        mContext = context;
    }

    /**
     * Entry point for callers; the hash code is passed unchanged to execute once a usable token
     * exists.
     */
    public void downloadPicture(final String hashCode, final DownloadUserPictureCallback callback) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            // A failed re-login, whether the account is not activated or another login error, is
            // reported as invalid credentials and the login message is dropped; no picture request
            // is sent in that case.
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(hashCode, callback);
                }

                @Override
                public void onUserNotActivated() {
                    callback.onInvalidCredentials();
                }

                @Override
                public void onUserLoginError(String message) {
                    callback.onInvalidCredentials();
                }
            }, true);
        } else {
            execute(hashCode, callback);
        }
    }

    /**
     * Public, so calling it directly skips the token check and sends whatever token is currently
     * stored.
     */
    public void execute(final String currentHashCodeServer, final DownloadUserPictureCallback callback) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        // The token is read here rather than in downloadPicture so that a token refreshed by the
        // preceding login is the one sent.
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Sends the hash code the caller currently holds, e.g. {"hashCode":"abc"}.
            jsonObjectBody.put("hashCode", currentHashCodeServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        EvoRestClient.put(mContext, "/app/v1.0/resources/user/downloadPicture", new Header[]{header}, jsonObjectBody, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString yields an empty string for a missing key, so the callback gets ""
                // rather than null when the server omits imageData or hashCode.
                callback.onPictureDownloaded(response.optString("imageData"), response.optString("hashCode"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The server's own "message" is preferred; a null body, a body without "message"
                // or a read failure all fall back to the generic download error string.
                if (errorResponse != null) {
                    try {
                        if (errorResponse.has("message")) {
                            callback.onPictureDownloadedError(errorResponse.getString("message"));
                        } else {
                            callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    }
                } else {
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Builds one text from the generic error, a newline, then each array element's
                // message followed by a newline. For [{"message":"A"},{"code":1}] the result is
                // the generic text, "\n", "A", "\n". Elements that are not objects throw, are
                // logged and are skipped.
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(mContext.getString(R.string.msg_error_download_user_image));
                strBuilder.append("\n");
                if (errorResponse != null) {
                    for (int i = 0; i < errorResponse.length(); i++) {
                        try {
                            if (errorResponse.getJSONObject(i).has("message")) {
                                strBuilder.append(errorResponse.getJSONObject(i).getString("message"));
                                strBuilder.append("\n");
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "Exception occurred", e);
                        }
                    }
                    callback.onPictureDownloadedError(strBuilder.toString());
                } else {
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The plain-text body is parsed as a JSON object so a "message" in it can still be
                // shown; text that is not a JSON object lands in the catch and gives the generic
                // error.
                if (!responseString.isEmpty()) {
                    try {
                        JSONObject errObj = new JSONObject(responseString);
                        if (errObj.has("message")) {
                            callback.onPictureDownloadedError(errObj.getString("message"));
                        } else {
                            callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                    }
                } else {
                    callback.onPictureDownloadedError(mContext.getString(R.string.msg_error_download_user_image));
                }
            }
        });
    }

    /**
     * Outcome listener; onInvalidCredentials is reached only from the re-login path in
     * downloadPicture.
     */
    public interface DownloadUserPictureCallback {
        void onInvalidCredentials();

        void onPictureDownloaded(String imageData, String hashCode);

        void onPictureDownloadedError(String errorMessage);
    }
}
