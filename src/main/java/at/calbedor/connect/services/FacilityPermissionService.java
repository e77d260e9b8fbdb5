/*
 * Fetches the access rights one facility grants and delivers them as FacilityPermission objects
 * through FacilityPermissionCallback. fetchFacilityPermissions first asks the injected login flow
 * for a token, and only its success branch calls execute, which sends an authenticated GET and
 * maps the JSON array body with Gson. A login failure goes to onInvalidCredentials. Every failure
 * overload of the HTTP handler goes to onFacilityPermissionError with the same localized text.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.FacilityPermission;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacilityPermissionService {

    /**
     * Koin resolves the login service on the first getValue() call, so it is looked up when a
     * fetch starts rather than when this object is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public FacilityPermissionService(Context context) {
        mContext = context;
    }

    public void fetchFacilityPermissions(int facilityId, final FacilityPermissionCallback callback) {

        // The request runs only from the success branch, so it is never sent without a token.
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
     * On a failed request the caller gets only a display string, never the status code or response
     * body.
     */
    public interface FacilityPermissionCallback {
        void onFacilityPermissionList(List<FacilityPermission> facilityPermissionList);
        void onFacilityPermissionError(String errorMessage);
        void onInvalidCredentials();
    }
    /**
     * This method is public, so a caller that already holds a token can skip the login step. The
     * token is sent as a Bearer Authorization header.
     */
    public void execute(String token, int facilityId, FacilityPermissionCallback callback) {
        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token)
        };

        // The id is appended as decimal text. For example, 42 gives
        // "/app/v1.0/resources/facility/getAccessRights/42".
        EvoRestClient
                .get(mContext, "/app/v1.0/resources/facility/getAccessRights/" + Integer.toString(facilityId), headers, null, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        // The TypeToken supplies the generic List<FacilityPermission> type, which
                        // Gson cannot recover from a class literal. An empty array yields an empty
                        // list.
                        List<FacilityPermission> facilityPermissions = new Gson().fromJson(response.toString(), new TypeToken<List<FacilityPermission>>() {
                        }.getType());
                        callback.onFacilityPermissionList(facilityPermissions);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // All three failure overloads send the same message and ignore the status
                        // code and error body.
                        callback.onFacilityPermissionError(mContext.getString(R.string.msg_error_load_facility_permissions));

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        callback.onFacilityPermissionError(mContext.getString(R.string.msg_error_load_facility_permissions));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        callback.onFacilityPermissionError(mContext.getString(R.string.msg_error_load_facility_permissions));
                    }
                });
    }
}
