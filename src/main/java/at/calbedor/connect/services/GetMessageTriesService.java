/*
 * Retrieves a user's test-message attempt record for one contact type and delivers it as a
 * TestMessageTry. getMessageTries waits for the injected LoginFlowService to provide a token
 * before execute sends the GET; a login failure becomes onInvalidCredentials. The body arrives as
 * text and is parsed with Gson. An HTTP failure and an unparseable body are both reported through
 * the same argument-less error callback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.model.TestMessageTry;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class GetMessageTriesService {

    private static final String TAG = GetMessageTriesService.class.getSimpleName();

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public interface GetMessageTriesCallback {

        void onMessageTriesRetrieved(TestMessageTry messageTry);

        /**
         * Carries no reason, so callers cannot tell a network failure from a parse failure.
         */
        void onMessageTriesRetrievedError();

        void onInvalidCredentials();
    }

    private final Context mContext;

    public GetMessageTriesService(Context context) {
        mContext = context;
    }

    public void getMessageTries(int userId, String contactType, final GetMessageTriesCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, userId, contactType, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int userId, String contactType, final GetMessageTriesCallback callback) {
        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        // contactType goes into the query string as given, e.g. userId 6 and type T give
        // /connect/v1.0/resources/service/user/6/testMessage?type=T.
        String uri = "/connect/v1.0/resources/service/user/" + userId + "/testMessage?type=" + contactType;

        EvoRestClient.get(mContext, uri, headers, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The response body and exception are ignored; only the fact of failure is passed
                // on.
                callback.onMessageTriesRetrievedError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Gson gson = new Gson();
                TestMessageTry messageTry;
                try {
                    messageTry = gson.fromJson(response, TestMessageTry.class);
                } catch (JsonParseException e) {
                    Log.e(TAG, "Exception occurred", e);
                    callback.onMessageTriesRetrievedError();
                    // The return prevents a second callback after the error has been reported.
                    return;
                }
                callback.onMessageTriesRetrieved(messageTry);
            }
        });
    }
}
