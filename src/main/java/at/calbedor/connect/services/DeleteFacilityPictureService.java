package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This is a service around deleting the facility picture data.
 */

public class DeleteFacilityPictureService {

    /**
     * The login service is looked up through Koin only on the first getValue(), not when this
     * object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context current context
     */
    public DeleteFacilityPictureService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start login procedure
     *
     * @param facilityId facilitys ID
     * @param callback   When service is completed this callback will be invoked with received response.
     */
    public void deletePicture(final int facilityId, final DeleteFacilityPictureCallback callback) {
        // The request is only sent after the login flow hands back an access token. A login error
        // ends the call.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to delete the facility picture.
     *
     * @param accessToken Used to connect to the service, MUST be valid
     * @param facilityId  Facilities Id
     * @param callback    When service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int facilityId, final DeleteFacilityPictureCallback callback) {

        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The facility id is appended in decimal, so facilityId 34 gives ".../deletePicture/34".
        final String urlString = "/app/v1.0/resources/facility/deletePicture/" + Integer.toString(facilityId);

        // This deletion is requested with GET and no query parameters.
        EvoRestClient.get(mContext, urlString, params, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Only the throwable's message is passed on. The status code and the response body
                // are not used.
                callback.onFacilityPictureDeleteError(throwable.getMessage());

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Reaching onSuccess is enough to report the deletion. The body is not read.
                callback.onFacilityPictureDeleted();
            }
        });
    }

    /**
     * This callback provide information whether the deleting of the user's facility picture succeeded or
     * failed.
     */
    public interface DeleteFacilityPictureCallback {
        /**
         * When deleting picture data succeeded this method will be invoked
         */
        void onFacilityPictureDeleted();

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error Will be informative about failure details when provided
         */
        void onFacilityPictureDeleteError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
