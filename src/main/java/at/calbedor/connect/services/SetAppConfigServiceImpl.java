/*
 * Uploads the locally stored app settings to the backend: the three push-notification switches and
 * the app language. setAppConfig first obtains an access token through LoginFlowService. execute
 * then reads the current values from AppConfigManager and sends them in an authenticated PUT. With
 * doRetry set, one failed attempt is repeated once before the error is reported.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SetAppConfigServiceImpl implements SetAppConfigService {

	/**
	 * Koin resolves LoginFlowService on the first getValue call.
	 */
	private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
	private final Context mContext;

	public SetAppConfigServiceImpl(Context context) { this.mContext = context; }

	@Override
	public void setAppConfig(final SetAppConfigService.SetAppConfigCallback callback, final boolean doRetry) {
		loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
			@Override
			public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
				execute(accessToken, callback, doRetry);
			}

			@Override
			public void onLoginError() {
				callback.onInvalidCredentials();
			}
		});
	}

	private void execute(final String accessToken, final SetAppConfigService.SetAppConfigCallback callback, final boolean doRetry) {
		Header[] headers = new Header[] { new BasicHeader("Authorization", "Bearer " + accessToken) };
		// Settings are read each time execute runs, so a retry sends any values changed since the
		// first attempt.
		AppConfigManager appConfigManager = AppConfigManager.getInstance(mContext);
		JSONObject params = new JSONObject();
		try {
			// The push flags are sent as the strings "true" or "false", not as JSON booleans,
			// because Boolean.toString is applied first.
			params.put("pushError", Boolean.toString(appConfigManager.getPushError()));
			params.put("pushInfo", Boolean.toString(appConfigManager.getPushInfo()));
			params.put("pushWarning", Boolean.toString(appConfigManager.getPushWarning()));
			params.put("appLanguage", appConfigManager.getAppLanguage());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		EvoRestClient.put(
				mContext,
				"/app/v1.0/resources/user/setAppConfig",
				headers,
				params,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						callback.onAppConfigSet();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						// Traced: if doRetry is true and the first PUT fails, execute runs again
						// with the same token and doRetry false, so there is no further retry. If
						// that second attempt fails too, onAppConfigError fires. No new login
						// happens between the attempts.
						if (doRetry) {
							execute(accessToken, callback, false);
						} else {
							callback.onAppConfigError(mContext.getString(R.string.msg_error_set_app_config));
						}
					}
				});
	}

}
