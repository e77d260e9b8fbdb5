/*
 * Subscribes a contact-data entry to notifications for a user's facility. subscribeNotification
 * gets a token from the login flow, and execute then POSTs a JSON body holding contactDataId.
 * Success and failure read the response body by the same rules: a JSON "message" field is passed
 * on as it is, a body that is not JSON is passed on raw, and a null or empty body falls back to a
 * localized string. A login failure skips the request and reports onInvalidCredentials.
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

public class SetNotificationSubscriptionService {

    private static final String TAG = "SetNotificationSubscriptionService";

    public interface SetNotificationSubscriptionCallback {
        void onSubscribed(String message);

        void onSubcribeError(String message);

        void onInvalidCredentials();
    }

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public SetNotificationSubscriptionService(Context context) {
        mContext = context;
    }


    public void subscribeNotification(final int userId, final int facilityId, final int contactDataId, final SetNotificationSubscriptionCallback callback) {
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
     * Private and reached only from the login callback, so the request is never sent without a
     * token.
     */
    private void execute(String accessToken, int userId, int facilityId, int contactDataId, final SetNotificationSubscriptionCallback callback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        JSONObject jsonRequest = new JSONObject();
        try {
            // A JSONException here is only logged, and the POST is still sent with whatever the
            // object holds.
            jsonRequest.put("contactDataId", contactDataId);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        // For example, user 5 and facility 12 give
        // "/connect/v1.0/resources/service/user/5/facility/12/notificationSubscription".
        EvoRestClient.post(mContext, "/connect/v1.0/resources/service/user/" + userId + "/facility/" + facilityId + "/notificationSubscription", headers, jsonRequest, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // The checks run in order: a body of {"message":"Denied"} reports "Denied",
                // {"code":1} reports the localized failure text, and plain text that does not
                // parse as JSON lands in the catch and is reported as it is.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onSubcribeError(jsonObject.getString("message"));
                        } else {
                            callback.onSubcribeError(mContext.getString(R.string.set_subscription_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onSubcribeError(s);
                    }
                } else {
                    callback.onSubcribeError(mContext.getString(R.string.set_subscription_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Uses the same order as the failure path, with the localized success text as the
                // fallback for an empty body or one without a message.
                if (s != null && !s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("message")) {
                            callback.onSubscribed(jsonObject.getString("message"));
                        } else {
                            callback.onSubscribed(mContext.getString(R.string.set_subscription_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onSubscribed(s);
                    }
                } else {
                    callback.onSubscribed(mContext.getString(R.string.set_subscription_successful));
                }
            }
        });
    }
}
