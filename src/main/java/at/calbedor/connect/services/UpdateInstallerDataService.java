/*
 * Updates a service user's access to a facility, namely message permission and email, via an
 * authenticated PUT. updateInstallerData obtains a token from the lazily injected LoginFlowService
 * and passes its arguments to execute, which fills the access/service path and sends the JSON body
 * through EvoRestClient. The handler reduces every reply to one string: the server's "message",
 * the raw body if it isn't JSON, or a localized update_installer text for an empty body. A login
 * failure short-circuits to onInvalidCredentials, and no request is made.
 */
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

public class UpdateInstallerDataService {

    private static final String TAG = UpdateInstallerDataService.class.getSimpleName();

    /**
     * Lets EvoRestClient run and resolves the localized installer update messages.
     */
    private final Context mContext;

    /**
     * Koin supplies the LoginFlowService lazily, on the first getValue() call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateInstallerDataService(Context context) {
        mContext = context;
    }

    /**
     * managerId and managerEmail arrive in execute as serviceUserId and email. The id fills the
     * {ServiceUserId} path segment, and the email goes into the body.
     */
    public void updateInstallerData(final int userId, final int facilityId, final int managerId, final String managerEmail, final String allowMessages, final UpdateInstallerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                // Arguments are forwarded positionally, so their order must match execute's
                // signature.
                execute(token, userId, facilityId, managerId, managerEmail, allowMessages, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Runs only from the login success path. The token is sent as a Bearer Authorization header.
     */
    private void execute(String token, int userId, int facilityId, int serviceUserId, String email, String allowMessages, final UpdateInstallerDataCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};
        JSONObject proxyContent = new JSONObject();

        try {
            // allowMessages is a String and is sent as a JSON string. The service does not
            // validate its value.
            proxyContent.put("allowMessages", allowMessages);
            proxyContent.put("email", email);
        } catch (JSONException jsonException) {
            // A failed put is only logged, and the request is still sent with the partial body.
            Log.e(TAG, "Exception occurred", jsonException);
        }

        // For example, userId 7, facilityId 3 and serviceUserId 20 give
        // /connect/v1.0/resources/service/user/7/facility/3/access/service/20. The placeholders
        // are distinct, so order does not matter.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service/{ServiceUserId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{ServiceUserId}", String.valueOf(serviceUserId)), headers, proxyContent, new TextHttpResponseHandler() {
            // Covers non-2xx statuses and transport failures. A null or empty body goes straight
            // to the localized failure text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        // Throws JSONException for a body that is not a JSON object, for example
                        // HTML or an array, which routes control to the catch.
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateInstallerDataError(apiResponse.getString("message"));
                        } else { // return custom error message string
                            callback.onUpdateInstallerDataError(mContext.getString(R.string.update_installer_failed));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // The raw error body is forwarded as-is when it cannot be parsed.
                        callback.onUpdateInstallerDataError(responseString);
                    }

                } else { // return custom error message string
                    callback.onUpdateInstallerDataError(mContext.getString(R.string.update_installer_failed));
                }
            }

            // Every 2xx reply ends in onUpdateInstallerData, with the message chosen by the same
            // precedence used for failures.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString); // return response message by api if not empty
                        if (apiResponse.has("message")) {
                            callback.onUpdateInstallerData(apiResponse.getString("message"));
                        } else { // return custom success message string
                            callback.onUpdateInstallerData(mContext.getString(R.string.update_installer_successful));
                        }
                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // A non-JSON success body is relayed verbatim as the success message.
                        callback.onUpdateInstallerData(responseString);
                    }

                } else { // return custom success message string
                    callback.onUpdateInstallerData(mContext.getString(R.string.update_installer_successful));
                }
            }
        });
    }

    /**
     * Both message callbacks carry strings meant for display. onInvalidCredentials signals that
     * the login flow failed before any request.
     */
    public interface UpdateInstallerDataCallback {
        void onInvalidCredentials();

        void onUpdateInstallerData(String successMessage);

        void onUpdateInstallerDataError(String errorMessage);
    }

}
