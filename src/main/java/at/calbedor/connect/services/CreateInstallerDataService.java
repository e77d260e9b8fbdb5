/*
 * Grants service (installer) access to a facility for the person with the given email. It first
 * gets a token from the injected login flow, then POSTs the email and message flag to the
 * facility's service-access path. The request body and the response handling mirror the
 * manager-access service; only the endpoint, the callback type and the fallback strings differ.
 * The server's "message" field, the raw body or a localized default becomes the text reported to
 * the caller.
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

public class CreateInstallerDataService {

    private static final String TAG = CreateInstallerDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * Resolved through Koin on the first getValue call, so construction itself does not touch the
     * dependency container.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public CreateInstallerDataService(Context context) {
        this.mContext = context;
    }

    /**
     * The email parameter is named managerEmail but is sent as the "email" of the installer being
     * granted access. The values wait in the login callback until a token exists.
     */
    public void createInstallerAccess(final int userId, final int facilityId, final String managerEmail, final String allowMessages, final CreateInstallerDataCallback callback) {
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

    private void execute(final String token, final int userId, final int facilityId, final String managerEmail, final String allowMessages, final CreateInstallerDataCallback callback) {

        // The token is attached as a Bearer Authorization header built fresh for this request.
        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        JSONObject typedSendData = new JSONObject();
        try {
            // Both values go out as JSON strings; a null one is left out of the body entirely by
            // Android's JSONObject.
            typedSendData.put("allowMessages", allowMessages);
            typedSendData.put("email", managerEmail);

        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // For userId 5 and facilityId 12 the path resolves to
        // /connect/v1.0/resources/service/user/5/facility/12/access/service.
        EvoRestClient.post(this.mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service".replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId)), headers, typedSendData, new TextHttpResponseHandler() {
            // Covers both HTTP error statuses and connection failures; a missing body falls
            // through to the localized installer-failed text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onInstallerAccessError(j.getString("message"));
                        }else{
                            callback.onInstallerAccessError(mContext.getString(R.string.create_installer_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // A non-JSON error body becomes the error message verbatim rather than the
                        // localized default.
                        callback.onInstallerAccessError(responseString);
                    }
                } else {
                    callback.onInstallerAccessError(mContext.getString(R.string.create_installer_failed));

                }
            }

            // A JSON body without "message" and an empty body both produce the localized success
            // text; unparsable text is forwarded raw.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Initialize Variables
                JSONObject j = null;

                //Parse JSON response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onCreateInstallerAccess(j.getString("message"));
                        }else{
                            callback.onCreateInstallerAccess(mContext.getString(R.string.create_installer_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onCreateInstallerAccess(responseString);
                    }
                } else {
                    callback.onCreateInstallerAccess(mContext.getString(R.string.create_installer_successful));
                }
            }
        });
    }

    /**
     * The success method receives a display message, never parsed data, so callers get no fields
     * from the server reply.
     */
    public interface CreateInstallerDataCallback {
        void onCreateInstallerAccess(String message);
        void onInstallerAccessError(String message);
        void onInvalidCredentials();
    }
}
