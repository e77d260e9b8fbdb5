/*
 * Fetches the details of one facility by ID and hands a FacilityDetail with ordered components to
 * FacilityDetailCallback. fetchFacilityDetail refreshes the login when the stored token is not
 * valid and then calls execute, which issues an authenticated GET with the ID in the path. On
 * success the JSON is mapped with Gson, each component's heating time window phases are sorted via
 * HeatingTimesUtils, and the components are ordered by their index. Every failure is classified as
 * a connection error, an offline facility or a generic load error.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.AccessTokenManager;
import at.calbedor.connect.prefs.DeviceIDManager;
import at.calbedor.connect.utils.HeatingTimesUtils;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacilityDetailService {

    private static final String TAG = FacilityDetailService.class.getSimpleName();

    /**
     * Status the server returns for an offline facility; all three failure handlers compare
     * against it to pick the offline message.
     */
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    private Context mContext;

    public FacilityDetailService(Context context) {
        mContext = context;
    }

    public void fetchFacilityDetail(final int facilityId, final FacilityDetailCallback callback) {

        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        DeviceIDManager deviceIDManager = DeviceIDManager.getInstance(mContext);
        // When the token is not valid, a login with the stored credentials must succeed first; if
        // it fails, the request is never sent and the caller only gets onInvalidCredentials.
        if (!accessTokenManager.tokenValid()) {
            LoginService loginService = new LoginService(mContext);
            loginService.loginUser(accessTokenManager.getUserName(), accessTokenManager.getPassword(), deviceIDManager.getDeviceId(), new LoginService.LoginCallback() {
                @Override
                public void onUserLoggedIn() {
                    execute(facilityId, callback);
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
            execute(facilityId, callback);
        }
    }

    private void execute(final int facilityId, final FacilityDetailCallback callback) {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance(mContext);
        String token = accessTokenManager.getAccessToken();
        BasicHeader header = new BasicHeader("Authorization", "Bearer " + token);
        // The facility ID becomes the last path segment, e.g. 42 gives
        // ".../getFacilityDetails/42"; no request parameters are passed.
        EvoRestClient.get(mContext, "/app/v1.0/resources/facility/getFacilityDetails/"
                + Integer.toString(facilityId), new Header[]{header}, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int code, Header[] headers, JSONObject response) {
                Gson gson = new Gson();
                // Gson maps the response fields by name onto FacilityDetail.
                FacilityDetail fd = gson.fromJson(response.toString(), FacilityDetail.class);
                List<Component> comps = fd.getComponents();
                // A detail with a null or empty component list is treated as a failed load, so
                // onFacilityDetailFetched only receives details with at least one component.
                if (comps != null && comps.size() > 0) {
                    for (Component c : comps) {
                        // Phases are sorted inside each component before the component list itself
                        // is reordered.
                        HeatingTimesUtils.sortHeatingTimeWindowPhases(c);
                    }

                    // sorting using the comparator
                    Collections.sort(fd.getComponents(), new Comparator<Component>() {
                        @Override
                        public int compare(Component o1, Component o2) {
                            // Sorts ascending by component index, e.g. indices 3, 1, 2 end as 1,
                            // 2, 3. Comparing boxed Integers avoids the overflow a subtraction
                            // could give for extreme values, and equal indices keep their received
                            // order because Collections.sort is stable.
                            return Integer.valueOf(o1.getComponentIndex()).compareTo(Integer.valueOf(o2.getComponentIndex()));
                        }
                    });

                    callback.onFacilityDetailFetched(fd);
                } else {
                    Log.e(TAG, "no components: " + response.toString());
                    callback.onFacilityDetailError(mContext.getString(R.string.msg_error_load_facility_details));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Status 0 means no HTTP status was received, so it is reported as a connection
                // problem rather than a server error; 410 maps to the offline message and any
                // other status to the generic load error.
                if (statusCode == 0) {
                    callback.onConnectionError();
                } else {
                    if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
                    } else {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_load_facility_details));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                if (statusCode == 0) {
                    callback.onConnectionError();
                } else {
                    if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
                    } else {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_load_facility_details));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode == 0) {
                    callback.onConnectionError();
                } else {
                    if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
                    } else {
                        callback.onFacilityDetailError(mContext.getString(R.string.msg_error_load_facility_details));
                    }
                }
            }
        });
    }

    /**
     * onConnectionError is only reached for status 0, and onInvalidCredentials only from a failed
     * re-login.
     */
    public interface FacilityDetailCallback {
        void onInvalidCredentials();

        void onFacilityDetailFetched(FacilityDetail facilityDetail);

        void onFacilityDetailError(String error);

        void onConnectionError();
    }
}
