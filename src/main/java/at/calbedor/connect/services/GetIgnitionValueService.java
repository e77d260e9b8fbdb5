/*
 * Reads one named parameter value of a facility as raw text for a user. getValue first obtains a
 * token from the injected LoginFlowService, and then execute sends an authorized GET. Every
 * callback, including the login-failure one, is gated by a ReceiveCallbackCheck, so a caller whose
 * check returns false is not called. The short getValue overload passes a check that always
 * accepts.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.ReceiveCallbackCheck;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class GetIgnitionValueService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public interface GetIgnitionValueCallback {

        void onValueRetrieved(String stringValue);

        /**
         * Used both for HTTP failures and for empty successful bodies of this read.
         */
        void onValueSetError();

        void onInvalidCredentials();
    }

    private final Context mContext;

    public GetIgnitionValueService(Context context) {
        mContext = context;
    }

    public void getValue(int userId, int facilityId, String parameter, GetIgnitionValueCallback callback){
        // The lambda () -> true lets every callback through.
        getValue(userId, facilityId, parameter, () -> true, callback);
    }

    public void getValue(int userId, int facilityId, String parameter, ReceiveCallbackCheck receiveCallbackCheck, GetIgnitionValueCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, userId, facilityId, parameter, receiveCallbackCheck, callback);
            }

            @Override
            public void onLoginError() {
                if (receiveCallbackCheck.canReceive()) {
                    callback.onInvalidCredentials();
                }
            }
        });
    }

    private void execute(String accessToken, int userId, int facilityId, String parameter, ReceiveCallbackCheck receiveCallbackCheck, final GetIgnitionValueCallback callback) {
        BasicHeader[] headers = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " +
                        accessToken)
        };

        // For example, userId 1, facilityId 8 and parameter P give
        // /fcs/v1.0/resources/user/1/facility/8/parameter/P.
        String uri = "/fcs/v1.0/resources/user/" + userId + "/facility/" + facilityId + "/parameter/" + parameter;

        EvoRestClient.get(mContext, uri, headers, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (receiveCallbackCheck.canReceive()) {
                    callback.onValueSetError();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A null or empty body counts as failure and is reported through onValueSetError;
                // any non-empty text is passed on unchanged as a string.
                if (response != null && !response.isEmpty()) {
                    // canReceive is evaluated when the response arrives, not when the request
                    // starts, so the caller can opt out while the request is in flight.
                    if (receiveCallbackCheck.canReceive()) {
                        callback.onValueRetrieved(response);
                    }
                } else {
                    if (receiveCallbackCheck.canReceive()) {
                        callback.onValueSetError();
                    }
                }
            }
        });
    }
}
