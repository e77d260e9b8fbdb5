/*
 * Submits a new user registration to the public registration endpoint without logging in, and
 * reports the result through RegisterUserCallback. The body nests the personal data and an address
 * object inside registerData, next to the terms-acceptance flag. Failures are split three ways: an
 * account that is not yet active, a server-supplied message, or the message_user_creation_failed
 * fallback.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUserService {

    public interface RegisterUserCallback {
        void onRegisteredUser();
        void onRegisteredUserError(String message);
        void onRegisteredUserNotActivated();
    }

    private static final String TAG = RegisterUserService.class.getSimpleName();
    private Context mContext;

    public RegisterUserService(Context context) {
        this.mContext = context;
    }

    /**
     * Register a user
     */
    public void registerUser(String email, String customerId, String salutation, String title,
                             String firstname, String surname, String street, String city,
                             String zip, String country, String password, String passwordRepeat,
                             boolean acceptToc, final RegisterUserCallback callback) {

        // The resulting shape is {acceptToc, recaptchaString,
        // registerData:{address:{city,country,street,zip}, customerId, email, firstname, password,
        // passwordRepeat, salutation, surname, title}}. With Android's org.json, a null argument
        // removes its key instead of sending null.
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("acceptToc", acceptToc);
            jsonParams.put("recaptchaString", "userResponseToken");

            JSONObject registerData = new JSONObject();

            JSONObject jsonAddress = new JSONObject();
            jsonAddress.put("city", city);
            jsonAddress.put("country", country);
            jsonAddress.put("street", street);
            jsonAddress.put("zip", zip);

            registerData.put("address", jsonAddress);
            registerData.put("customerId", customerId);
            registerData.put("email", email);
            registerData.put("firstname", firstname);
            registerData.put("password", password);
            registerData.put("passwordRepeat", passwordRepeat);
            registerData.put("salutation", salutation);
            registerData.put("surname", surname);
            registerData.put("title", title);

            jsonParams.put("registerData", registerData);
        } catch (JSONException e) {
            // A JSON error is only logged, and the post is still sent with whatever was built.
            Log.e(TAG, "Exception occurred", e);
        }

        EvoRestClient.post(mContext,
                "/connect/v1.0/resources/public/registration?platformType=ANDROID",
                jsonParams,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String bytes) {
                        // The reply body is ignored, so any 2xx status counts as a completed
                        // registration.
                        callback.onRegisteredUser();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String bytes, Throwable throwable) {
                        if (bytes != null && !bytes.isEmpty()) {
                            try {
                                JSONObject jsonBody = new JSONObject(bytes);
                                // Only the pair of status 405 and code ECON_userNotActive counts
                                // as not activated. A 405 with any other code, or a 400 carrying
                                // ECON_userNotActive, falls through to the message or fallback
                                // branch.
                                if (i == 405 && jsonBody.has("code")
                                        && jsonBody.getString("code").equals("ECON_userNotActive")) {
                                    callback.onRegisteredUserNotActivated();
                                } else {
                                    if (jsonBody.has("message")) {
                                        callback.onRegisteredUserError(jsonBody.getString("message"));
                                    } else {
                                        callback.onRegisteredUserError(mContext.getString(R.string.message_user_creation_failed));
                                    }
                                }
                            } catch (JSONException e) {
                                // Unparseable text is not shown to the user; the generic
                                // creation-failed string is used instead, as it also is for a null
                                // or empty body.
                                Log.e(TAG, "Exception occurred", e);
                                callback.onRegisteredUserError(mContext.getString(R.string.message_user_creation_failed));
                            }
                        } else {
                            callback.onRegisteredUserError(mContext.getString(R.string.message_user_creation_failed));
                        }
                    }
        });
    }

}
