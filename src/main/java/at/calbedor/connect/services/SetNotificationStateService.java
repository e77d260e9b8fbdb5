/*
 * Toggles a notification's state on the backend. toggleNotificationState first gets a token from
 * the login flow, then execute sends an authorized GET whose path ends in the notification id and
 * carries no parameters. The outcome is mapped onto three callback methods, and a failure carries
 * a localized message instead of the server's response.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SetNotificationStateService {


    public interface SetNotificationStateCallback {
        void onStateChanged();

        void onStateChangeError(String message);

        void onInvalidCredentials();
    }


    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public SetNotificationStateService(Context context) {
        mContext = context;
    }


    public void toggleNotificationState(final int notificationID, final SetNotificationStateCallback setNotificationStateCallback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, notificationID, setNotificationStateCallback);
            }

            @Override
            public void onLoginError() {
                setNotificationStateCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Public, so a caller that already holds a token can call it directly and skip the login step.
     */
    public void execute(String accessToken, int notificationID, final SetNotificationStateCallback setNotificationStateCallback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        // For id 7 the path ends in "/setNotificationState/7"; the response body is ignored on
        // success.
        EvoRestClient.get(mContext, "/app/v1.0/resources/user/setNotificationState/" + Integer.toString(notificationID), headers, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                setNotificationStateCallback.onStateChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Neither the status code nor the body is examined, so every failure produces the
                // same localized message.
                setNotificationStateCallback.onStateChangeError(mContext.getString(R.string.msg_error_set_notification_state));
            }
        });
    }
}
