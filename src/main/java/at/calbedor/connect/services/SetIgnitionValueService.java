/*
 * Sends one component value for a user's facility to the backend as an authorized PUT, after the
 * injected login flow supplies an access token. setValue asks LoginFlowService for a token. On
 * success, execute builds the JSON body and maps the HTTP outcome onto SetIgnitionValueCallback. A
 * login failure is reported as onInvalidCredentials. Every result passes through a
 * ReceiveCallbackCheck first, so a caller can stop results reaching its callback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.ReceiveCallbackCheck;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SetIgnitionValueService {

    private static final String TAG = "SetIgnitionValueService";

    /**
     * Koin's inject returns a Lazy, so the LoginFlowService is resolved on the first getValue call
     * rather than when this service is constructed.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public SetIgnitionValueService(Context context) {
        mContext = context;
    }

    public interface SetIgnitionValueCallback {
        void onValueSet();
        void onValueSetError();
        void onInvalidCredentials();
        void onValueNotModified();
    }

    public void setValue(int userId, int facilityId, String component, String value, SetIgnitionValueCallback setIgnitionValueCallback) {
        // Passes a check that always returns true, so every result reaches the callback.
        setValue(userId, facilityId, component, value, () -> true, setIgnitionValueCallback);
    }

    public void setValue(int userId, int facilityId, String component, String value, ReceiveCallbackCheck receiveCallbackCheck, SetIgnitionValueCallback setIgnitionValueCallback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, userId, facilityId, component, value, receiveCallbackCheck, setIgnitionValueCallback);
            }

            @Override
            public void onLoginError() {
                // A login failure never starts the PUT, and it is reported only if the caller can
                // still receive it.
                if (receiveCallbackCheck.canReceive())
                    setIgnitionValueCallback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int userId, int facilityId, String component, String value, ReceiveCallbackCheck receiveCallbackCheck, SetIgnitionValueCallback setIgnitionValueCallback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        JSONObject jsonRequest = new JSONObject();
        try {
            // If this put throws, only a log entry is written and the request still goes out with
            // the object as it stands.
            jsonRequest.put("value", value);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        // The path is built by concatenation; for example, user 5, facility 12 and component "x"
        // give "/fcs/v1.0/resources/user/5/facility/12/parameter/x".
        EvoRestClient.put(mContext, "/fcs/v1.0/resources/user/" + userId + "/facility/" + facilityId + "/parameter/" + component, headers, jsonRequest, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // A 304 arrives through onFailure in this handler but is reported as not modified
                // rather than as an error; any other failing status becomes onValueSetError.
                if (statusCode == 304) {
                    if (receiveCallbackCheck.canReceive())
                        setIgnitionValueCallback.onValueNotModified();
                } else {
                    if (receiveCallbackCheck.canReceive())
                        setIgnitionValueCallback.onValueSetError();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (receiveCallbackCheck.canReceive())
                    setIgnitionValueCallback.onValueSet();
            }
        });
    }
}
