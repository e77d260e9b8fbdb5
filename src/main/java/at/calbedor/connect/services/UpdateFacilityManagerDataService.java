/*
 * Changes a facility manager's access settings, namely message permission and email, through an
 * authenticated PUT. updateFacilityManagerData requests a token from the lazily injected
 * LoginFlowService, and on success execute builds the body and a path containing the manager's id,
 * then sends them with EvoRestClient. Replies in both directions become one string for the caller:
 * the server's "message" when the body is JSON with that key, the raw body when it isn't JSON, or
 * a localized update_facility_manager text when the body is empty. A failed login is reported
 * through onInvalidCredentials, and no request is sent.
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

public class UpdateFacilityManagerDataService {

    private static final String TAG = UpdateFacilityManagerDataService.class.getSimpleName();

    /**
     * Required by EvoRestClient and for resolving the localized manager update strings.
     */
    private final Context mContext;

    /**
     * The LoginFlowService is resolved through Koin on first access only.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateFacilityManagerDataService(Context context) {
        mContext = context;
    }

    /**
     * managerId is used only as the {ManagerUserId} path segment. managerEmail goes into the body
     * under "email".
     */
    public void updateFacilityManagerData(final int userId, final int facilityId, final int managerId, final String managerEmail, final String allowMessages, final UpdateFacilityManagerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                // This runs only after login has produced a token. The request depends on that
                // token for its Authorization header.
                execute(token, userId, facilityId, managerId, managerEmail, allowMessages, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String token, int userId, int facilityId, int managerId, String managerEmail, String allowMessages, final UpdateFacilityManagerDataCallback callback) {
        // Fresh headers and body are built on each call, so requests never share mutable state.
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};
        JSONObject proxyContent = new JSONObject();

        try {
            // allowMessages is stored as a JSON string, not converted to a boolean.
            proxyContent.put("allowMessages", allowMessages);
            // A null managerEmail drops the "email" key, because Android's JSONObject removes
            // null-valued entries.
            proxyContent.put("email", managerEmail);
        } catch (JSONException jsonException) {
            // A JSONException is only logged, and the PUT then goes out with the fields added so
            // far.
            Log.e(TAG, "Exception occurred", jsonException);
        }

        // Each placeholder is distinct, so replacement order is irrelevant. For example, userId 7,
        // facilityId 3 and managerId 15 give
        // /connect/v1.0/resources/service/user/7/facility/3/access/manager/15.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager/{ManagerUserId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{ManagerUserId}", String.valueOf(managerId)), headers, proxyContent, new TextHttpResponseHandler() {
            // Used for non-2xx replies and network errors. A null or empty body falls back to the
            // localized failure string.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateFacilityManagerDataError(apiResponse.getString("message"));
                        } else { // return custom error message string
                            callback.onUpdateFacilityManagerDataError(mContext.getString(R.string.update_facility_manager_failed));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // If the error body is not a JSON object, its raw text becomes the error
                        // message.
                        callback.onUpdateFacilityManagerDataError(responseString);
                    }

                } else { // return custom error message string
                    callback.onUpdateFacilityManagerDataError(mContext.getString(R.string.update_facility_manager_failed));
                }
            }

            // Any 2xx reply calls onUpdateFacilityManagerData. The text follows the same
            // server-message, raw-body, localized-default order as failures.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString); // return response message by api if not empty
                        if (apiResponse.has("message")) {
                            callback.onUpdateFacilityManagerData(apiResponse.getString("message"));
                        } else { // return custom success message string
                            callback.onUpdateFacilityManagerData(mContext.getString(R.string.update_facility_manager_successful));
                        }
                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // A non-JSON success body is handed to the caller unchanged.
                        callback.onUpdateFacilityManagerData(responseString);
                    }

                } else { // return custom success message string
                    callback.onUpdateFacilityManagerData(mContext.getString(R.string.update_facility_manager_successful));
                }
            }
        });
    }

    /**
     * Callers receive display-ready text for both outcomes after login, and onInvalidCredentials
     * when no token was obtained.
     */
    public interface UpdateFacilityManagerDataCallback {
        void onInvalidCredentials();

        void onUpdateFacilityManagerData(String successMessage);

        void onUpdateFacilityManagerDataError(String errorMessage);
    }

}
