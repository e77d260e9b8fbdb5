package at.calbedor.connect.services;

import android.content.Context;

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
 * This is a service around downloading the facility picture data.
 */

public class DownloadFacilityPictureService {

    /**
     * The login service is looked up through Koin only on the first getValue(), not when this
     * object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context current context
     */
    public DownloadFacilityPictureService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start login procedure
     *
     * @param facilityId facilitys ID
     * @param callback   When service is completed this callback will be invoked with received response.
     */
    public void downloadPicture(final int facilityId, final String hashCode, final DownloadFacilityPictureCallback callback) {
        // The request is only sent after the login flow hands back an access token. A login error
        // ends the call.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, hashCode, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to download the facility picture.
     *
     * @param accessToken Used to connect to the service, MUST be valid
     * @param facilityId  Facilities Id
     * @param callback    When service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int facilityId, final String hashCode, final DownloadFacilityPictureCallback callback) {

        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The caller's hashCode is sent in the request body. With org.json, putting a null value
        // removes the key, so a null hashCode sends an empty object.
        JSONObject body = new JSONObject();

        try {
            body.put("hashCode", hashCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String urlString = "/app/v1.0/resources/facility/downloadPicture/" + Integer.toString(facilityId);
        // The download is issued as a PUT so that the JSON body can carry the hash.
        EvoRestClient.put(mContext, urlString, params, body, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString returns "" for a missing key, so the callback gets empty strings
                // rather than null.
                callback.onPictureDownloaded(response.optString("imageData"), response.optString("hashCode"));
            }

            // The three onFailure overloads cover a JSON-object body, a JSON-array body and a
            // non-JSON body. All three report the same localized text.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                callback.onPictureDownloadedError(mContext.getString(R.string.FACILITY___FAILED_PICTURE_UPDATE));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                callback.onPictureDownloadedError(mContext.getString(R.string.FACILITY___FAILED_PICTURE_UPDATE));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                callback.onPictureDownloadedError(mContext.getString(R.string.FACILITY___FAILED_PICTURE_UPDATE));
            }
        });
    }

    /**
     * This callback provide information whether the downloading of the facility picture succeeded or
     * failed.
     */
    public interface DownloadFacilityPictureCallback {
        /**
         * When downloading picture data succeeded this method will be invoked
         */
        void onPictureDownloaded(String imageData, String hashCode);

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error Will be informative about failure details when provided
         */
        void onPictureDownloadedError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
