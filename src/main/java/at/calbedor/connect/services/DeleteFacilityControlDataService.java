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

/**
 * This is a service around deleting control data from a facility.
 */

public class DeleteFacilityControlDataService {

    private static final String TAG = "DeleteFacilityControlDataService";

    /**
     * The login service is looked up through Koin only on the first getValue(), not when this
     * object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context current context
     */
    public DeleteFacilityControlDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start login procedure
     *
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param displayId ID of display to delete from
     * @param callback When service is completed this callback will be invoked with received response.
     */
    public void deleteFacilityControlData(final int userId, final int facilityId, final int displayId, final DeleteFacilityControlDataCallback callback) {
        // The delete request is only sent after the login flow hands back an access token. A login
        // error ends the call without any request.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, displayId, callback);
            }

            @Override
            public void onLoginError() {
                // On a login failure only onInvalidCredentials fires. The delete error callback is
                // not called.
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to delete facility's control data
     *
     * @param accessToken used to connect to the service, MUST be valid
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param displayId ID of display to delete from
     * @param callback  when service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int userId, final int facilityId, final int displayId, final DeleteFacilityControlDataCallback callback) {
        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The placeholders are replaced with decimal ids. For example, userId 12, facilityId 34
        // and displayId 5 give ".../user/12/facility/34/display/5". String.replace is
        // case-sensitive, so each placeholder must match the template exactly.
        final String urlString = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{DisplayId}", String.valueOf(displayId));

        EvoRestClient.delete(mContext, urlString, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // The error text is chosen in this order: the server's JSON "message" if present,
                // then the localized fallback. A body that is not JSON is passed on as it is.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        if (jObject.has("message"))
                            callback.onDeleteFacilityControlDataError(jObject.getString("message"));
                        else
                            callback.onDeleteFacilityControlDataError(mContext.getString(R.string.delete_facility_control_failed));
                    } catch (JSONException exJSON) {
                        Log.e(TAG, "Exception occurred", exJSON);
                        // A body that cannot be parsed as JSON reaches the caller as raw text.
                        callback.onDeleteFacilityControlDataError(response);
                    }
                } else
                    callback.onDeleteFacilityControlDataError(mContext.getString(R.string.delete_facility_control_failed));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e(TAG, "Succeeded with: " + response);

                // The response body is not read. Reaching onSuccess is enough to report the
                // deletion.
                callback.onDeleteFacilityControlData();
            }
        });
    }

    /**
     * This callback provide information whether the deleting of the facility control data succeeded or
     * failed.
     */
    public interface DeleteFacilityControlDataCallback {
        /**
         * When deleting facility data control succeeded this method will be invoked
         */
        void onDeleteFacilityControlData();

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error will be informative about failure details when provided
         */
        void onDeleteFacilityControlDataError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
