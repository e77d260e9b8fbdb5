/*
 * Grants a user access to a display of a facility. It first gets an access token from
 * LoginFlowService, then POSTs allowMessages, displayId and email as JSON to the facility's
 * display-access path with a bearer header. A failed login ends with onInvalidCredentials and
 * sends no request. Both success and failure responses are reduced to a single message: the body's
 * "message" field, the raw body when it is not JSON, or a localized default.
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

public class CreateDisplayAccessDataService {

    private static final String TAG = "CreateDisplayAccessDataService";

    /**
     * Koin resolves this on the first getValue(), and the same instance is used for later calls.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public CreateDisplayAccessDataService(Context context) {
        mContext = context;
    }

    public void createDisplayAccessAccess(int userId, int facilityId, int displayId, String email, String allowMessages, CreateDisplayAccessAccessCallback createDisplayAccessAccessCallback) {

        // execute runs only inside the login callback, after a token is available.
        this.loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, displayId, email, allowMessages, createDisplayAccessAccessCallback);
            }

            @Override
            public void onLoginError() {
                createDisplayAccessAccessCallback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int userId, int facilityId, int displayId, String email, String allowMessages, CreateDisplayAccessAccessCallback createDisplayAccessAccessCallback) {

        Header[] headers = new Header[1];
        headers[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // Both placeholders are replaced, so userId 7 and facilityId 3 give
        // "/connect/v1.0/resources/service/user/7/facility/3/display/access".
        String url = Constants.ENDPOINT_CREATE_DISPLAY_ACCESSES.replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("allowMessages", allowMessages);
            // The display id travels only in the body as a JSON number, because this path has no
            // display segment. allowMessages stays a string. A JSONException is only logged.
            jsonData.put("displayId", displayId);
            jsonData.put("email", email);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }
        EvoRestClient.post(mContext, url, headers, jsonData, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                // The error text is chosen in this order: "message" from a JSON body, then the raw
                // body if it does not parse, then the localized failure text for an empty or
                // message-less body. {"message":"No such user"} gives "No such user".
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject errorObject = new JSONObject(responseBody);
                        if (errorObject.has("message")) {
                            createDisplayAccessAccessCallback.onCreateDisplayAccessError(errorObject.getString("message"));
                        } else {
                            createDisplayAccessAccessCallback.onCreateDisplayAccessError(mContext.getString(R.string.create_display_access_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        createDisplayAccessAccessCallback.onCreateDisplayAccessError(responseBody);
                    }
                } else {
                    createDisplayAccessAccessCallback.onCreateDisplayAccessError(mContext.getString(R.string.create_display_access_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                // This follows the same order as the failure branch, with the localized success
                // text as the default, so an empty 2xx body still reports success.
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject successObject = new JSONObject(responseBody);
                        if (successObject.has("message")) {
                            createDisplayAccessAccessCallback.onCreateDisplayAccess(successObject.getString("message"));
                        } else {
                            createDisplayAccessAccessCallback.onCreateDisplayAccess(mContext.getString(R.string.create_display_access_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        createDisplayAccessAccessCallback.onCreateDisplayAccess(responseBody);
                    }
                } else {
                    createDisplayAccessAccessCallback.onCreateDisplayAccess(mContext.getString(R.string.create_display_access_successful));
                }
            }
        });
    }

    /**
     * onCreateDisplayAccess and onCreateDisplayAccessError always receive a non-empty string, and
     * onInvalidCredentials means the request was never sent.
     */
    public interface CreateDisplayAccessAccessCallback {

        void onCreateDisplayAccess(String message);

        void onCreateDisplayAccessError(String message);

        void onInvalidCredentials();
    }
}
