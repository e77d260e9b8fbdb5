/*
 * Creates a display entry for a facility on the server. The public method first asks the injected
 * login flow for a token. Once a token arrives, execute builds a JSON body from the display's
 * name, number, type and subtype and POSTs it to a path filled with the user and facility ids. The
 * response handler turns the outcome into one callback call carrying a text message, and falls
 * back to localized strings when the server gives none.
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

public class CreateFacilityControlDataService {

    private static final String TAG = CreateFacilityControlDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * Koin's inject returns a Lazy, so the LoginFlowService is resolved on the first getValue
     * call, not when this object is constructed; a missing Koin definition only shows up at that
     * first call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public CreateFacilityControlDataService(Context context) {
        this.mContext = context;
    }

    /**
     * The anonymous login callback captures the arguments and hands them unchanged to execute once
     * a token is available. If login fails, nothing is sent and only onInvalidCredentials is
     * reported.
     */
    public void createFacilityControlData(final int userId, final int facilityId, final String displayName, final int displayNumber, final String displaySubType, final String displayType, final CreateFacilityControlDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, displayName, displayNumber, displaySubType, displayType, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(final String token, final int userId, final int facilityId, final String displayName, final int displayNumber, final String displaySubType, final String displayType, final CreateFacilityControlDataCallback callback) {

        // The token from the login flow goes out as "Bearer <token>". Each request builds its own
        // header array, so every call uses whatever token the login flow returned for that call.
        Header[] headers = new Header[] {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        JSONObject typedSendData = new JSONObject();

        try {

            // Android's JSONObject removes a key whose value is null, so a null name, subtype or
            // type leaves that field out of the body instead of sending JSON null.
            typedSendData.put("displayName", displayName);
            typedSendData.put("displayNumber", displayNumber);
            typedSendData.put("displaySubType", displaySubType);
            typedSendData.put("displayType", displayType);

        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // The placeholders are filled by plain text replacement. For userId 5 and facilityId 12
        // the path becomes /connect/v1.0/resources/service/user/5/facility/12/display.
        EvoRestClient.post(this.mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display".replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId)), headers, typedSendData, new TextHttpResponseHandler() {

            // The loopj handler calls onFailure for non-2xx status codes and for transport errors.
            // With no body, responseString is null or empty and the localized failure text is
            // used.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if(responseString != null && !responseString.isEmpty()){
                    try {
                        j = new JSONObject(responseString);
                        if(j.has("message")){
                            callback.onCreateFacilityControlDataError(j.getString("message"));
                        }else{
                            callback.onCreateFacilityControlDataError(mContext.getString(R.string.create_facility_control_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // A body that is not JSON, such as a plain-text error page, is passed on
                        // verbatim as the error message.
                        callback.onCreateFacilityControlDataError(responseString);
                    }
                }else{
                    callback.onCreateFacilityControlDataError(mContext.getString(R.string.create_facility_control_failed));
                }
            }

            // Success messages follow the same order as errors: the server's "message" field
            // first, then the raw body if it cannot be parsed, then the localized success text
            // when the body is empty.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Initialize Variables
                JSONObject j = null;

                //Parse JSON response
                if(responseString != null && !responseString.isEmpty()){
                    try {
                        j = new JSONObject(responseString);
                        if(j.has("message")){
                            callback.onCreateFacilityControlData(j.getString("message"));
                        }else{
                            callback.onCreateFacilityControlData(mContext.getString(R.string.create_facility_control_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onCreateFacilityControlData(responseString);
                    }
                }else{
                    callback.onCreateFacilityControlData(mContext.getString(R.string.create_facility_control_successful));
                }
            }
        });
    }

    public interface CreateFacilityControlDataCallback {
        void onCreateFacilityControlData(String message);
        void onCreateFacilityControlDataError(String message);
        void onInvalidCredentials();
    }
}
