/*
 * Marks a facility as a favourite on the server, but only after a usable access token has been
 * obtained. saveFavorite asks the injected LoginFlowService to log in or supply a token. Only when
 * that succeeds does execute send the request with the token as a bearer header. Each path ends in
 * one of the three AddFavoriteCallback methods: success, an error message, or invalid credentials.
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

public class AddFavoriteService {

    /**
     * Koin resolves this on the first getValue(), so the login service is not looked up until
     * saveFavorite runs.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public AddFavoriteService(Context context) {
        mContext = context;
    }

    public void saveFavorite(final int facilityId,
                              final AddFavoriteCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                // A failed login ends the flow here, and no favourite request is sent.
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int facilityId,
                         final AddFavoriteCallback callback) {
        BasicHeader[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        // The facility id is the last path segment, e.g. facilityId 42 gives ".../addFavorite/42".
        // The id is the only input, and null is passed as the request body below.
        String requestUrl = "/app/v1.0/resources/user/addFavorite/" + Integer.toString(facilityId);
        EvoRestClient.get(mContext, requestUrl, headers, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // The status code and server body are not inspected, so every failure gives the
                // caller the same localized message.
                callback.onAddFavoriteError(mContext.getString(R.string.FACILITY___FAILED_FAVORITE_SET));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onAddFavoriteSuccess();
            }
        });
    }

    public interface AddFavoriteCallback {
        void onAddFavoriteSuccess();
        void onAddFavoriteError(final String message);
        void onInvalidCredentials();
    }
}
