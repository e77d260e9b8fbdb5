/*
 * Reads and updates one facility's data on the backend for a given user and facility id. Each
 * public method asks the lazily injected LoginFlowService for an ID token, and its login callback
 * passes that token to a private execute method. The execute method fills the user and facility
 * ids into a path, adds a Bearer Authorization header and sends a GET or PUT through
 * EvoRestClient. Every outcome reaches the caller only through the supplied FacilityInfoCallback:
 * onInvalidCredentials when login fails, onFacilityInfoError on a rejected or unusable response,
 * and onFacilityInfoSuccess otherwise. The Context is shared by all requests and all fallback
 * message lookups.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.http.models.responses.FacilityHeader;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.lang.reflect.Type;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacilityInfoServiceImpl implements FacilityInfoService {

    /**
     * Log tag for the parse exceptions that the response handlers catch and log before they report
     * an error or success message.
     */
    private static final String TAG = FacilityInfoServiceImpl.class.getSimpleName();

    /**
     * Held for the object's lifetime; it is given to every EvoRestClient call and is used to
     * resolve every localized fallback message.
     */
    private final Context mContext;

    /**
     * Koin resolves the login service only when getValue() is first called; every public method
     * calls getValue() again at the start of its login step.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public FacilityInfoServiceImpl(Context context) {
        this.mContext = context;
    }

    /**
     * Runs asynchronously and returns nothing, so the caller learns the result only through
     * facilityInfoCallback. If login fails, no HTTP request is made and only onInvalidCredentials
     * is called.
     */
    @Override
    public void getFacilityInfoHeader(int userId, int facilityID, FacilityInfoCallback<FacilityHeader> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        // The anonymous login callback captures userId, facilityID and the caller's callback, so
        // the request can continue once a token arrives.
        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeGetFacilityHeader(idToken, userId, facilityID, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends a GET to the facility header endpoint and uses Gson to turn the body into a
     * FacilityHeader. Failures are reported with the header-specific fallback string.
     */
    private void executeGetFacilityHeader(String idToken, int userId, int facilityId, FacilityInfoCallback<FacilityHeader> facilityInfoCallback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        // The braces are literal placeholders, and the chained replace calls below substitute
        // them.
        final String getInfoForFacilityUrl = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/header";

        // Both ids are inserted as plain decimal text, for example userId 7 and facilityId 42 give
        // "/connect/v1.0/resources/service/user/7/facility/42/header"; a negative id would insert
        // its minus sign as well.
        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        // The null argument means no request parameters are sent; the only identification is the
        // token in the Authorization header.
        EvoRestClient.get(mContext, execRequestUrl, headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // A failure body is treated as a JSON object, and its "message" field is preferred
                // over the generic text. For example, {"message":"Facility not found"} is passed
                // on as is. A body that is not a JSON object, such as an HTML page, throws
                // JSONException and falls back to the generic string, and so does a null or empty
                // body.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_HEADER_INFORMATION));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_HEADER_INFORMATION));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_HEADER_INFORMATION));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {

                // The TypeToken here only produces the plain FacilityHeader type, because no
                // generic list is involved.
                Gson gson = new Gson();
                Type listType = new TypeToken<FacilityHeader>() {}.getType();
                FacilityHeader facilityHeader;
                // Only a JsonParseException counts as a parse failure; in that case the handler
                // reports the error and returns, so onFacilityInfoSuccess is not called. Any other
                // value that fromJson returns is passed on unchanged.
                try {
                    facilityHeader = gson.fromJson(response, listType);
                } catch (JsonParseException e) {
                    Log.e(TAG, "Exception occurred", e);
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_HEADER_INFORMATION));
                    return;
                }

                facilityInfoCallback.onFacilityInfoSuccess(facilityHeader);
            }
        });
    }

    /**
     * Follows the same login-then-request chain as the header call, but the result is the raw
     * JSONObject of the facility info rather than a mapped model.
     */
    @Override
    public void getFacilityInfoData(int userId, int facilityID, FacilityInfoCallback<JSONObject> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeGetFacilityInfo(idToken, userId, facilityID, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends a GET to the v1.0 facility info endpoint. The response is not mapped to a model and is
     * passed on whole once it passes the facilityName check.
     */
    private void executeGetFacilityInfo(String idToken, int userId, int facilityId, FacilityInfoCallback<JSONObject> facilityInfoCallback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        final String getInfoForFacilityUrl = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info";

        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.get(mContext, execRequestUrl, headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // Uses the same message extraction rules as the header request, but the fallback
                // string is the facility-information error text.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                }

            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {

                // The success body is only accepted when it parses as a JSON object and
                // facilityName is present and not null, because isNull is true for a missing key
                // as well as for JSON null. For example, {"facilityName":"Boiler A",...} is
                // delivered whole, {"facilityName":null} or {} is reported as an error, and a JSON
                // array throws JSONException and is also reported as an error.
                try {
                    JSONObject returnedData = new JSONObject(response);
                    if(!returnedData.isNull("facilityName")) {
                        facilityInfoCallback.onFacilityInfoSuccess(returnedData);
                    } else {
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Exception occured", e);
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                }
            }
        });
    }

    /**
     * Sends the caller's data object unchanged as the PUT body to the same v1.0 info path that
     * getFacilityInfoData reads.
     */
    @Override
    public void saveFacilityInfoData(int userId, int facilityID, JSONObject data, FacilityInfoCallback<String> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeSaveGetFacilityInfo(idToken, userId, facilityID, data, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Issues the PUT for saveFacilityInfoData. Failures fall back to the saving-failed string, and
     * successes fall back to the updated-facility string.
     */
    private void executeSaveGetFacilityInfo(String idToken, int userId, int facilityId, JSONObject data, FacilityInfoCallback<String> facilityInfoCallback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        final String getInfoForFacilityUrl = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info";

        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        // Unlike the GET calls, the fourth argument here is the JSON body to upload rather than
        // null.
        EvoRestClient.put(mContext, execRequestUrl, headers, data, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // The same message-or-fallback rule as the GET handlers applies, but with the
                // save-failure text.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // The HTTP outcome alone decides success, so a body without a "message" field, an
                // unparsable body or an empty body still calls onFacilityInfoSuccess. For example,
                // {"message":"Saved"} yields "Saved", and an empty body yields the localized
                // updated-facility string.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoSuccess(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                }
            }
        });
    }

    /**
     * Has the same shape as saveFacilityInfoData, but targets the updateDisplayPassword endpoint
     * and uses password-specific messages.
     */
    @Override
    public void saveDisplayPassword(int userId, int facilityID, JSONObject data, FacilityInfoCallback<String> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeSaveDisplayPassword(idToken, userId, facilityID, data, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends data as the PUT body. The caller decides what fields the data object contains, because
     * nothing here adds to it or checks it.
     */
    private void executeSaveDisplayPassword(String idToken, int userId, int facilityId, JSONObject data, FacilityInfoCallback<String> facilityInfoCallback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        final String getInfoForFacilityUrl = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/updateDisplayPassword";

        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.put(mContext, execRequestUrl, headers, data, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // Error text comes from the server's "message" field when present; otherwise the
                // password-saving-failed string is used.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_display_password_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_display_password_failed));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_display_password_failed));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // As with the other saves, any successful HTTP response counts as success; the
                // body only chooses which text is passed on.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoSuccess(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.saving_display_password_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.saving_display_password_successful));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.saving_display_password_successful));
                }
            }
        });
    }

    /**
     * Unlike saveFacilityInfoData, the caller passes only the new name, and the request body is
     * built here.
     */
    @Override
    public void saveFacilityName(int userId, int facilityID, String newFacilityName, FacilityInfoCallback<String> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeSaveFacilityName(idToken, userId, facilityID, newFacilityName, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    private void executeSaveFacilityName(String idToken, int userId, int facilityId, String newFacilityName, FacilityInfoCallback<String> facilityInfoCallback) {

        // The body holds only the facilityName key, so this PUT sends no other facility fields.
        JSONObject facility = new JSONObject();

        // With a fixed key and a String value this put is not expected to throw; if it did, the
        // exception is only logged and the PUT is still sent. With a null name, org.json removes
        // the key, so an empty object is sent.
        try {
            facility.put("facilityName", newFacilityName);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        // This is the same v1.0 info path that saveFacilityInfoData uses, so a rename goes through
        // the general info update with a one-field body.
        final String getInfoForFacilityUrl = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info";

        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.put(mContext, execRequestUrl, headers, facility, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // Failure handling is identical to saveFacilityInfoData, including the
                // saving-failed fallback string.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.saving_facility_infos_failed));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // Success handling is also identical to saveFacilityInfoData: a server "message"
                // is passed on if present, and otherwise the updated-facility string is used.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoSuccess(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoSuccess(mContext.getString(R.string.DIALOGS___UPDATE_FACILITY___SUCCESSFULLY_UPDATED_FACILITY));
                }
            }
        });
    }

    /**
     * This mirrors getFacilityInfoData, and its request is routed to the v2.0 info endpoint.
     */
    @Override
    public void getFacilityInfoDataV2(int userId, int facilityID, FacilityInfoCallback<JSONObject> facilityInfoCallback) {

        LoginFlowService loginFlowService = loginFlowServiceLazy.getValue();

        loginFlowService.loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String idToken) {
                executeGetFacilityInfoV2(idToken, userId, facilityID, facilityInfoCallback);
            }

            @Override
            public void onLoginError() {
                facilityInfoCallback.onInvalidCredentials();
            }
        });
    }

    /**
     * Apart from the version segment in the path, the request, failure handling and facilityName
     * acceptance check match executeGetFacilityInfo.
     */
    private void executeGetFacilityInfoV2(String idToken, int userId, int facilityId, FacilityInfoCallback<JSONObject> facilityInfoCallback) {

        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Bearer " + idToken)
        };

        final String getInfoForFacilityUrl = "/connect/v2.0/resources/service/user/{UserId}/facility/{FacilityId}/info";

        String execRequestUrl = getInfoForFacilityUrl
                .replace("{UserId}", String.valueOf(userId))
                .replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.get(mContext, execRequestUrl, headers, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable ex) {
                // Error text is the server "message" when present; otherwise it is the
                // facility-information error string.
                if(responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if(jsonObject.has("message")) {
                            facilityInfoCallback.onFacilityInfoError(jsonObject.getString("message"));
                        } else {
                            facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                    }
                } else {
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                }

            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {

                // The same acceptance rule as the v1 GET applies: the body must be a JSON object
                // with a non-null facilityName, or an error is reported.
                try {
                    JSONObject returnedData = new JSONObject(response);
                    if(!returnedData.isNull("facilityName")) {
                        facilityInfoCallback.onFacilityInfoSuccess(returnedData);
                    } else {
                        facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Exception occured", e);
                    facilityInfoCallback.onFacilityInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION));
                }
            }
        });
    }
}
