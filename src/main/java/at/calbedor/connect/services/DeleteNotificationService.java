package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This is a service around deleting a notification.
 */

public class DeleteNotificationService {
    /**
     * The login service is looked up through Koin only on the first getValue(), not when this
     * object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    /**
     * @param context Current context
     */
    public DeleteNotificationService(Context context) {
        this.mContext = context;
    }

    /**
     * Method to start deletion procedure
     *
     * @param notificationID notification's ID
     * @param callback       When service is completed this callback will be invoked with received response.
     */
    public void deleteNotification(final int notificationID, final DeleteNotificationCallback callback) {
        // The request is only sent after the login flow hands back an access token. A login error
        // ends the call.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, notificationID, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * This method uses the previously validate access token to delete a notification with given ID
     *
     * @param accessToken    used to connect to the service, MUST be valid
     * @param notificationID ID of notification to delete
     * @param callback       when service is completed this callback will be invoked
     */
    private void execute(String accessToken, final int notificationID, final DeleteNotificationCallback callback) {
        Header[] params = new Header[1];
        params[0] = new BasicHeader("Authorization", "Bearer " + accessToken);

        // The notification id is appended in decimal, so notificationID 9 gives
        // ".../deleteNotification/9".
        final String urlString = "/app/v1.0/resources/user/deleteNotification/" + Integer.toString(notificationID);

        // This deletion is requested with GET and no query parameters.
        EvoRestClient.get(mContext, urlString, params, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Every failure maps to the same localized text. The status code, the body and the
                // throwable are all ignored, so callers cannot tell causes apart.
                callback.onNotificationDeletionError(mContext.getString(R.string.NOTIFICATIONS___FAILED_DELETE_NOTIFICATION));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Reaching onSuccess is enough to report the deletion. The body is not read.
                callback.onNotificationDeleted();
            }
        });
    }

    /**
     * This callback provide information whether the deletion of the notification succeeded or
     * failed.
     */
    public interface DeleteNotificationCallback {
        /**
         * When deleting of the notification succeeded this method will be invoked
         */
        void onNotificationDeleted();

        /**
         * When a problem occurred, this will be invoked
         *
         * @param error will be informative about failure details when provided
         */
        void onNotificationDeletionError(String error);

        /**
         * If the login failed due to invalid credentials, this will be invoked
         */
        void onInvalidCredentials();
    }
}
