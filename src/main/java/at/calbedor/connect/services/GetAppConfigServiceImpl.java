/*
 * Downloads the user's app configuration, writes it into the shared AppConfigManager, and then
 * signals completion through GetAppConfigService.GetAppConfigCallback without passing any data.
 * getAppConfig gets a token from the login flow, and execute sends an authenticated GET that
 * expects a JSON object. The failure overloads go to handleFailure, which repeats the request once
 * with the same token when doRetry is set and otherwise reports a localized error. The setters all
 * run before onAppConfigRetrieved is called.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.services.interfaces.GetAppConfigService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetAppConfigServiceImpl implements GetAppConfigService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetAppConfigServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getAppConfig(final GetAppConfigService.GetAppConfigCallback callback, boolean doRetry) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, callback, doRetry);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String token, GetAppConfigService.GetAppConfigCallback callback, boolean doRetry) {
        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        EvoRestClient
                .get(mContext, "/app/v1.0/resources/user/getAppConfig", headers, null, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // The configuration is written through the AppConfigManager instance
                        // obtained from the context, not returned to the caller.
                        AppConfigManager conf = AppConfigManager.getInstance(mContext);
                        // optString falls back to "false" when the key is missing, and
                        // parseBoolean accepts only "true" in any letter case. So a missing key,
                        // "yes" or "1" stores false, while a JSON true or "TRUE" stores true. The
                        // same holds for the next two flags.
                        conf.setPushError(Boolean.parseBoolean(response.optString("pushError", "false")));
                        conf.setPushInfo(Boolean.parseBoolean(response.optString("pushInfo", "false")));
                        conf.setPushWarning(Boolean.parseBoolean(response.optString("pushWarning", "false")));
                        // A missing appLanguage key stores an empty string.
                        conf.setAppLanguage(response.optString("appLanguage", ""));

                        callback.onAppConfigRetrieved();
                    }

                    // All three failure overloads take the same retry path, whatever the body
                    // format.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handleFailure(token, callback, doRetry);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handleFailure(token, callback, doRetry);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        handleFailure(token, callback, doRetry);
                    }
                });
    }

    /**
     * The retry passes false, so each call makes at most two requests and reports one error. For
     * example, with doRetry true, two failures in a row produce a single onAppConfigError.
     */
    private void handleFailure(String token, GetAppConfigService.GetAppConfigCallback callback, boolean doRetry) {
        if (doRetry) {
            execute(token, callback, false);
        } else {
            callback.onAppConfigError(mContext.getString(R.string.msg_error_load_app_config));
        }
    }

}
