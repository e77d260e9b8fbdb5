/*
 * Ends the session in two steps. performLogout obtains a valid token from LoginFlowService;
 * execute then sends a GET to the logout endpoint with that token as Bearer. Any success ends in
 * onLogoutComplete and any failure in onLogoutError with one fixed text. The response body is
 * ignored either way.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.LogoutService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Ends the user's session on the server (Koin-bound version of the old LogoutService).
 */
public class LogoutServiceImpl implements LogoutService {
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public LogoutServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void performLogout(LogoutCallback callback) {
        // Without a token no logout request is sent, and the caller gets onInvalidCredentials
        // instead.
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

    private void execute(String authToken, LogoutCallback callback) {
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // A plain GET with no query params; the reply body is not read.
        EvoRestClient.get(mContext, Constants.ENDPOINT_LOGOUT, basicHeaders, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onLogoutComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Server messages and the status code are dropped, so every failure, including a
                // missing connection, shows the same text.
                callback.onLogoutError(mContext.getString(R.string.msg_error_failed_to_logout));
            }
        });
    }
}
