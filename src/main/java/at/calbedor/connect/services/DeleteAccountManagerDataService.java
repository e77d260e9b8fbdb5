/*
 * Removes a manager link from a managed user's account on the server. A token is first obtained
 * from the injected login flow, then execute sends an authenticated DELETE to a path built from
 * the managed user id and the manager id. On failure it reports either the server's "message" or a
 * localized error text. On success it reports no message and ignores the response body apart from
 * logging it.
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

public class DeleteAccountManagerDataService {

    private static final String TAG = DeleteAccountManagerDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * The LoginFlowService is injected lazily through Koin and resolved on its first getValue
     * call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public DeleteAccountManagerDataService(Context context) {

        this.mContext = context;
    }


    /**
     * managerId is a String, unlike the int ids elsewhere. String.valueOf on a null managerId puts
     * the text "null" into the path.
     */
    public void deleteAccountManagerData(final int userId, final String managerId, final DeleteAccountManagerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, managerId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The path template names the user segment {ManagedId}; for userId 5 and managerId "9" the
     * DELETE goes to /connect/v1.0/resources/service/user/5/manager/9.
     */
    private void execute(final String token, final int userId, final String managerId, final DeleteAccountManagerDataCallback callback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        //Execute endpoint
        EvoRestClient.delete(this.mContext, "/connect/v1.0/resources/service/user/{ManagedId}/manager/{ManagerId}".replace("{ManagedId}", String.valueOf(userId)).replace("{ManagerId}", String.valueOf(managerId)), headers, new TextHttpResponseHandler() {

            // HTTP error statuses and transport errors both arrive here, and each branch ends in
            // exactly one error callback.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onDeleteAccountManagerDataError(j.getString("message"));
                        } else {
                            callback.onDeleteAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANAGER_DELETE));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // Unlike the create services, an unparsable error body is not shown raw;
                        // the localized delete-error text replaces it.
                        callback.onDeleteAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANAGER_DELETE));
                    }
                } else {
                    callback.onDeleteAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANAGER_DELETE));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The body is only written to the error-level log; the caller's success callback
                // takes no arguments, so any server message is dropped.
                Log.e(TAG, "Succeeded with: " + responseString);
                callback.onAccountManagerData();
            }
        });
    }

    /**
     * onAccountManagerData signals a finished deletion and carries no data.
     */
    public interface DeleteAccountManagerDataCallback {
        void onAccountManagerData();
        void onDeleteAccountManagerDataError(String message);
        void onInvalidCredentials();
    }
}
