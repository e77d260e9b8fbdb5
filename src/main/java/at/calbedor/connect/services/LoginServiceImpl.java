/*
 * Logs in through a chain of calls. loginUser first fetches the push token; execute then posts
 * user name, password, OS type, push token and device id to the login endpoint with no
 * Authorization header. On success, the access token is taken from the Authorization response
 * header and saved with the credentials; the JSON body may supply a new device id and the token
 * validity. Failures are sorted by error code and status into the LoginCallback methods. When
 * doRetry is set, a server error repeats the request once.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.prefs.interfaces.DeviceIdHolder;
import at.calbedor.connect.services.interfaces.GetFirebasePushTokenService;
import at.calbedor.connect.services.interfaces.LoginService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Logs the user in with email and password. The push token is fetched first and sent with the
 * login; the token from the Authorization response header is stored with the credentials.
 */
public class LoginServiceImpl implements LoginService {

    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    private final Lazy<DeviceIdHolder> deviceIdHolderLazy = KoinJavaComponent.inject(DeviceIdHolder.class);
    /**
     * Each holder and service is resolved from Koin on first getValue, not at construction.
     */
    private final Lazy<GetFirebasePushTokenService> pushTokenServiceLazy = KoinJavaComponent.inject(GetFirebasePushTokenService.class);

    private final Context mContext;

    public LoginServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void loginUser(String email, String password, LoginCallback callback, boolean doRetry) {
        // If the push token cannot be fetched, no login request is sent and the caller gets
        // onGetFirebaseTokenError.
        pushTokenServiceLazy.getValue().getFirebasePushToken(new GetFirebasePushTokenService.GetFirebasePushTokenServiceCallback() {
            @Override
            public void onSuccess(String pushToken) {
                execute(email, password, pushToken, callback, doRetry);
            }

            @Override
            public void onError(Throwable error) {
                callback.onGetFirebaseTokenError(error);
            }
        });
    }

    private void execute(String email, String password, String pushToken, LoginCallback callback, boolean doRetry) {
        // Read once here and reused in the success handler to store a new device id.
        DeviceIdHolder deviceIdHolder = deviceIdHolderLazy.getValue();
        JSONObject body = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // added before it.
        try {
            body.put(Constants.KEY_USER_NAME, email);
            body.put(Constants.KEY_PASSWORD, password);
            body.put(Constants.KEY_OSTYPE, "ANDROID");
            body.put(Constants.KEY_PUSH_TOKEN, pushToken);
            body.put(Constants.KEY_DEVICE_ID, deviceIdHolder.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other requests here, this post takes no header array, because logging in
        // needs no token yet.
        EvoRestClient.post(mContext, Constants.ENDPOINT_LOGIN, body, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                String accessToken = null;
                // Header names match case-insensitively. If several Authorization headers arrive,
                // the last one wins. The "Bearer " prefix is stripped, so "Bearer abc" stores
                // "abc".
                for (Header header : headers) {
                    if ("Authorization".equalsIgnoreCase(header.getName())) {
                        accessToken = header.getValue().replace("Bearer ", "");
                    }
                }
                // A 2xx reply without the header still counts as a failed login, and nothing is
                // stored.
                if (accessToken == null) {
                    callback.onServerError(mContext.getString(R.string.login_failed));
                    return;
                }

                AccessTokenHolder tokenHolder = tokenHolderLazy.getValue();
                // Stored before the body is parsed, so the token is kept even when the body is not
                // valid JSON.
                tokenHolder.setAccessToken(accessToken, email, password);
                try {
                    JSONObject response = new JSONObject(responseString);
                    // An empty or missing deviceId leaves the stored id unchanged.
                    String deviceId = response.optString(Constants.KEY_DEVICE_ID, "");
                    if (!deviceId.isEmpty()) {
                        deviceIdHolder.setDeviceId(deviceId);
                    }
                    // Writes -1 when validity is missing, and the catch below writes -1 when the
                    // body is not JSON.
                    tokenHolder.setValidity(response.optInt("validity", -1));
                } catch (JSONException e) {
                    tokenHolder.setValidity(-1);
                }
                callback.onUserLoggedIn();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode == 0) {
                    // no connection to the server
                    callback.onServerError(mContext.getString(R.string.login_failed_no_connection));
                    return;
                }
                String code = null;
                String message = null;
                // The body is parsed only when non-empty. A non-JSON body leaves code and message
                // null, and the status checks below decide the outcome.
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject error = new JSONObject(responseString);
                        code = error.optString("code", null);
                        message = error.optString("message", null);
                    } catch (JSONException ignored) {
                    }
                }
                // The error code is checked before the status, so a 500 carrying
                // ECON_userNotActive still reports onUserNotActivated.
                if ("ECON_userNotActive".equals(code)) {
                    callback.onUserNotActivated();
                } else if (statusCode >= 500) {
                    // Retries once: the repeat passes doRetry false, so a second 5xx ends in
                    // onServerError. The retry reuses the same push token without fetching it
                    // again.
                    if (doRetry) {
                        execute(email, password, pushToken, callback, false);
                    } else {
                        callback.onServerError(mContext.getString(R.string.login_internal_server_error));
                    }
                } else if (statusCode == 401 || statusCode == 403) {
                    // 401 and 403 always show the wrong-credentials text, even if the server sent
                    // its own message.
                    callback.onUserError(mContext.getString(R.string.LOGIN___WRONG_CREDENTIALS));
                } else {
                    // Any other status, for example 400 or 404, shows the server message if one
                    // was parsed, else the generic failure text.
                    callback.onUserError(message != null ? message : mContext.getString(R.string.login_failed));
                }
            }
        });
    }
}
