/*
 * Logs the current user out on the server. performLogout first obtains a valid token from the
 * login flow, then execute sends an authenticated GET to the logout endpoint. Any success status
 * ends in onLogoutComplete, and any failure ends in a localized error message.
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

public class LogoutService {
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public LogoutService(Context context){
        this.mContext = context;
    }

    /**
     * A token is obtained before logging out because the logout request itself needs a bearer
     * token.
     */
    public void performLogout(LogoutCallback callback){
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                execute(validAuthToken, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String authToken, LogoutCallback callback){
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // The response body is not read on either path; only success or failure of the request
        // matters.
        EvoRestClient.get(mContext,"/app/v1.0/resources/user/logout", basicHeaders, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onLogoutComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The server's error body is ignored, so every failed logout shows the same
                // localized text.
                callback.onLogoutError(mContext.getString(R.string.msg_error_failed_to_logout));
            }
        });
    }

    public interface LogoutCallback{
        /**
         * Called when logout was successful
         */
        void onLogoutComplete();

        /**
         * Called when there was an error during the logout
         * @param message error message
         */
        void onLogoutError(String message);

        /**
         * Called when the provided credentials are invalid
         */
        void onInvalidCredentials();
    }
}
