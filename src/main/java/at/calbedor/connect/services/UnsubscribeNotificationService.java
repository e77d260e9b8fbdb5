/*
 * Removes a contact-data entry's notification subscription for a user's facility.
 * unsubscribeNotification gets a token from the login flow, and execute then sends an authorized
 * DELETE. All three ids are in the path, so no request body is sent. The response is read with the
 * same rules as subscribing: a JSON "message" field is passed on, a body that is not JSON is
 * passed on raw, and a null or empty body falls back to a localized string. The fallbacks are the
 * same subscription string resources used when subscribing.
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

public class UnsubscribeNotificationService {
    private static final String TAG = "UnsubscribeNotificationService";

    public interface UnsubscribeNotificationCallback {
        void onUnsubscribe(String message);

        void onUnsubscribeError(String message);

        void onInvalidCredentials();
    }


    /**
     * Resolved lazily from Koin the first time a call needs to log in.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public UnsubscribeNotificationService(Context context) {
        mContext = context;
    }


    public void unsubscribeNotification(final int userId, final int facilityId, final int contactDataId, final UnsubscribeNotificationCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, contactDataId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Private and called only after a successful login, so the DELETE always carries a bearer
     * token.
     */
    private void execute(String accessToken, int userId, int facilityId, int contactDataId, final UnsubscribeNotificationCallback callback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        // For example, user 5, facility 12 and contact data 3 give
        // "/connect/v1.0/resources/service/user/5/facility/12/notificationSubscription/3".
        EvoRestClient.delete(mContext, "/connect/v1.0/resources/service/user/" + userId + "/facility/" + facilityId + "/notificationSubscription/" + contactDataId, headers, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // A body of {"message":"Not found"} is reported as "Not found", a JSON body
                // without that key gets the localized failure text, and a body that is not JSON is
                // reported as it is.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onUnsubscribeError(jsonObject.getString("message"));
                        } else {
                            callback.onUnsubscribeError(mContext.getString(R.string.set_subscription_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onUnsubscribeError(s);
                    }
                } else {
                    callback.onUnsubscribeError(mContext.getString(R.string.set_subscription_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Same order as the failure path, with the localized success text as the fallback.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onUnsubscribe(jsonObject.getString("message"));
                        } else {
                            callback.onUnsubscribe(mContext.getString(R.string.set_subscription_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        // Success text that does not parse as JSON is handed to onUnsubscribe
                        // unchanged.
                        callback.onUnsubscribe(s);
                    }
                } else {
                    callback.onUnsubscribe(mContext.getString(R.string.set_subscription_successful));
                }
            }
        });
    }
}
