/*
 * Fetches the detail of one error of one facility and hands it to a caller-supplied callback.
 * getErrorDetail first asks the injected LoginFlowService for a usable access token. Only when
 * that succeeds does execute send an authorized GET and turn the JSON object reply into an
 * ErrorDetail with Gson. Results arrive asynchronously through GetErrorDetailCallback: the parsed
 * detail, a localized error text, or an invalid-credentials signal when login fails.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.ErrorDetail;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetErrorDetailService {

    /**
     * Koin resolves the LoginFlowService only when getValue is first called, so constructing this
     * service does not touch the container.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * Receives the outcome of getErrorDetail; which method fires depends on whether login and then
     * the HTTP request succeed.
     */
    public interface GetErrorDetailCallback {

        void onErrorDetailFetched(ErrorDetail errorDetail);

        void onErrorDetailFetchError(String message);

        void onInvalidCredentials();

    }

    private final Context mContext;

    public GetErrorDetailService(Context context) {
        mContext = context;
    }

    /**
     * Both ids are passed unchanged into the request path; no request is sent if login reports an
     * error.
     */
    public void getErrorDetail(int facilityId, int errorId, final GetErrorDetailCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, facilityId, errorId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int facilityId, int errorId, final GetErrorDetailCallback callback) {
        // The token from the login step is sent as a bearer token, e.g. token abc gives the header
        // Authorization: Bearer abc.
        Header[] headers = new Header[]{new BasicHeader("Authorization", "Bearer " + accessToken)};
        // Ids are appended as path segments, e.g. facilityId 5 and errorId 17 give
        // /app/v1.0/resources/facility/getErrorDetail/5/17.
        EvoRestClient.get(mContext, "/app/v1.0/resources/facility/getErrorDetail/" + Integer.toString(facilityId) + "/" + Integer.toString(errorId), headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                final Gson gson = new Gson();
                callback.onErrorDetailFetched(gson.fromJson(response.toString(), ErrorDetail.class));
            }

            // All three failure overloads report the same localized message, so callers cannot
            // tell a server error body from a transport failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onErrorDetailFetchError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_DETAIL));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onErrorDetailFetchError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_DETAIL));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onErrorDetailFetchError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_DETAIL));
            }
        });
    }
}
