/*
 * Saves a new display name for one facility on the server and reports success or failure through
 * FacilityNameCallback. saveFacilityName logs in again when the stored token is not valid and then
 * calls execute. execute sends an authenticated PUT with the name as the body and the facility ID
 * in the path.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.DeviceIDManager;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

public class FacilityNameService {

    /**
     * Status that marks an offline facility; on failure it selects the offline message.
     */
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    private Context mContext;

    public FacilityNameService(Context context) {
        mContext = context;
    }

    public void saveFacilityName(final int facilityId, final String facilityName, final FacilityNameCallback callback) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        // A failed re-login reports onInvalidCredentials and the name is not sent.
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(facilityId, facilityName, callback);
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
            execute(facilityId, facilityName, callback);
        }
    }

    /**
     * Public, so it can be called without the token check done in saveFacilityName.
     */
    public void execute(final int facilityId, final String savedFacilityName, final FacilityNameCallback callback) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);

        // The name is passed as the body value itself rather than inside a JSON object, and the
        // text handler's success path does not read the response content.
        EvoRestClient.put(mContext, "/app/v1.0/resources/facility/setFacilityName/" + Integer.toString(facilityId), new Header[]{header}, savedFacilityName, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Only 410 gets the offline message; every other failure, including one with no
                // HTTP status, gets the generic save error.
                if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
                    callback.onSaveError(mContext.getString(R.string.msg_error_set_facility_name));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                callback.onSaved();
            }
        });
    }

    public interface FacilityNameCallback {
        void onInvalidCredentials();

        void onSaved();

        void onSaveError(String error);
    }

}
