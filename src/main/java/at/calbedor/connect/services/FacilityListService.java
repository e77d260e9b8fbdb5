/*
 * Loads either the user's ordinary facilities or their service facilities and passes them to
 * FacilityListCallback as one list of AbstractFacility. fetchFacilities logs in again with stored
 * credentials when the token is not valid. execute then picks the endpoint and error text from the
 * serviceFacilityList flag and sends an authenticated GET. Failures go through handleFailure,
 * which may repeat the request once before reporting the error.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.model.ServiceFacility;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.DeviceIDManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacilityListService {
    private Context mContext;

    public FacilityListService(Context context) {
        mContext = context;
    }

    /**
     * serviceFacilityList selects the endpoint, the element type and the error text; doRetry
     * allows one extra attempt after a failed request.
     */
    public void fetchFacilities(final FacilityListCallback callback, final boolean serviceFacilityList, final boolean doRetry) {

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(callback, serviceFacilityList, doRetry);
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
            execute(callback, serviceFacilityList, doRetry);
        }
    }

    private void execute(final FacilityListCallback callback, final boolean serviceFacilityList, final boolean doRetry) {

        // true gives getServiceFacilities, false gives getFacilities.
        String resource = serviceFacilityList ? "/app/v1.0/resources/user/getServiceFacilities" : "/app/v1.0/resources/user/getFacilities";

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);

        // Resolved before the request so every failure overload reports the same text for the
        // chosen list type.
        final String errorMsg = serviceFacilityList ? mContext.getString(R.string.msg_error_load_service_facilities) : mContext.getString(R.string.msg_error_load_facility_list);

        EvoRestClient.get(mContext, resource, new Header[]{header}, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int code, Header[] headers, JSONArray response) {

                Gson gson = new GsonBuilder().create();
                List<AbstractFacility> fList;
                if (serviceFacilityList) {
                    // Deserialised as ServiceFacility so the cast in the loop below holds for
                    // every element.
                    fList = gson.fromJson(response.toString(), new TypeToken<List<ServiceFacility>>() {
                    }.getType());
                    // Each service facility is flagged so consumers of the shared AbstractFacility
                    // list can tell the two kinds apart.
                    for (AbstractFacility f : fList) {
                        ((ServiceFacility) f).setServiceFacility(true);
                    }
                } else {
                    fList = gson.fromJson(response.toString(), new TypeToken<List<Facility>>() {
                    }.getType());
                }
                callback.onFacilityListFetched(fList);
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handleFailure(callback, serviceFacilityList, doRetry, errorMsg);
            }

            @Override
            public void onFailure(int code, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handleFailure(callback, serviceFacilityList, doRetry, errorMsg);
            }

            @Override
            public void onFailure(int code, Header[] headers, String responseString, Throwable throwable) {
                handleFailure(callback, serviceFacilityList, doRetry, errorMsg);
            }
        });
    }

    /**
     * With doRetry true the request runs again with doRetry false, so a call makes at most two
     * requests: fail, retry, then report errorMsg if the retry also fails. The retry reads the
     * stored token again and does not log in again.
     */
    private void handleFailure(FacilityListCallback callback, boolean serviceFacilityList, boolean doRetry, final String errorMsg) {
        if (doRetry) {
            execute(callback, serviceFacilityList, false);
        } else {
            callback.onFacilityListError(errorMsg);
        }
    }

    /**
     * onInvalidCredentials is only reached when the re-login in fetchFacilities fails.
     */
    public interface FacilityListCallback {
        void onInvalidCredentials();

        void onFacilityListFetched(List<AbstractFacility> facilities);

        void onFacilityListError(String error);
    }

}
