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
 * This is a service around deleting the service (installer) data from a facility.
 */

public class DeleteInstallerDataService {

    private static final String TAG = "DeleteInstallerDataService";

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context current context
     */
    public DeleteInstallerDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start login procedure
     *
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param installerId ID of installer to delete
     * @param callback When service is completed this callback will be invoked with received response.
     */
    public void deleteInstallerData(final int userId, final int facilityId, final int installerId, final DeleteInstallerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, installerId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to delete facility's installer data
     *
     * @param accessToken used to connect to the service, MUST be valid
     * @param userId  current user's ID
     * @param facilityId ID of facility
     * @param installerId ID of installer to delete
     * @param callback  when service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int userId, final int facilityId, final int installerId, final DeleteInstallerDataCallback callback) {
        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        final String urlString = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service/{serviceUserId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{serviceUserId}", String.valueOf(installerId));

        EvoRestClient.delete(mContext, urlString, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        if (jObject.has("message"))
                            callback.onDeleteInstallerDataError(jObject.getString("message"));
                        else
                            callback.onDeleteInstallerDataError(mContext.getString(R.string.delete_installer_failed));
                    } catch (JSONException exJSON) {
                        Log.e(TAG, "Exception occurred", exJSON);
                        callback.onDeleteInstallerDataError(response);
                    }
                } else
                    callback.onDeleteInstallerDataError(mContext.getString(R.string.delete_installer_failed));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e(TAG, "Succeeded with: " + response);

                callback.onDeleteInstallerData();
            }
        });
    }

    /**
     * This callback provide information whether the deleting of the facility installer data succeeded or
     * failed.
     */
    public interface DeleteInstallerDataCallback {
        /**
         * When deleting facility data installer succeeded this method will be invoked
         */
        void onDeleteInstallerData();

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error will be informative about failure details when provided
         */
        void onDeleteInstallerDataError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
