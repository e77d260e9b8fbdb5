/*
 * Deletes one contact-data entry belonging to a user. The public method obtains a token through
 * the injected login flow, and execute sends an authenticated DELETE for that entry. Both outcomes
 * are reported with a text message: the server's "message" field when the body is JSON that
 * contains it, otherwise a localized success or failure string. Unlike the create services, an
 * unparsable body never reaches the caller as raw text.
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

public class DeleteContactDataService {

    private static final String TAG = DeleteContactDataService.class.getSimpleName();

    private final Context mContext;
    /**
     * Koin resolves the login flow lazily, on the first getValue call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public DeleteContactDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Both ids are captured by the login callback and forwarded once a token is available; on
     * login failure only onInvalidCredentials fires.
     */
    public void deleteContactData(final int userId, final int contactDataId, final DeleteContactDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, contactDataId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The headers carry the token as "Bearer <token>" and are rebuilt for each call.
     */
    private void execute(final String token, final int userId, final int contactDataId, final DeleteContactDataCallback callback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        // Plain concatenation: userId 3 and contactDataId 40 give
        // /connect/v1.0/resources/service/user/3/contactData/40.
        EvoRestClient.delete(this.mContext, "/connect/v1.0/resources/service/user/" + userId + "/contactData/" + contactDataId, headers, new TextHttpResponseHandler() {

            // Runs for non-2xx statuses and for transport errors; with no body, the localized
            // deletion-failure text is reported.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Initialize Variables
                JSONObject j = null;

                // Parse Response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onDeleteContactDataError(j.getString("message"));
                        } else {
                            callback.onDeleteContactDataError(mContext.getString(R.string.message_contact_deletion_failure));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // A non-JSON error body is logged and replaced by the localized failure
                        // text rather than shown as-is.
                        callback.onDeleteContactDataError(mContext.getString(R.string.message_contact_deletion_failure));
                    }
                } else {
                    callback.onDeleteContactDataError(mContext.getString(R.string.message_contact_deletion_failure));
                }
            }

            // An empty 2xx body is still a success and yields the localized success text.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Initialize Variables
                JSONObject j = null;

                //Parse JSON response
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        j = new JSONObject(responseString);
                        if (j.has("message")) {
                            callback.onDeleteContactData(j.getString("message"));
                        } else {
                            callback.onDeleteContactData(mContext.getString(R.string.message_contact_deletion_success));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // An unparsable success body is logged but still reported as a success
                        // with the localized text.
                        callback.onDeleteContactData(mContext.getString(R.string.message_contact_deletion_success));
                    }
                } else {
                    callback.onDeleteContactData(mContext.getString(R.string.message_contact_deletion_success));
                }
            }
        });
    }

    /**
     * Each deleteContactData call ends in one of these three methods, depending on login and HTTP
     * outcome.
     */
    public interface DeleteContactDataCallback {
        void onDeleteContactData(String message);
        void onDeleteContactDataError(String message);
        void onInvalidCredentials();
    }
}
