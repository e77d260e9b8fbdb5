/*
 * Loads a facility's component list for a user and delivers it as BaseComponent objects through
 * GetComponentListCallback. loadComponents gets a token from the login flow. execute then sends an
 * authenticated GET, takes the body as text and parses it with Gson inside onSuccess. HTTP
 * failures and JSON parse errors both lead to onBaseComponentError, and a login failure leads to
 * onInvalidCredentials.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.model.BaseComponent;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class GetComponentListService {

    private static final String TAG = GetComponentListService.class.getSimpleName();

    /**
     * The login service is resolved through Koin on the first load, not at construction.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public interface GetComponentListCallback {

        void onBaseComponentLoaded(List<BaseComponent> baseComponentList);

        /**
         * This callback has no arguments, so a caller cannot tell a failed request from a
         * malformed body.
         */
        void onBaseComponentError();

        void onInvalidCredentials();
    }

    /**
     * @param context Context
     */
    public GetComponentListService(Context context) {
        mContext = context;

    }

    /**
     * @param userId     user ID
     * @param facilityId facility ID
     * @param callback   {@link GetComponentListCallback} interface
     */
    public void loadComponents(int userId,
                               int facilityId,
                               final GetComponentListCallback callback) {

        // execute is reached only through the success branch, so the request always carries a
        // token.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, facilityId, callback);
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
                         final GetComponentListCallback callback) {

        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        // Both ids are appended as decimal text. For example, userId 5 and facilityId 12 give
        // "/fcs/v1.0/resources/user/5/facility/12/componentList".
        EvoRestClient.get(mContext, "/fcs/v1.0/resources/user/" + userId + "/facility/" + facilityId + "/componentList", headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // The status code and error body are dropped, and only the bare error signal is
                // passed on.
                callback.onBaseComponentError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String componentResponse) {
                List<BaseComponent> baseComponentList;
                try {
                    // The TypeToken keeps the List<BaseComponent> element type for Gson. An empty
                    // array yields an empty list.
                    baseComponentList = new Gson().fromJson(componentResponse, new TypeToken<List<BaseComponent>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    // A parse error is logged and reported. The return keeps onBaseComponentLoaded
                    // from running afterwards.
                    Log.e(TAG, "Exception occurred", e);
                    callback.onBaseComponentError();
                    return;
                }
                callback.onBaseComponentLoaded(baseComponentList);
            }
        });
    }
}
