/*
 * Deletes all of a user's notifications on the server after getting a token from the injected
 * login flow. The outcome is reported without any message text: one callback for success, one for
 * a failed request, one for failed login.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class DeleteAllNotificationService {

    private final Context mContext;
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public DeleteAllNotificationService(Context context) {
        this.mContext = context;
    }

    /**
     * The userId is held by the login callback and used only after a token is delivered; a login
     * error sends no request.
     */
    public void deleteAllNotification(final int userId, final DeleteAllNotificationCallback callback) {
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
     * The path is built by concatenation, so userId 7 gives
     * /connect/v1.0/resources/service/user/7/notification/all.
     */
    private void execute(final String token, final int userId, final DeleteAllNotificationCallback callback) {

        //Setup Headers
        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + token)
        };

        //Execute request
        EvoRestClient.delete(this.mContext, "/connect/v1.0/resources/service/user/" + userId + "/notification/all", headers, new TextHttpResponseHandler() {

            // The status code, body and exception are all ignored, so callers cannot tell a server
            // error from a network error.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onNotificationDeleteError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onNotificationsDeleted();
            }
        });
    }

    /**
     * None of these methods carries data, so any server message is lost.
     */
    public interface DeleteAllNotificationCallback {
        void onNotificationsDeleted();
        void onNotificationDeleteError();
        void onInvalidCredentials();
    }
}
