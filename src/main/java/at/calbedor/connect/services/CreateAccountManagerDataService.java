/*
 * Creates an account manager for a user. The public entry first asks LoginFlowService for an
 * access token, then POSTs a JSON body with allowMessages and email to the manager path under that
 * user, using a bearer header. If the login fails, the callback only receives onInvalidCredentials
 * and no request is made. The response is turned into a single message string: the server's
 * "message" field if there is one, otherwise the raw body or a localized default.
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

public class CreateAccountManagerDataService {

    private static final String TAG = "CreateAccountManagerDataService";

    /**
     * Koin resolves LoginFlowService only on the first getValue(), so constructing this service
     * starts no login. The resolved instance is then kept for later calls on this object.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * Used by the request call and to read the localized fallback messages.
     */
    private final Context mContext;

    public CreateAccountManagerDataService(Context context) {
        mContext = context;
    }

    public void createAccountManagerData(int userId, String managerEmail, String allowMessages, CreateAccountManagerDataCallback createAccountManagerDataCallback) {

        // Nothing is sent until the login flow produces a token, and the request runs inside that
        // callback.
        this.loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, managerEmail, allowMessages, createAccountManagerDataCallback);
            }

            @Override
            public void onLoginError() {
                createAccountManagerDataCallback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int userId, String managerEmail, String allowMessages, CreateAccountManagerDataCallback createAccountManagerDataCallback) {

        Header[] headers = new Header[1];
        headers[0] = new BasicHeader("Authorization", "Bearer " + accessToken);
        // Only {UserId} appears in this path, so for userId 12 the URL is
        // "/connect/v1.0/resources/service/user/12/manager".
        String url = Constants.ENDPOINT_CREATE_ACCOUNT_MANAGER.replace("{UserId}", String.valueOf(userId));

        JSONObject jsonData = new JSONObject();

        try {
            // allowMessages is stored as a JSON string, not a boolean. A JSONException is only
            // logged, and the POST still goes out with whatever fields were set.
            jsonData.put("allowMessages", allowMessages);
            jsonData.put("email", managerEmail);

        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }
        EvoRestClient.post(mContext, url, headers, jsonData, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                // The error text is chosen in this order: the body's "message" field, then the raw
                // body if it is not JSON, then the localized create-error text. For example,
                // {"message":"Unknown email"} gives "Unknown email", while {"code":409} or an
                // empty body gives the localized text.
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject errorObject = new JSONObject(responseBody);
                        if (errorObject.has("message")) {
                            createAccountManagerDataCallback.onCreateeAccountManagerDataError(errorObject.getString("message"));
                        } else {
                            createAccountManagerDataCallback.onCreateeAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANAGER_CREATE));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        createAccountManagerDataCallback.onCreateeAccountManagerDataError(responseBody);
                    }
                } else {
                    createAccountManagerDataCallback.onCreateeAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANAGER_CREATE));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                // An empty or null body yields the localized success text, and a body that is not
                // JSON is passed on as-is.
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject successObject = new JSONObject(responseBody);
                        if (successObject.has("message")) {
                            // A JSON body without "message" falls through to the localized success
                            // text.
                            createAccountManagerDataCallback.onCreateAccountManagerData(successObject.getString("message"));
                        } else {
                            createAccountManagerDataCallback.onCreateAccountManagerData(mContext.getString(R.string.create_account_manager_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        createAccountManagerDataCallback.onCreateAccountManagerData(responseBody);
                    }
                } else {
                    createAccountManagerDataCallback.onCreateAccountManagerData(mContext.getString(R.string.create_account_manager_successful));
                }
            }
        });
    }

    /**
     * Receives the outcome. onInvalidCredentials means no request was sent, and both other methods
     * always receive a non-empty string chosen by the rules in execute.
     */
    public interface CreateAccountManagerDataCallback {

        void onCreateAccountManagerData(String message);

        void onCreateeAccountManagerDataError(String message);

        void onInvalidCredentials();
    }
}
