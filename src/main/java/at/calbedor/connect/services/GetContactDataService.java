/*
 * Retrieves a user's contact data entries and delivers them as ContactData objects through
 * GetContactDataCallback. getContactData first gets a token from the login flow, and execute then
 * sends an authenticated GET and reads the body as plain text. On success, Gson parses that text,
 * and a parse error becomes a localized message. On failure, the caller gets the server's
 * "message" field if there is one, the raw body if it is not JSON, and otherwise the same
 * localized text.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.ContactData;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetContactDataService {

    private static final String TAG = GetContactDataService.class.getSimpleName();

    /**
     * The login service is resolved through Koin only when getContactData first runs.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetContactDataService(Context context) {
        mContext = context;
    }

    /**
     * A login failure goes to onInvalidCredentials, and no request is sent.
     */
    public void getContactData(int userId, final GetContactDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * onContactDataError always gets a displayable string, taken from the server, the raw body or
     * a local resource.
     */
    public interface GetContactDataCallback {
        void onContactDataRetrieved(List<ContactData> contactDataList);

        void onContactDataError(String errorMessage);

        void onInvalidCredentials();
    }

    private void execute(String token, int userId, GetContactDataCallback callback) {

        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token),
        };

        // The user id is appended as decimal text. For example, 7 gives
        // "/connect/v1.0/resources/service/user/7/contactData".
        EvoRestClient.get(mContext, "/connect/v1.0/resources/service/user/" + userId + "/contactData", headers, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // A null or empty body skips parsing and gets the localized default.
                if (errorResponse != null && !errorResponse.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        // For example, {"message":"User unknown"} passes "User unknown" to the
                        // caller, while a JSON object without that key gets the default text.
                        if (jsonObject.has("message")) {
                            callback.onContactDataError(jsonObject.getString("message"));
                        } else {
                            callback.onContactDataError(mContext.getString(R.string.failed_to_load_contact_data));
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object, such as plain text, is forwarded
                        // verbatim as the message.
                        Log.e(TAG, "Exception occurred", e);
                        callback.onContactDataError(errorResponse);
                    }
                } else {
                    callback.onContactDataError(mContext.getString(R.string.failed_to_load_contact_data));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                List<ContactData> contactDataList;
                try {
                    // The TypeToken keeps the ContactData element type for Gson.
                    contactDataList = new Gson().fromJson(response,
                            new TypeToken<List<ContactData>>() {
                            }.getType());
                } catch (JsonParseException e) {
                    // A parse error is logged and reported. The return keeps the success callback
                    // from firing.
                    Log.e(TAG, "Exception occurred", e);
                    callback.onContactDataError(mContext.getString(R.string.failed_to_load_contact_data));
                    return;
                }
                callback.onContactDataRetrieved(contactDataList);
            }
        });
    }
}
