/*
 * Turns customer-service access on or off for one facility of a user by sending an authenticated
 * PUT. updateCustomerServiceData obtains a token from the lazily injected LoginFlowService and
 * hands it to execute. execute builds a one-field JSON body and a templated path, then sends them
 * with EvoRestClient. Success and failure responses are both reduced to a single display string:
 * the server's "message" field when the body is JSON and has one. Otherwise the string is the raw
 * body text when it isn't JSON, or a localized default when the body is empty. A login failure is
 * reported separately through onInvalidCredentials.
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

public class UpdateCustomerServiceDataService {

    private static final String TAG = UpdateCustomerServiceDataService.class.getSimpleName();

    /**
     * Used by EvoRestClient and to resolve the localized success and failure strings.
     */
    private final Context mContext;

    /**
     * Koin resolves the LoginFlowService on first use only, so it is not required when the service
     * is constructed.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateCustomerServiceDataService(Context context) {
        mContext = context;
    }

    /**
     * activate is written into the body as a JSON string, not a boolean, and the service does not
     * check its value.
     */
    public void updateCustomerServiceData(final int userId, final int facilityId, final String activate, final UpdateCustomerServiceDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                // execute runs only after a usable token exists, so the PUT is never attempted
                // without one.
                execute(token, userId, facilityId, activate, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The body and headers are built here, on the login callback's path, so each request carries
     * the token just obtained.
     */
    private void execute(String token, int userId, int facilityId, String activate, final UpdateCustomerServiceDataCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};
        JSONObject content = new JSONObject();

        try {
            content.put("activate", activate);
        } catch (JSONException jsonException) {
            // A failed put is only logged, and the PUT then goes out with an empty JSON object as
            // its body.
            Log.e(TAG, "Exception occurred", jsonException);
        }

        // Each placeholder is replaced by its decimal id. For example, userId 7 and facilityId 3
        // give /connect/v1.0/resources/service/user/7/facility/3/access/customerService.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/customerService"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId)), headers, content, new TextHttpResponseHandler() {
            // Reached for non-2xx statuses and for network errors. A null or empty body skips
            // parsing and falls through to the localized failure string.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateCustomerServiceDataError(apiResponse.getString("message"));
                        } else { // return custom error message string
                            callback.onUpdateCustomerServiceDataError(mContext.getString(R.string.update_customer_service_failed));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // When the body is not a JSON object, the raw body text itself is handed
                        // back as the error message.
                        callback.onUpdateCustomerServiceDataError(responseString);
                    }

                } else { // return custom error message string
                    callback.onUpdateCustomerServiceDataError(mContext.getString(R.string.update_customer_service_failed));
                }
            }

            // The success text is chosen with the same precedence as the error text. The server
            // "message" comes first, then the raw body if it isn't JSON, then the localized
            // default for an empty body.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateCustomerServiceData(apiResponse.getString("message"));
                        } else { // return custom success message string
                            callback.onUpdateCustomerServiceData(mContext.getString(R.string.update_customer_service_successful));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // Here a non-JSON 2xx body, such as plain text, is passed through verbatim
                        // as the success message.
                        callback.onUpdateCustomerServiceData(responseString);
                    }

                } else { // return custom success message string
                    callback.onUpdateCustomerServiceData(mContext.getString(R.string.update_customer_service_successful));
                }
            }
        });
    }

    /**
     * Both non-login outcomes deliver a ready-to-display string, so callers need not inspect HTTP
     * status or JSON themselves.
     */
    public interface UpdateCustomerServiceDataCallback {
        void onInvalidCredentials();

        void onUpdateCustomerServiceData(String message);

        void onUpdateCustomerServiceDataError(String errorMessage);
    }

}
