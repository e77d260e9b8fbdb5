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
 * This is a service around deleting the manager data from a facility.
 */

public class DeleteFacilityManagerDataService {

    private static final String TAG = "DeleteFacilityManagerDataService";

    /**
     * The login service is looked up through Koin only on the first getValue(), not when this
     * object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context current context
     */
    public DeleteFacilityManagerDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start login procedure
     *
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param facilityManagerId ID of manager to delete
     * @param callback When service is completed this callback will be invoked with received response.
     */
    public void deleteFacilityManagerData(final int userId, final int facilityId, final int facilityManagerId, final DeleteFacilityManagerDataCallback callback) {
        // The delete request is only sent after the login flow hands back an access token. A login
        // error ends the call without any request.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, facilityManagerId, callback);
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
     * This method uses the previously validate access token to delete facility's manager data
     *
     * @param accessToken used to connect to the service, MUST be valid
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param facilityManagerId ID of manager to delete
     * @param callback  when service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int userId, final int facilityId, final int facilityManagerId, final DeleteFacilityManagerDataCallback callback) {
        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The lower-case "{managerUserId}" placeholder must match the replace call below exactly,
        // because String.replace is case-sensitive. For example, ids 12, 34 and 7 give
        // ".../user/12/facility/34/access/manager/7".
        final String urlString = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager/{managerUserId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{managerUserId}", String.valueOf(facilityManagerId));

        EvoRestClient.delete(mContext, urlString, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // The error text is chosen in this order: the server's JSON "message" if present,
                // then the localized fallback. A body that is not JSON is passed on as it is.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        if (jObject.has("message"))
                            callback.onDeleteFacilityManagerDataError(jObject.getString("message"));
                        else
                            callback.onDeleteFacilityManagerDataError(mContext.getString(R.string.delete_facility_manager_failed));
                    } catch (JSONException exJSON) {
                        Log.e(TAG, "Exception occurred", exJSON);
                        // A body that cannot be parsed as JSON reaches the caller as raw text.
                        callback.onDeleteFacilityManagerDataError(response);
                    }
                } else
                    callback.onDeleteFacilityManagerDataError(mContext.getString(R.string.delete_facility_manager_failed));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e(TAG, "Succeeded with: " + response);

                // The response body is not read. Reaching onSuccess is enough to report the
                // deletion.
                callback.onDeleteFacilityManagerData();
            }
        });
    }

    /**
     * This callback provide information whether the deleting of the facility manager data succeeded or
     * failed.
     */
    public interface DeleteFacilityManagerDataCallback {
        /**
         * When deleting facility data manager succeeded this method will be invoked
         */
        void onDeleteFacilityManagerData();

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error will be informative about failure details when provided
         */
        void onDeleteFacilityManagerDataError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
