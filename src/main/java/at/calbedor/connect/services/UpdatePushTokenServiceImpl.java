/*
 * Registers this device's push token in three chained asynchronous steps. It first gets a valid
 * access token from LoginFlowService, then fetches the Firebase push token, then POSTs the OS name
 * and push token to the update endpoint with Bearer auth. A login failure gives
 * onInvalidCredentials. A failed push-token fetch and any HTTP failure both give the same
 * onUpdatePushTokenError text.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.GetFirebasePushTokenService;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.UpdatePushTokenService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Sends the current Firebase push token of this device to the server.
 */
public class UpdatePushTokenServiceImpl implements UpdatePushTokenService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Lazy<GetFirebasePushTokenService> pushTokenServiceLazy = KoinJavaComponent.inject(GetFirebasePushTokenService.class);

    private final Context mContext;

    public UpdatePushTokenServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void updatePushToken(UpdatePushTokenCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                // The push token is fetched only after the access token is known; the access token
                // is captured in this closure and passed on to execute.
                pushTokenServiceLazy.getValue().getFirebasePushToken(new GetFirebasePushTokenService.GetFirebasePushTokenServiceCallback() {
                    @Override
                    public void onSuccess(String pushToken) {
                        execute(accessToken, pushToken, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The Throwable is dropped, so the caller cannot tell this case apart from
                        // an HTTP failure.
                        callback.onUpdatePushTokenError(mContext.getString(R.string.msg_error_update_push_token));
                    }
                });
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, String pushToken, UpdatePushTokenCallback callback) {
        JSONObject body = new JSONObject();
        try {
            // The OS key here is the literal "deviceOS", whereas the login body uses
            // Constants.KEY_OSTYPE.
            body.put("deviceOS", "ANDROID");
            body.put(Constants.KEY_PUSH_TOKEN, pushToken);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent.
            e.printStackTrace();
        }

        Header[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};
        // On success the response body is ignored; any 2xx counts as done.
        EvoRestClient.post(mContext, Constants.ENDPOINT_UPDATE_PUSH_TOKEN, headers, body, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onUpdatePushToken();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onUpdatePushTokenError(mContext.getString(R.string.msg_error_update_push_token));
            }
        });
    }
}
