/*
 * Loads the configuration parameters of one component and delivers them as a ConfigParameter
 * through GetComponentCallback. loadConfigParameters gets a token from the login flow. execute
 * then sends an authenticated GET for the component, parses the text body with org.json, and gives
 * Gson only the nested topView.configParams object. A failed request or a body that lacks that
 * nesting leads to onConfigParamError, and a login failure leads to onInvalidCredentials.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetComponentService {

    /**
     * The login service is injected lazily and resolved on the first load.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * The error callback carries no details, and HTTP and parse failures look the same to the
     * caller.
     */
    public interface GetComponentCallback {
        void onConfigParamLoaded(ConfigParameter configParameter);

        void onConfigParamError();

        void onInvalidCredentials();
    }

    private final Context mContext;

    /**
     * @param context Context
     */
    public GetComponentService(Context context) {
        mContext = context;
    }

    /**
     * @param userId      user ID
     * @param facilityId  facility ID
     * @param componentId component ID
     * @param callback    {@link GetComponentCallback} interface
     */
    public void loadConfigParameters(int userId,
                                     int facilityId,
                                     String componentId,
                                     final GetComponentCallback callback) {

        // The request is sent only after the login flow reports a token.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, componentId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String token,
                         int userId,
                         int facilityId,
                         String componentId,
                         final GetComponentCallback callback) {

        Header[] headerList = {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        // Unlike the two int ids, componentId is a String and is appended exactly as given. For
        // example, user 5, facility 12 and "abc" give
        // "/fcs/v1.0/resources/user/5/facility/12/component/abc".
        EvoRestClient.get(mContext, "/fcs/v1.0/resources/user/" + userId + "/facility/" + facilityId + "/component/" + componentId, headerList, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                callback.onConfigParamError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String componentResponse) {
                try {
                    // The JSONObject constructor throws JSONException when the body is not an
                    // object, and getJSONObject throws when a key is missing or is not an object.
                    // For example, {"topView":{}} ends in onConfigParamError.
                    JSONObject jsonObject = new JSONObject(componentResponse);
                    // Only the configParams object is serialized again and mapped to
                    // ConfigParameter. All other fields of the response are ignored.
                    ConfigParameter configParameter = new Gson().fromJson(
                            jsonObject.getJSONObject("topView").getJSONObject("configParams").toString(), ConfigParameter.class);

                    callback.onConfigParamLoaded(configParameter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onConfigParamError();
                }
            }
        });
    }
}
