/*
 * Adds a contact entry to a user. It first gets an access token from LoginFlowService, then POSTs
 * description, publish, type and value as JSON to the user's contactData path, built from
 * WEB_BASE_URL, with a bearer header. A failed login ends with onInvalidCredentials and sends no
 * request. On success the callback gets no data. On failure it gets the server's "message" or a
 * localized default.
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

public class CreateContactDataService {

    private static final String TAG = "CreateContactDataService";

    /**
     * Resolved by Koin on the first getValue() and reused for later calls on this object.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public CreateContactDataService(Context context) {
        mContext = context;
    }

    public void createContactData(int userId, String description, boolean publish, String type, String value, CreateContactDataCallback createContactDataCallback) {

        // The request is only built once a token arrives.
        this.loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, description, publish, type, value, createContactDataCallback);
            }

            @Override
            public void onLoginError() {
                createContactDataCallback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int userId, String description, boolean publish, String type, String value, CreateContactDataCallback createContactDataCallback) {

        JSONObject data = new JSONObject();

        try {
            data.put("description", description);
            // publish goes into the body as a JSON boolean, while the other three fields are
            // strings. A JSONException is only logged, and the request is still sent.
            data.put("publish", publish);
            data.put("type", type);
            data.put("value", value);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        Header[] headers = new Header[1];
        headers[0] = new BasicHeader("Authorization", "Bearer " + accessToken);
        // The path is concatenated rather than taken from a template; userId 7 gives
        // "/connect/v1.0/resources/service/user/7/contactData".
        EvoRestClient.post(mContext, Constants.WEB_BASE_URL + "/service/user/" + userId + "/contactData", headers, data, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                // The user only ever sees a "message" field or the localized failure text. A body
                // that is not JSON, or that lacks "message", falls back to the localized text
                // rather than being shown raw.
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(responseBody);
                        if (object.has("message")) {
                            String message = object.getString("message");
                            createContactDataCallback.onContactDataDataCreateError(message);
                        } else {
                            createContactDataCallback.onContactDataDataCreateError(mContext.getString(R.string.message_contact_create_failure));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        createContactDataCallback.onContactDataDataCreateError(mContext.getString(R.string.message_contact_create_failure));
                    }
                } else {
                    createContactDataCallback.onContactDataDataCreateError(mContext.getString(R.string.message_contact_create_failure));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                // Status and body are ignored, so any success response reports creation.
                createContactDataCallback.onContactDataCreated();
            }
        });
    }

    /**
     * onContactDataDataCreateError always receives a non-empty text, and onInvalidCredentials is
     * reached only when login fails.
     */
    public interface CreateContactDataCallback {

        void onContactDataCreated();

        void onContactDataDataCreateError(String errorMessage);

        void onInvalidCredentials();
    }
}
