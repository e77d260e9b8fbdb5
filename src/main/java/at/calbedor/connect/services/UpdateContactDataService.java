/*
 * Sends a user's edited contact entry to the backend as an authenticated PUT. updateContactData
 * first asks the lazily injected LoginFlowService for a token, and only when one arrives does
 * execute build the JSON body and issue the request through EvoRestClient. Each outcome ends in a
 * call on the caller's UpdateContactDataCallback. A login failure goes to onInvalidCredentials and
 * a 2xx response goes to onContactDataUpdated. Any failed response goes to
 * onContactDataDataUpdateError, carrying either the server's message or a localized fallback.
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

public class UpdateContactDataService {

    private static final String TAG = UpdateContactDataService.class.getSimpleName();

    /**
     * Needed twice: EvoRestClient takes it for the request, and the failure handler uses it to
     * resolve the localized fallback string.
     */
    private final Context mContext;

    /**
     * Koin resolves the LoginFlowService only on the first getValue() call, so constructing this
     * service does not yet touch the login component.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public UpdateContactDataService(Context context) {
        mContext = context;
    }

    /**
     * The anonymous login callback captures the arguments and forwards them unchanged, so nothing
     * is sent when login fails.
     */
    public void updateContactData(final int userId, final int contactDataId, final String description, final boolean publish, final String type, final String value, final UpdateContactDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, contactDataId, description, publish, type, value, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The token becomes a Bearer Authorization header, and the two ids become path segments. For
     * example, userId 12 and contactDataId 5 give
     * /connect/v1.0/resources/service/user/12/contactData/5.
     */
    private void execute(String token, int userId, int contactDataId, String description, boolean publish, String type, String value, final UpdateContactDataCallback callback) {
        JSONObject contactObject = new JSONObject();

        // Android's JSONObject drops a key whose value is null, so a null description, type or
        // value is left out of the body rather than sent as null.
        try {
            contactObject.put("description", description);
            contactObject.put("publish", publish);
            contactObject.put("type", type);
            contactObject.put("value", value);

        } catch (JSONException jsonException) {
            // A failed put is only logged, and the request still goes out with whatever fields
            // were added before it.
            Log.e(TAG, "JSONException occurred", jsonException);
        }

        Header[] headers = {new BasicHeader("Authorization", "Bearer " + token)};

        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/" + userId + "/contactData/" + contactDataId, headers, contactObject, new TextHttpResponseHandler() {
            // Runs for non-2xx statuses and for transport errors. In the transport case
            // responseString can be null, which the check below routes to the fallback text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // return response message by api if not empty
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        // Throws JSONException when the body is not a JSON object, for example an
                        // HTML error page, which lands in the catch below.
                        JSONObject apiResponse = new JSONObject(responseString);
                        if (apiResponse.has("message")) {
                            callback.onContactDataDataUpdateError(apiResponse.getString("message"));

                        } else {
                            callback.onContactDataDataUpdateError(mContext.getString(R.string.message_contact_update_failure));
                        }
                    } catch (JSONException jsonException) {
                        Log.e(TAG, "Exception occurred", jsonException);
                        // An unparseable body gets the same generic text as a JSON body without
                        // "message", so raw server text never reaches the user from this service.
                        callback.onContactDataDataUpdateError(mContext.getString(R.string.message_contact_update_failure));
                    }

                } else { // return custom error message string
                    callback.onContactDataDataUpdateError(mContext.getString(R.string.message_contact_update_failure));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Status and body are ignored here: any 2xx response counts as a completed update.
                callback.onContactDataUpdated();
            }
        });
    }

    /**
     * Implemented by the caller to receive the outcome of an updateContactData call.
     */
    public interface UpdateContactDataCallback {
        void onInvalidCredentials();

        void onContactDataUpdated();

        void onContactDataDataUpdateError(String errorMessage);
    }
}
