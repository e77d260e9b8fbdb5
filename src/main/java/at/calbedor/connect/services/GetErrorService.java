/*
 * Loads the error list of one facility and delivers it through GetErrorCallback. getErrorList
 * obtains an access token from the injected LoginFlowService, then execute sends an authorized
 * GET. Gson maps the JSON array reply onto a List of the model Error type. Login failure ends in
 * onInvalidCredentials without any request. An HTTP failure of any kind ends in onErrorListFailure
 * with a localized error-history message.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetErrorService {

    /**
     * Lazily injected; the Koin lookup happens on the first getValue call inside getErrorList.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public interface GetErrorCallback {

        /**
         * Uses the fully qualified model Error, because the plain name Error would resolve to
         * java.lang.Error.
         */
        void onErrorListRetrieved(List<at.calbedor.connect.model.Error> errors);

        void onErrorListFailure(String errorMessage);

        void onInvalidCredentials();

    }

    private final Context mContext;

    public GetErrorService(Context context) {
        mContext = context;
    }

    public void getErrorList(int facilityId, final GetErrorCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int facilityId, final GetErrorCallback callback) {

        Header[] headers = new Header[]{new BasicHeader("Authorization", "Bearer " + accessToken)};
        // The facility id is the last path segment, e.g. 3 gives
        // /app/v1.0/resources/facility/getErrors/3.
        EvoRestClient.get(mContext, "/app/v1.0/resources/facility/getErrors/" + Integer.toString(facilityId), headers, null, new JsonHttpResponseHandler() {
            // Only a JSON array reply is handled as success here, matching the list the callback
            // expects.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                final Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build Error objects instead of untyped maps.
                final List<at.calbedor.connect.model.Error> errors = gson.fromJson(response.toString(), new TypeToken<List<at.calbedor.connect.model.Error>>() {
                }.getType());
                callback.onErrorListRetrieved(errors);
            }

            // Each failure overload maps to the same message, whatever body or exception the
            // server or network produced.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onErrorListFailure(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_HISTORY));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onErrorListFailure(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_HISTORY));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onErrorListFailure(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___ERROR_FETCHING_ERROR_HISTORY));
            }
        });
    }

}
