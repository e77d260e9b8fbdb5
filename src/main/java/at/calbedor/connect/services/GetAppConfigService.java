/*
 * Fetches the user's app configuration, stores its push notification flags and language in
 * AppConfigManager, and then signals completion through GetAppConfigCallback without passing the
 * values. getAppConfig logs in again with stored credentials when the token is not valid and calls
 * execute. execute sends an authenticated GET, and on failure handleFailure repeats it once when
 * allowed.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.DeviceIDManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAppConfigService {

    private static final String TAG = GetAppConfigService.class.getSimpleName();

    private Context mContext;

    public GetAppConfigService(Context context) {
        mContext = context;
    }

    /**
     * onAppConfigRetrieved carries no data, so listeners read the stored values from
     * AppConfigManager after it fires.
     */
    public interface GetAppConfigCallback {
        void onInvalidCredentials();

        void onAppConfigRetrieved();

        void onAppConfigError(String error);
    }


    public void getAppConfig(final GetAppConfigCallback callback, final boolean doRetry) {

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        // When the token is not valid a login must succeed first; a failed login ends in
        // onInvalidCredentials with no config request.
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(callback, doRetry);
                }

                @Override
                public void onUserNotActivated() {
                    callback.onInvalidCredentials();
                }

                @Override
                public void onUserLoginError(String message) {
                    callback.onInvalidCredentials();
                }
            }, true);
        } else {
            execute(callback, doRetry);
        }

    }

    private void execute(final GetAppConfigCallback callback, final boolean doRetry) {

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);

        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getAppConfig", new Header[]{header}, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int code, Header[] headers, JSONObject response) {
                // The settings are written before the callback so a listener reading
                // AppConfigManager sees the new values.
                AppConfigManager appConfigManager = AppConfigManager.getInstance(mContext);
                // optString returns the value as text and parseBoolean accepts only "true"
                // ignoring case, so true or "TRUE" give true while a missing key, "yes" or 1 give
                // false.
                appConfigManager.setPushError(Boolean.parseBoolean(response.optString("pushError", "false")));
                appConfigManager.setPushInfo(Boolean.parseBoolean(response.optString("pushInfo", "false")));
                appConfigManager.setPushWarning(Boolean.parseBoolean(response.optString("pushWarning", "false")));
                appConfigManager.setAppLanguage(response.optString("appLanguage", ""));

                callback.onAppConfigRetrieved();
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handleFailure(callback, doRetry);
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handleFailure(callback, doRetry);
            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                handleFailure(callback, doRetry);
            }
        });
    }

    /**
     * Allows one retry: with doRetry true the request is resent with false, and the error string
     * is reported only when that second request also fails. The stored settings stay unchanged on
     * any failure path.
     */
    private void handleFailure(final GetAppConfigCallback callback, boolean doRetry) {
        if (doRetry) {
            execute(callback, false);
        } else {
            callback.onAppConfigError(mContext.getString(R.string.msg_error_load_app_config));
        }
    }

}
