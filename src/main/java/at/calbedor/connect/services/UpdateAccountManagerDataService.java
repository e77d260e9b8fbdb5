/*
 * Updates the email and allowMessages setting of one account manager entry for a managed user.
 * updateAccountManagerData gets a token from the login flow, and execute then sends an authorized
 * PUT. The URL is built from a template by replacing its two placeholders. The response is read
 * like the other services in this package: a JSON "message" field is passed on, a body that is not
 * JSON is passed on raw, and a null or empty body falls back to a localized success or error
 * string.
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

public class UpdateAccountManagerDataService {
    private static final String TAG = "UpdateAccountManagerDataService";

    public interface UpdateAccountManagerDataCallback {
        void onUpdateAccountManagerData(String message);

        void onUpdateAccountManagerDataError(String message);

        void onInvalidCredentials();
    }


    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public UpdateAccountManagerDataService(Context context) {
        mContext = context;
    }


    /**
     * The id fills the manager placeholder of the URL. Both email and allowMessages are strings
     * and are sent as JSON strings, not booleans.
     */
    public void updateAccountManagerData(final int userId, final String id , final String email , final String allowMessages , final UpdateAccountManagerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId,id,email,allowMessages, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, final int userId, final String id, final String email, final String allowMessages, final UpdateAccountManagerDataCallback callback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        JSONObject jsonRequest = new JSONObject();
        try {
            // A JSONException is only logged and the PUT is still sent. With org.json, a null
            // value removes the key, so a null email or allowMessages is left out of the body.
            jsonRequest.put("allowMessages", allowMessages);
            jsonRequest.put("email", email);
        } catch (JSONException e) {
            Log.e(TAG, "Exception occurred", e);
        }

        // The user id fills {ManagedId} and id fills {ManagerId}; userId 5 and id "9" give
        // "/connect/v1.0/resources/service/user/5/manager/9".
        String url = "/connect/v1.0/resources/service/user/{ManagedId}/manager/{ManagerId}";
        url = url.replace("{ManagedId}", String.valueOf(userId));
        // String.valueOf on a String argument returns it unchanged, so the text of id goes into
        // the path as it was passed.
        url = url.replace("{ManagerId}", String.valueOf(id));

        EvoRestClient.put(mContext, url, headers, jsonRequest, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // A body of {"message":"Email invalid"} is reported as "Email invalid". A JSON
                // body without the key gets the localized account-manager error text, and a body
                // that is not JSON is reported raw.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onUpdateAccountManagerDataError(jsonObject.getString("message"));
                        } else {
                            callback.onUpdateAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANGER_UPDATE));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onUpdateAccountManagerDataError(s);
                    }
                } else {
                    callback.onUpdateAccountManagerDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_ACCOUNT_MANGER_UPDATE));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Same order as the failure path; the localized update-successful text is used
                // when the body is empty or has no message.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onUpdateAccountManagerData(jsonObject.getString("message"));
                        } else {
                            callback.onUpdateAccountManagerData(mContext.getString(R.string.update_account_manager_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // Success text that does not parse as JSON is passed on unchanged after it
                        // is logged.
                        callback.onUpdateAccountManagerData(s);
                    }
                } else {
                    callback.onUpdateAccountManagerData(mContext.getString(R.string.update_account_manager_successful));
                }
            }
        });
    }
}
