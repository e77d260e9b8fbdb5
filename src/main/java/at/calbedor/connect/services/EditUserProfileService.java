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

/**
 * Saves the signed-in user's profile. A token is obtained first, then the whole profile is sent in
 * one PUT.
 */
public class EditUserProfileService {

    private static final String TAG = "EditUserProfileService";

    private final Context mContext;
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public EditUserProfileService(Context context) {
        mContext = context;
    }

    /**
     * Public method to update user details.
     *
     * @param userId - The user ID.
     * @param customerId - The user customer ID.
     * @param email - The user email.
     * @param salutation - The user salutation
     * @param firstName - The user first name
     * @param surname - The user surname
     * @param title - The user title
     * @param city - The user city
     * @param country - The user country
     * @param street - The user street
     * @param zip - The user zip code
     * @param callback - The callback.
     */
    public void updateUser(final int userId, final String customerId,
                           final String email, final String salutation,
                           final String firstName, final String surname,
                           final String title, final String city,
                           final String country, final String street,
                           final String zip, final EditUserProfileCallback callback) {

        // The PUT is sent only from the success callback, so it always carries a bearer token. On
        // a login error no request is made and the caller gets onInvalidCredentials.
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, customerId, email, salutation, firstName, surname, title, city, country, street, zip, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends the user details update request.
     *
     * @param token - The security token.
     * @param userId - The user ID.
     * @param customerId - The user customer ID.
     * @param email - The user email.
     * @param salutation - The user salutation
     * @param firstName - The user first name
     * @param surname - The user surname
     * @param title - The user title
     * @param city - The user city
     * @param country - The user country
     * @param street - The user street
     * @param zip - The user zip code
     * @param callback - The callback.
     */
    private void execute(String token, int userId, String customerId, String email, String salutation, String firstName, String surname, String title, String city, String country, String street, String zip, final EditUserProfileCallback callback) {
        JSONObject object = new JSONObject();
        JSONObject address = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // body rather than sent as JSON null.
            address.put("city", city);
            address.put("country", country);
            address.put("street", street);
            address.put("zip", zip);

            object.put("address", address);
            object.put("customerId", customerId);
            object.put("email", email);
            // The server key is "firstname", all lower case, unlike the parameter name.
            object.put("firstname", firstName);
            object.put("salutation", salutation);
            object.put("surname", surname);
            object.put("title", title);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        // Accept-Language is added by EvoRestClient.put, so only Authorization is set here.
        BasicHeader[] headers = new BasicHeader[1];
        headers[0] = new BasicHeader("Authorization", "Bearer " + token);
        // The user ID goes into the path, e.g. 42 gives "/connect/v1.0/resources/service/user/42".
        // The path is relative, so the service base URL is put in front.
        EvoRestClient.put(mContext, "/connect/v1.0/resources/service/user/" + userId, headers, object, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error) {
                // The server's "message" is shown when the body is JSON and has one. A null, empty
                // or non-JSON body, or one without "message", gets the generic localized error.
                if (errorResponse != null && !errorResponse.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        if (jsonObject.has("message")) {
                            callback.onUserSaveError(jsonObject.getString("message"));
                        } else {
                            callback.onUserSaveError(mContext.getString(R.string.message_profile_update_error));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onUserSaveError(mContext.getString(R.string.message_profile_update_error));
                    }
                } else {
                    callback.onUserSaveError(mContext.getString(R.string.message_profile_update_error));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                Log.e(TAG, "onSuccess:" + responseBody);
                // Any success status counts as saved; the body is only logged.
                callback.onUserSaveSuccess();
            }
        });
    }

    /**
     * Edit user profile callback interface.
     */
    public interface EditUserProfileCallback {
        /**
         * updateUser reports its outcome through these: success, failed login, or a save error
         * with a displayable message.
         */
        void onUserSaveSuccess();

        void onInvalidCredentials();

        void onUserSaveError(String message);
    }
}
