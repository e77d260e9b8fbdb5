/*
 * Sends a profile picture to the server once the login flow has produced an access token.
 * uploadPicture asks the lazily injected LoginFlowService for a token, and only its success path
 * calls execute. execute builds a bearer-authorized PUT whose JSON body carries the picture bytes
 * as a single base64 string. A login failure reaches onInvalidCredentials, and the HTTP outcome
 * reaches onPictureUploaded or onPictureUploadedError on the same callback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Base64;

import at.calbedor.connect.R;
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
 * Uploads the user's profile picture; the image bytes are sent base64-encoded as imageData, the counterpart of the
 * download service.
 */
public class UploadUserPictureService {

    /**
     * Koin resolves the LoginFlowService on the first getValue() call, not when this object is
     * built, so the service can be created before its dependency is needed.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public UploadUserPictureService(Context context) {
        this.mContext = context;
    }

    /**
     * The bytes and callback are captured by the anonymous login callback, so the upload starts
     * only after a token arrives; nothing is sent if the login fails.
     */
    public void uploadPicture(final byte[] data, final UploadUserPictureCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, data, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Runs with a token already obtained; the single Authorization header is the only header
     * passed to EvoRestClient.
     */
    private void execute(String accessToken, final byte[] data, final UploadUserPictureCallback callback) {
        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        JSONObject body = new JSONObject();
        try {
            // NO_WRAP keeps the base64 text on one line; the DEFAULT flag would insert line breaks
            // every 76 characters inside the JSON string value.
            body.put("imageData", Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EvoRestClient.put(mContext, Constants.ENDPOINT_UPLOAD_USER_PICTURE, params, body, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.onPictureUploaded();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                // A JSON error body with a "message" key lets the server's own text reach the
                // user; any other JSON object falls back to the localized generic upload error.
                if (response != null && response.has("message")) {
                    callback.onPictureUploadedError(response.optString("message"));
                } else {
                    callback.onPictureUploadedError(mContext.getString(R.string.msg_error_upload_user_picture));
                }
            }

            // JsonHttpResponseHandler picks the onFailure overload by the shape of the error body,
            // so JSON arrays and plain or empty text bodies also end in the generic message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                callback.onPictureUploadedError(mContext.getString(R.string.msg_error_upload_user_picture));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                callback.onPictureUploadedError(mContext.getString(R.string.msg_error_upload_user_picture));
            }
        });
    }

    /**
     * Implemented by the caller; an upload ends in success, an error text or invalid credentials.
     */
    public interface UploadUserPictureCallback {
        void onPictureUploaded();

        void onPictureUploadedError(String error);

        void onInvalidCredentials();
    }
}
