/*
 * Loads the signed-in user's facility list, either plain facilities or service facilities
 * depending on a flag. fetchFacilities gets a token from the lazily injected LoginFlowService,
 * then execute GETs the matching endpoint, maps the JSON array with Gson and passes the list to
 * the callback. Every failure callback goes through handleFailure, which repeats the request once
 * with the same token when doRetry is set and otherwise reports a localized error.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.model.ServiceFacility;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacilityListServiceImpl implements FacilityListService {

    private final Context mContext;

    /**
     * Resolved by Koin on the first getValue() call; fetchFacilities calls getValue() on each
     * invocation.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public FacilityListServiceImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * If login fails, no request is sent and only onInvalidCredentials is called; with a token,
     * control passes to execute.
     */
    @Override
    public void fetchFacilities(FacilityListCallback callback, boolean serviceFacilityList, boolean doRetry) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                execute(idToken, callback, serviceFacilityList, doRetry);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The serviceFacilityList flag chooses the endpoint, the Gson target type and the error
     * message.
     */
    private void execute(String idToken, FacilityListCallback callback, boolean serviceFacilityList, boolean doRetry) {

        String loadFacilitiesUrl;
        if(serviceFacilityList) {
            loadFacilitiesUrl = "/app/v1.0/resources/user/getServiceFacilities";
        } else {
            loadFacilitiesUrl = "/app/v1.0/resources/user/getFacilities";
        }

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        // The error message is resolved before the request is sent, so every failure path,
        // including after a retry, reports the same text.
        final String errorMsg = serviceFacilityList ? mContext.getString(R.string.msg_error_load_service_facilities)
                : mContext.getString(R.string.FACILITY___FAILED_LOADING_FACILITIES);

        EvoRestClient.get(mContext, loadFacilitiesUrl, headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<AbstractFacility> resultList;
                Gson gson = new GsonBuilder().create();
                Type listType;

                // Gson builds ServiceFacility instances here, so the cast in the loop holds, and
                // each parsed item is marked with setServiceFacility(true). An empty array gives
                // an empty list, which is still passed to onFacilityListFetched.
                if(serviceFacilityList) {
                    listType = new TypeToken<List<ServiceFacility>>(){}.getType();
                    resultList = gson.fromJson(response.toString(), listType);

                    for(AbstractFacility abstractFacility : resultList) {
                        ServiceFacility queryResult = (ServiceFacility) abstractFacility;
                        queryResult.setServiceFacility(true);
                    }

                } else {
                    // Normal facility query
                    listType = new TypeToken<List<Facility>>(){}.getType();
                    resultList = gson.fromJson(response.toString(), listType);
                }

                callback.onFacilityListFetched(resultList);
            }

            // All three failure overloads route to handleFailure, so the outcome is the same
            // whether the error body is an object, an array or text.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handleFailure(idToken, callback, serviceFacilityList, doRetry, errorMsg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handleFailure(idToken, callback, serviceFacilityList, doRetry, errorMsg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handleFailure(idToken, callback, serviceFacilityList, doRetry, errorMsg);
            }
        });
    }

    /**
     * Allows at most two attempts, because the retry calls execute with doRetry set to false. For
     * example, with doRetry true, the first failure sends the request again, and a second failure
     * calls onFacilityListError(errorMsg). The retry reuses the original token and does not log in
     * again.
     */
    private void handleFailure(String idToken, FacilityListCallback callback, boolean serviceFacilityList, boolean doRetry, String errorMsg) {

        if(doRetry) {
            execute(idToken, callback, serviceFacilityList, false);
        } else {
            callback.onFacilityListError(errorMsg);
        }
    }
}
