/*
 * Revokes one user's access to a specific display of a facility. After the injected login flow
 * supplies a token, execute sends a DELETE to a path built from four ids: owner, facility, display
 * and the display user being removed. Failures report the server's "message" or a localized text.
 * Success takes no arguments and only logs the response body.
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

public class DeleteControlUserDataService {

    private static final String TAG = DeleteControlUserDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * The LoginFlowService is injected lazily through Koin and looked up on the first getValue
     * call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public DeleteControlUserDataService(Context context) {
        this.mContext = context;
    }


    /**
     * The four ids stay in the login callback until a token arrives; a login error means no DELETE
     * is sent.
     */
    public void deleteControlUserData(final int userId, final int facilityId, final int displayId, final int displayUserId, final DeleteControlUserDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, displayId, displayUserId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The "{UserId}" replacement does not touch "{DisplayUserId}", because the match includes the
     * opening brace. For ids 5, 12, 3 and 8 the path becomes
     * /connect/v1.0/resources/service/user/5/facility/12/display/3/access/8.
     */
    private void execute(final String token, final int userId, final int facilityId, final int displayId, final int displayUserId, final DeleteControlUserDataCallback callback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        //Execute endpoint
        EvoRestClient.delete(this.mContext, "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}".replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId)).replace("{DisplayId}", String.valueOf(displayId)).replace("{DisplayUserId}", String.valueOf(displayUserId)), headers, new TextHttpResponseHandler() {

            // Both HTTP error statuses and connection errors come here; every branch calls
            // onDeleteControlUserDataError once.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onDeleteControlUserDataError(j.getString("message"));
                        }else{
                            callback.onDeleteControlUserDataError(mContext.getString(R.string.delete_control_user_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // A non-JSON error body is logged and replaced by the localized
                        // delete-failed text.
                        callback.onDeleteControlUserDataError(mContext.getString(R.string.delete_control_user_failed));
                    }
                } else {
                    callback.onDeleteControlUserDataError(mContext.getString(R.string.delete_control_user_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The success body goes only to the error-level log; the callback gets no message.
                Log.e(TAG, "Succeeded with: " + responseString);
                callback.onDeleteControlUserData();
            }
        });
    }

    /**
     * onDeleteControlUserData only signals completion; callers must refresh their own data to see
     * the removal.
     */
    public interface DeleteControlUserDataCallback {
        void onDeleteControlUserData();
        void onDeleteControlUserDataError(String message);
        void onInvalidCredentials();
    }
}
