/*
 * Sends a new display name for one display in a facility by an authenticated PUT. The public entry
 * point, named updateDisplayAccessData, first gets a token from the lazily injected
 * LoginFlowService. execute then posts {"displayName": ...} to the display's path through
 * EvoRestClient. Both response branches reduce the reply to one display string: the server's
 * "message", else the raw body if it isn't JSON, else a localized update_control_device text. A
 * login failure ends in onInvalidCredentials without any request being made.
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

public class UpdateFacilityControlDataService {

    private static final String TAG = UpdateFacilityControlDataService.class.getSimpleName();

    /**
     * Passed to EvoRestClient and used to look up the localized update_control_device strings.
     */
    private final Context mContext;

    /**
     * Koin resolves the LoginFlowService on the first getValue() call, not when this service is
     * constructed.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateFacilityControlDataService(Context context) {
        mContext = context;
    }

    /**
     * The captured arguments reach execute only through the login success callback, so no PUT
     * happens without a token.
     */
    public void updateDisplayAccessData(final int userId, final int facilityId, final int displayId, final String displayName, final UpdateFacilityControlDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, displayId, displayName, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The token is sent as "Bearer " plus token, and the three ids are used only in the path.
     */
    private void execute(String token, int userId, int facilityId, int displayId, String displayName, final UpdateFacilityControlDataCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};
        JSONObject content = new JSONObject();

        try {
            // If displayName is null, Android's JSONObject removes the key, so the body becomes an
            // empty object.
            content.put("displayName", displayName);
        } catch (JSONException jsonException) {
            // A failed put is only logged, and the request is still sent.
            Log.e(TAG, "Exception occurred", jsonException);
        }

        // Each placeholder becomes its decimal id. For example, userId 7, facilityId 3 and
        // displayId 9 yield /connect/v1.0/resources/service/user/7/facility/3/display/9.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}"
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId))
                .replace("{DisplayId}", String.valueOf(displayId)), headers, content, new TextHttpResponseHandler() {
            // Handles non-2xx statuses and transport errors alike. A missing or empty body gets
            // the localized failure text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        // Parsing throws JSONException for anything that isn't a JSON object,
                        // which sends control to the catch below.
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateFacilityControlDataError(apiResponse.getString("message"));
                        } else { // return custom error message string
                            callback.onUpdateFacilityControlDataError(mContext.getString(R.string.update_control_device_failed));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // An unparseable error body is forwarded verbatim, so callers may receive
                        // HTML or plain text as the message.
                        callback.onUpdateFacilityControlDataError(responseString);
                    }

                } else { // return custom error message string
                    callback.onUpdateFacilityControlDataError(mContext.getString(R.string.update_control_device_failed));
                }
            }

            // Every 2xx response ends in onUpdateFacilityControlData. Only the chosen text
            // differs, following the same precedence as onFailure.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try { // return response message by api if not empty
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onUpdateFacilityControlData(apiResponse.getString("message"));
                        } else { // return custom success message string
                            callback.onUpdateFacilityControlData(mContext.getString(R.string.update_control_device_successful));
                        }

                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // A non-JSON 2xx body is passed through as the success message.
                        callback.onUpdateFacilityControlData(responseString);
                    }

                } else { // return custom success message string
                    callback.onUpdateFacilityControlData(mContext.getString(R.string.update_control_device_successful));
                }
            }
        });

    }

    /**
     * Both message callbacks receive strings ready to show. onInvalidCredentials is reserved for
     * the case where the login flow yields no token.
     */
    public interface UpdateFacilityControlDataCallback {
        void onInvalidCredentials();

        void onUpdateFacilityControlData(String successMessage);

        void onUpdateFacilityControlDataError(String errorMessage);
    }

}
