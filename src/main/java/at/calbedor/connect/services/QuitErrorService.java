/*
 * Sends a quit-error request for one error of one facility on behalf of the logged-in user.
 * quitError first asks LoginFlowService for a valid access token. Only once a token is delivered
 * does execute issue the authenticated GET. A login failure goes straight to onInvalidCredentials
 * and no request is made. The reply body is never read.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class QuitErrorService {

	/**
	 * Koin resolves LoginFlowService on the first getValue call, not when this service is
	 * constructed.
	 */
	private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
	private final Context mContext;

	public interface QuitErrorCallback {
		void onQuitErrorSuccess();
		void onQuitErrorFailure(String message);
		void onInvalidCredentials();
	}

	public QuitErrorService(Context context) {
		this.mContext = context;
	}

	public void quitError(final int facilityId, final int errorId, final QuitErrorCallback callback) {
		loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
			@Override
			public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
				execute(accessToken, facilityId, errorId, callback);
			}

			@Override
			public void onLoginError() {
				callback.onInvalidCredentials();
			}
		});
	}

	private void execute(final String accessToken, final int facilityId, final int errorId, final QuitErrorCallback callback) {
		Header[] headers = new Header[] { new BasicHeader("Authorization", "Bearer " + accessToken) };

		// Both ids are placed in the path, so facilityId 12 and errorId 3 request
		// .../quitError/12/3. No body is sent, and null is passed as the fourth argument.
		EvoRestClient.get(
				mContext,
				"/app/v1.0/resources/facility/quitError/" + Integer.toString(facilityId) + "/" + Integer.toString(errorId),
				headers,
				null,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						callback.onQuitErrorSuccess();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						// Every failure, whatever its status code or body, is reported with the
						// same msg_error_quit_error text.
						callback.onQuitErrorFailure(mContext.getString(R.string.msg_error_quit_error));
					}
				});
	}
}
