/*
 * Fetches one facility's details: fetchFacilityDetail first asks LoginFlowService for a bearer
 * token, and only after that does execute send an authorized GET through EvoRestClient. A JSON
 * object body is mapped by Gson into a FacilityDetail, each component's heating time window phases
 * are sorted, and the components are ordered by componentIndex before the callback receives the
 * result. A missing or empty component list, HTTP 410 and other failures become localized error
 * messages, while status 0 is reported as a connection error.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.utils.HeatingTimesUtils;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Collections;
import java.util.Comparator;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacilityDetailServiceImpl implements FacilityDetailService {

    private final static String TAG = "FacilityDetailServiceImpl";

    private final Context mContext;
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * Status treated as "facility offline"; it gets its own message instead of the generic fetch
     * error.
     */
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    public FacilityDetailServiceImpl(Context context) {
        mContext = context;
    }

    /**
     * If login fails, the caller gets onInvalidCredentials and no request is sent.
     */
    @Override
    public void fetchFacilityDetail(final int facilityId, final FacilityDetailCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * For facilityId 42 the path is "/app/v1.0/resources/facility/getFacilityDetails/42", and
     * EvoRestClient prefixes it with its base URL.
     */
    private void execute(String token, int facilityId, FacilityDetailCallback callback) {

        BasicHeader[] authHeaders = new BasicHeader[1];
        authHeaders[0] = new BasicHeader("Authorization", "Bearer " + token);
        EvoRestClient.get(mContext, "/app/v1.0/resources/facility/getFacilityDetails/" + Integer.toString(facilityId), authHeaders, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                FacilityDetail facilityDetail = new Gson().fromJson(response.toString(), FacilityDetail.class);
                if (facilityDetail.getComponents() != null && facilityDetail.getComponents().size() > 0) {
                    for (Component component : facilityDetail.getComponents()) {
                        HeatingTimesUtils.sortHeatingTimeWindowPhases(component);
                    }

                    // Sorts ascending by componentIndex, e.g. indexes 2, 0, 1 become 0, 1, 2;
                    // Collections.sort is stable, so equal indexes keep their response order.
                    Collections.sort(facilityDetail.getComponents(), new Comparator<Component>() {
                        @Override
                        public int compare(Component o1, Component o2) {

                            Integer comp1 = o1.getComponentIndex();
                            Integer comp2 = o2.getComponentIndex();

                            return comp1.compareTo(comp2);
                        }
                    });
                    callback.onFacilityDetailFetched(facilityDetail);
                } else {
                    // a response without component data is treated as an error
                    Log.e(TAG, "no components: " + response.toString());
                    callback.onFacilityDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_FACILITY_INFO_FETCH));
                }
            }

            // The handler picks one of the three onFailure overloads by how the error body parsed
            // (JSON object, JSON array or plain text), and all three use the same mapping: status
            // 0 (no HTTP status received) gives onConnectionError, 410 gives the offline message,
            // and any other status gives the generic fetch error.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (statusCode == 0) {
                    callback.onConnectionError();
                } else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
					callback.onFacilityDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_FACILITY_INFO_FETCH));
				}
            }

            // Same mapping, for an error body that parsed as a JSON array.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                if (statusCode == 0) {
                    callback.onConnectionError();
				} else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
					callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
				} else {
					callback.onFacilityDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_FACILITY_INFO_FETCH));
				}
            }

            // Same mapping, for an error body that was not parsed as JSON.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode == 0) {
					callback.onConnectionError();
				} else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
					callback.onFacilityDetailError(mContext.getString(R.string.msg_error_facility_offline));
				} else {
					callback.onFacilityDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_FACILITY_INFO_FETCH));
				}
            }
        });
    }
}
