/*
 * Removes one facility from the logged-in user's favorites. removeFavorite first obtains an access
 * token from LoginFlowService, and only then calls execute. execute sends an authenticated GET
 * with the facility id in the path. A login error skips the request and reports
 * onInvalidCredentials.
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

public class RemoveFavoriteService {

	public interface RemoveFavoriteCallback {
		void onFavoriteRemoved();
		void onFavoriteRemovedError(String message);
		void onInvalidCredentials();
	}

	/**
	 * Koin resolves LoginFlowService on the first getValue call, not at construction.
	 */
	private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
	private final Context mContext;

	public RemoveFavoriteService(Context context) {
		this.mContext = context;
	}

	public void removeFavorite(final int facilityId, final RemoveFavoriteCallback callback) {
		loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
			@Override
			public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
				execute(accessToken, facilityId, callback);
			}

			@Override
			public void onLoginError() {
				callback.onInvalidCredentials();
			}
		});
	}

	/**
	 * This method is public, so a caller that already holds a token can call it directly. Example:
	 * facilityId 7 targets .../removeFavorite/7, and no body or params are sent.
	 */
	public void execute(final String accessToken, final int facilityId, final RemoveFavoriteCallback callback) {
		BasicHeader[] headers = new BasicHeader[] {new BasicHeader("Authorization", "Bearer " + accessToken)};
		EvoRestClient.get(
				mContext,
				"/app/v1.0/resources/user/removeFavorite/" + Integer.toString(facilityId),
				headers,
				null,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						callback.onFavoriteRemoved();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						// Every failure reports FACILITY___FAILED_FAVORITE_REMOVE, and neither the
						// status code nor the body is inspected.
						callback.onFavoriteRemovedError(mContext.getString(R.string.FACILITY___FAILED_FAVORITE_REMOVE));
					}
				});
	}

}
