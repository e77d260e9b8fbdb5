/*
 * Registers a facility under a user account. registerFacility obtains an access token through
 * LoginFlowService, then execute builds the JSON body and posts it with a Bearer header. On
 * success, the new facility id is read from the data field. On failure, either the server's
 * message or "Register failed" plus the status code is delivered. The inheritOwnerAddress flag
 * decides whether an address object is included, and a login failure reports onInvalidCredentials
 * without sending any request.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class RegisterFacilityService {
	private static final String TAG = RegisterFacilityService.class.getSimpleName();

	/**
	 * Koin resolves this lazily, on the first getValue call.
	 */
	private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
	private final Context mContext;

	public interface RegisterFacilityCallback {
		void onFacilityRegistered(Integer facilityId);
		void onFacilityRegisteredError(String message);
		void onInvalidCredentials();
	}

	public RegisterFacilityService(Context context) {
		this.mContext = context;
	}

	public void registerFacility(final int userId,
								 final String equipmentNumber,
								 final String displayPassword,
								 final String name,
								 final boolean inheritOwnerAddress,
								 final String city,
								 final String country,
								 final String street,
								 final String zip,
								 final RegisterFacilityCallback callback) {
		loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
			@Override
			public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
				execute(accessToken, userId, equipmentNumber, displayPassword, name, inheritOwnerAddress, city, country, street, zip, callback);
			}

			@Override
			public void onLoginError() {
				callback.onInvalidCredentials();
			}
		});
	}

	/**
	 * This method is public, so a caller that already holds a token can skip the login step. The
	 * four address arguments are ignored whenever inheritOwnerAddress is true.
	 */
	public void execute(String accessToken, int userId, String equipmentNumber, String
			displayPassword, String name, boolean inheritOwnerAddress, String city, String country,
						String street, String zip, final RegisterFacilityCallback callback) {

		JSONObject jsonParams = new JSONObject();

		try {
			jsonParams.put("displayPassword", displayPassword);
			// equipmentNumber arrives as text but is sent as a JSON number, so leading zeros are
			// dropped: "00123" becomes 123. Non-digits, or values above 2147483647, make parseInt
			// throw NumberFormatException, which is reported to the callback and no request is sent.
			jsonParams.put("equipmentNumber", Integer.parseInt(equipmentNumber));
			jsonParams.put("inheritOwnerAddress", inheritOwnerAddress);
			jsonParams.put("name", name);

			// Example: inheritOwnerAddress false with city "Vienna" adds address
			// {"city":"Vienna",...}. With true, no address key is sent at all, so the address
			// parameters may then be null.
			if (!inheritOwnerAddress) {
				JSONObject addressParam = new JSONObject();
				addressParam.put("city", city);
				addressParam.put("country", country);
				addressParam.put("street", street);
				addressParam.put("zip", zip);

				jsonParams.put("address", addressParam);
			}

		} catch (JSONException e) {
			// A JSON error only logs, and the request still goes out with the fields added so far.
			// Only a bad equipment number stops the request.
			Log.e(TAG, "JSONException occurred", e);
		} catch (NumberFormatException e) {
			Log.e(TAG, "Invalid equipment number", e);
			callback.onFacilityRegisteredError("Invalid equipment number");
			return;
		}

		BasicHeader[] headers = new BasicHeader[] { new BasicHeader("Authorization", "Bearer " + accessToken) };
		EvoRestClient.post(
				mContext,
				"/connect/v1.0/resources/service/user/" + userId + "/facility",
				headers,
				jsonParams,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Log.d(TAG, "Register succeeded " + statusCode);
						// The new facility id is read as an int from data. If data is missing or
						// not numeric, getInt throws and the handler rethrows a RuntimeException
						// instead of calling the callback.
						try {
							callback.onFacilityRegistered(response.getInt("data"));
						} catch (JSONException e) {
							Log.e(TAG, "JSONException occurred", e);
							throw new RuntimeException(e);
						}
					}


					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
										  JSONArray errorResponse) {
						// Error bodies that are JSON arrays go to the library's default
						// handling and are reported to the callback.
						super.onFailure(statusCode, headers, throwable, errorResponse);
						callback.onFacilityRegisteredError("Register failed " + statusCode);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
										  JSONObject errorResponse) {
						Log.e(TAG, "Register failed " + statusCode);

						// Traced: a 404 with {"message":"Unknown equipment"} reports that message,
						// while a null body or one without message reports "Register failed 404".
						try {
							if (errorResponse != null && errorResponse.has("message")) {
								String errorMessage = errorResponse.getString("message");
								callback.onFacilityRegisteredError(errorMessage);
							} else {
								callback.onFacilityRegisteredError("Register failed " + statusCode);
							}
						} catch (JSONException e) {
							Log.e(TAG, "JSONException occurred", e);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String s,
										  Throwable throwable) {
						try {
							// This handler receives the failure body as raw text. A null body
							// becomes an empty object and falls back to the status-code message.
							// Text that is not a JSON object, such as "Gateway Timeout", throws
							// and also reports "Register failed" with the code.
							JSONObject responseJson = s != null ? new JSONObject(s) : new JSONObject();
							if (responseJson.has("message")) {
								String errorMessage = responseJson.getString("message");
								callback.onFacilityRegisteredError(errorMessage);
							} else {
								callback.onFacilityRegisteredError("Register failed " + statusCode);
							}
						} catch (JSONException e) {
							Log.e(TAG, "JSONException occurred", e);
							callback.onFacilityRegisteredError("Register failed " + statusCode);
						}
					}
				});
	}
}
