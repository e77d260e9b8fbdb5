/*
 * Saves one menu parameter of a facility with an authorized PUT once the login flow has supplied a
 * token. The body carries paramId, menuType and value. JsonHttpResponseHandler calls a different
 * overload depending on whether the response parses as an object, an array or only as text. All
 * three success overloads report onParamSet, and all three failure overloads choose their message
 * from the status code alone. The caller therefore sees the same result whatever the shape of the
 * body.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SetParamService {

    /**
     * A failure with this status is reported with the facility-offline message; any other failing
     * status gets the generic set-param message.
     */
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    public interface SetParamCallback {
        void onParamSet();
        void onParamSetError(String message);
        void onInvalidCredentials();
    }

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public SetParamService(Context context) {
        mContext = context;
    }

    public void saveParam(final int facilityId, final int paramId, final int menuType, final String value, final SetParamCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, paramId, menuType, value, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Public, so it can also be called directly with a token the caller already holds. The value
     * is sent as a string.
     */
    public void execute(String accessToken, final int facilityId, int paramId, int menuType, final String value, final SetParamCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("paramId", paramId);
            object.put("menuType", menuType);
            object.put("value", value);
        } catch (JSONException e) {
            // A failed put only prints the stack trace, and the request still goes out with the
            // fields added so far.
            e.printStackTrace();
        }

        BasicHeader[] headers = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        // For facilityId 42 the path is "/app/v1.0/resources/facility/setParam/42".
        EvoRestClient.put(mContext, "/app/v1.0/resources/facility/setParam/" + Integer.toString(facilityId), headers, object, new JsonHttpResponseHandler() {
            // Each success overload gives the same result, so the callback fires whether the body
            // parses as an object, an array or plain text.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.onParamSet();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                callback.onParamSet();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onParamSet();
            }

            // The parsed error body is ignored. For example, a status of 410 yields the offline
            // message and 500 yields the generic one.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_set_param));
                }
            }

            // Same status mapping as the object overload, for an error body that parses as a JSON
            // array.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_set_param));
                }
            }

            // Same mapping again, for an error body that did not parse as JSON.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
                    callback.onParamSetError(mContext.getString(R.string.msg_error_set_param));
                }
            }
        });
    }
}
