/*
 * Asks the backend to send a test message of a given type to a given recipient for a user.
 * sendTestMessage gets an access token from LoginFlowService, and then execute posts the recipient
 * and type with a Bearer header to that user's testMessage path. A login failure reports
 * onInvalidCredentials and sends nothing. HTTP failures report the server's message or a localized
 * fallback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SendTestMessageService {

	public interface SendTestMessageCallback {
		void onTestMessageSent();
		void onTestMessageSentError(String message);
		void onInvalidCredentials();
	}

	private static final String TAG = SendTestMessageService.class.getSimpleName();

	/**
	 * Koin resolves this lazily, when getValue is first called.
	 */
	private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
	private final Context mContext;

	public SendTestMessageService(Context context) {
		this.mContext = context;
	}

	public void sendTestMessage(final int userId,
								final String recipient,
								final String type,
								final SendTestMessageCallback callback) {
		loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
			@Override
			public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
				execute(accessToken, userId, recipient, type, callback);
			}

			@Override
			public void onLoginError() {
				callback.onInvalidCredentials();
			}
		});
	}


	/**
	 * userId is concatenated into the path, so user 42 posts to .../service/user/42/testMessage.
	 */
	private void execute(final String accessToken,
						 final int userId,
						 final String recipient,
						 final String type,
						 final SendTestMessageCallback callback) {
		BasicHeader[] headers = new BasicHeader[] { new BasicHeader("Authorization", "Bearer " + accessToken) };
		// Both values go into the body as given, and a null one removes its key. The catch only
		// prints the stack trace, and the post still goes out.
		JSONObject jsonParams = new JSONObject();

		try {
			jsonParams.put("recipient", recipient);
			jsonParams.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		EvoRestClient.post(
				mContext,
				"/connect/v1.0/resources/service/user/" + userId + "/testMessage",
				headers,
				jsonParams,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						// The reply body is ignored, so any 2xx status counts as sent.
						callback.onTestMessageSent();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						// Example: {"message":"Invalid recipient"} shows that text. A body of {},
						// an empty or null body, or text that is not JSON all fall back to the
						// SEND_TEST_MESSAGE_ERROR string.
						if (responseString != null && !responseString.isEmpty()) {
							try {
								JSONObject jsonBody = new JSONObject(responseString);
								if (jsonBody.has("message")) {
									callback.onTestMessageSentError(jsonBody.getString("message"));
								} else {
									callback.onTestMessageSentError(mContext.getString(R.string.DIALOGS___UPDATE_CONTACT_INFO___SEND_TEST_MESSAGE_ERROR));
								}
							} catch (JSONException e) {
								Log.e(TAG, "Exception occurred", e);
								callback.onTestMessageSentError(mContext.getString(R.string.DIALOGS___UPDATE_CONTACT_INFO___SEND_TEST_MESSAGE_ERROR));
							}
						} else {
							callback.onTestMessageSentError(mContext.getString(R.string.DIALOGS___UPDATE_CONTACT_INFO___SEND_TEST_MESSAGE_ERROR));
						}
					}
				});
	}

}
