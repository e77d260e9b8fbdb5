/*
 * Fetches a user's display entries for one facility as a List of FacilityDisplay and reports them
 * through GetFacilityControlDataCallback. The request runs only after the injected
 * LoginFlowService yields a token; a login failure is reported as onInvalidCredentials. The GET is
 * handled as plain text, and a successful body is parsed with Gson. A failed body is checked first
 * for a JSON message field and then used as raw text. The localized
 * failed_to_load_facility_controls string is the last fallback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.FacilityDisplay;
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

public class GetFacilityControlDataService {

    /**
     * Taken from the class itself, so the tag is the simple class name.
     */
    private final static String TAG = GetFacilityControlDataService.class.getSimpleName();


    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public interface GetFacilityControlDataCallback {

        /**
         * Receives the FacilityDisplay list parsed in onSuccess.
         */
        void onFacilityAccessDataRetrieved(List<FacilityDisplay> facilityAccessList);

        void onFacilityControlDataError(String message);

        void onInvalidCredentials();

    }

    private final Context mContext;

    public GetFacilityControlDataService(Context context) {
        mContext = context;
    }

    public void getFacilityControlData(int userId, int facilityId, final GetFacilityControlDataCallback callback) {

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

    private void execute(String accessToken, int userId, int facilityId, final GetFacilityControlDataCallback callback) {

        // For example, userId 2 and facilityId 30 become
        // /connect/v1.0/resources/service/user/2/facility/30/display; the ids are replaced as
        // plain text.
        String endpoint = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display";
        endpoint = endpoint.replace("{UserId}", String.valueOf(userId));
        endpoint = endpoint.replace("{FacilityId}", String.valueOf(facilityId));


        // The token comes from the login step and is sent as Authorization: Bearer followed by the
        // token.
        BasicHeader[] headers = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + accessToken),
        };

        EvoRestClient.get(mContext, endpoint, headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // The message is chosen in three tiers. The server's JSON message comes first,
                // then the raw body if it is not JSON. The localized fallback is used when the
                // body is null, empty, or JSON without a message key.
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject obj = new JSONObject(responseString);
                        if (obj.has("message")) {

                            callback.onFacilityControlDataError(obj.getString("message"));
                        } else {
                            callback.onFacilityControlDataError(mContext.getString(R.string.failed_to_load_facility_controls));
                        }
                    } catch (JSONException e) {
                        // The raw response text is forwarded as-is, so a plain-text server reply
                        // reaches the callback unchanged.
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityControlDataError(responseString);
                    }
                } else {
                    callback.onFacilityControlDataError(mContext.getString(R.string.failed_to_load_facility_controls));
                }


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                Gson gson = new Gson();
                List<FacilityDisplay> facilityDisplayList;
                try {
                    // The TypeToken preserves the FacilityDisplay element type for Gson; a
                    // malformed body raises JsonParseException or a subclass and is caught below.
                    facilityDisplayList = gson.fromJson(response, new TypeToken<List<FacilityDisplay>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "Exception occurred", e);
                    callback.onFacilityControlDataError(mContext.getString(R.string.failed_to_load_facility_controls));
                    // Stops here so the caller gets only the error callback for a body that failed
                    // to parse.
                    return;
                }
                callback.onFacilityAccessDataRetrieved(facilityDisplayList);
            }
        });
    }

}
