/*
 * Fetches the access entries a user has on one facility and hands them to
 * GetFacilityAccessDataCallback. getFacilityAccessData waits for the injected LoginFlowService to
 * supply a token, then execute issues an authorized GET whose body arrives as plain text. On
 * success the text is parsed with Gson into a List of FacilityAccess. On failure the handler first
 * tries to surface a server-provided message and otherwise falls back to a localized text. A login
 * error short-circuits to onInvalidCredentials.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.FacilityAccess;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetFacilityAccessDataService {

    /**
     * Log tag used by both handler branches when parsing fails.
     */
    private final static String TAG = "GetAccountManagerDataService";


    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public interface GetFacilityAccessDataCallback {

        void onFacilityAccessDataRetrieved(List<FacilityAccess> facilityAccessList);

        void onFacilityAccessDataError(String message);

        void onInvalidCredentials();

    }

    private final Context mContext;

    public GetFacilityAccessDataService(Context context) {
        mContext = context;
    }

    public void getFacilityAccessData(int userId, int facilityId, final GetFacilityAccessDataCallback callback) {

        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {

            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, userId, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }

        });
    }

    private void execute(String accessToken, int userId, int facilityId, final GetFacilityAccessDataCallback callback) {

        // Placeholders are filled by plain text replacement, e.g. userId 4 and facilityId 9 give
        // /connect/v1.0/resources/service/user/4/facility/9/access.
        String endpoint = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access";
        endpoint = endpoint.replace("{UserId}", String.valueOf(userId));
        endpoint = endpoint.replace("{FacilityId}", String.valueOf(facilityId));


        BasicHeader[] headers = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + accessToken),
        };

        // A text handler is used so the raw body is available on failure and can be parsed by hand
        // below.
        EvoRestClient.get(mContext, endpoint, headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Null or empty bodies skip parsing and go straight to the generic localized
                // message.
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        // A body like {"message":"Denied"} reports Denied to the caller; a JSON
                        // object without a message key falls back to the generic text.
                        JSONObject obj = new JSONObject(responseString);
                        if (obj.has("message")) {

                            callback.onFacilityAccessDataError(obj.getString("message"));
                        } else {
                            callback.onFacilityAccessDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                        }
                    } catch (JSONException e) {
                        // A non-JSON body, such as an HTML error page, lands here, and that raw
                        // text is passed to the caller as the message.
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityAccessDataError(responseString);
                    }
                } else {
                    callback.onFacilityAccessDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                }


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                Gson gson = new Gson();
                List<FacilityAccess> facilityAccessList;
                // JsonParseException also covers Gson's syntax errors, so a malformed success body
                // becomes an error callback instead of an uncaught exception.
                try {
                    facilityAccessList = gson.fromJson(response, new TypeToken<List<FacilityAccess>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "Exception occurred", e);
                    callback.onFacilityAccessDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                    // Returning here keeps onFacilityAccessDataRetrieved from also being called
                    // after the error.
                    return;
                }
                callback.onFacilityAccessDataRetrieved(facilityAccessList);
            }
        });
    }

}
