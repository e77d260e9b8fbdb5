/*
 * Grants a person, identified by email, manager access to one facility. The public entry first
 * gets a token from the injected login flow; execute then POSTs a two-field JSON body to the
 * facility's manager-access path. The server reply is turned into a single message for the caller:
 * the server's own "message" text when present, otherwise the raw body or a localized default.
 * Login failure short-circuits to onInvalidCredentials and sends no request.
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

public class CreateFacilityManagerDataService {

    private static final String TAG = CreateFacilityManagerDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * The login flow is looked up through Koin lazily, on the first getValue call rather than at
     * construction.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public CreateFacilityManagerDataService(Context context) {
        this.mContext = context;
    }

    /**
     * The parameters are held by the anonymous login callback until a token is delivered and are
     * then forwarded unchanged to execute.
     */
    public void createFacilityManagerAccess(final int userId, final int facilityId, final String managerEmail, final String allowMessages, final CreateFacilityManagerAccessCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, managerEmail, allowMessages, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(final String token, final int userId, final int facilityId, final String managerEmail, final String allowMessages, final CreateFacilityManagerAccessCallback callback) {

        // The Authorization header is rebuilt per request from the token just obtained, in the
        // form "Bearer <token>".
        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        JSONObject typedSendData = new JSONObject();
        try {
            // allowMessages is sent as a JSON string, not a boolean; passing "true" yields
            // "allowMessages":"true". A null value or email drops that key, because Android's
            // JSONObject removes keys set to null.
            typedSendData.put("allowMessages", allowMessages);
            typedSendData.put("email", managerEmail);

        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // For userId 5 and facilityId 12 the replacements give
        // /connect/v1.0/resources/service/user/5/facility/12/access/manager.
        EvoRestClient.post(this.mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager".replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId)), headers, typedSendData, new TextHttpResponseHandler() {
            // Reached for non-2xx responses and for transport errors; in the transport case the
            // body is usually null, which selects the localized failure string.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onFacilityManagerAccessError(j.getString("message"));
                        }else{
                            callback.onFacilityManagerAccessError(mContext.getString(R.string.create_facility_manager_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // Unparsable text, for example an HTML error page, is handed to the caller
                        // as-is, so the UI may show raw server output.
                        callback.onFacilityManagerAccessError(responseString);
                    }
                } else {
                    callback.onFacilityManagerAccessError(mContext.getString(R.string.create_facility_manager_failed));
                }
            }

            // A 2xx reply with an empty body still counts as success and reports the localized
            // success text.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Initialize Variables
                JSONObject j = null;

                //Parse JSON response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onCreateFacilityManagerAccess(j.getString("message"));
                        }else{
                            callback.onCreateFacilityManagerAccess(mContext.getString(R.string.create_facility_manager_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onCreateFacilityManagerAccess(responseString);
                    }
                } else {
                    callback.onCreateFacilityManagerAccess(mContext.getString(R.string.create_facility_manager_successful));
                }
            }
        });
    }

    /**
     * Exactly one of these methods is invoked per createFacilityManagerAccess call: the first two
     * from the HTTP handler, the third from a login failure.
     */
    public interface CreateFacilityManagerAccessCallback {
        void onCreateFacilityManagerAccess(String message);
        void onFacilityManagerAccessError(String message);
        void onInvalidCredentials();
    }
}
