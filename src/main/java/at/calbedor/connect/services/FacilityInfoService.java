/*
 * Fetches and updates a facility's header, info and display password on the remote service,
 * authenticating each request with a bearer token. Each public method first asks the injected
 * login flow for a valid token. On success it hands off to a private execute method that builds
 * the user- and facility-specific path and sends a GET or PUT through EvoRestClient. On a login
 * error it calls onInvalidCredentials instead. Response handlers turn the reply into exactly one
 * callback, using the server's "message" field when present and a localized fallback string
 * otherwise.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.http.models.responses.FacilityHeader;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacilityInfoService {
    /**
     * Log tag for parse and JSON failures, taken from the class's simple name.
     */
    private static final String TAG = FacilityInfoService.class.getSimpleName();

    /**
     * Resolved by Koin only on the first getValue() call, so the login flow is looked up when a
     * request is first made, not when the service is built.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    /**
     * Used both as the request context for EvoRestClient and to load the localized fallback
     * messages from resources.
     */
    private final Context mContext;

    public FacilityInfoService(Context context){
        this.mContext = context;
    }

    /**
     * Loads the facility header in two steps: obtain a token through loginUser, then call
     * executeGetFacilityHeader with it, so the HTTP request is only sent once a token exists.
     */
    public void getFacilityInfoHeader(int userId, int facilityId, GetFacilityHeaderCallback callback){
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                executeGetFacilityHeader(validAuthToken, userId, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                // No request is sent on a login error; the caller learns of it only through
                // onInvalidCredentials.
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends the authenticated GET for the header endpoint and reports the result as a parsed
     * FacilityHeader or an error message.
     */
    private void executeGetFacilityHeader(String authToken, int userId, int facilityId, final GetFacilityHeaderCallback callback){
        // Every request in this class carries the token as an "Authorization: Bearer <token>"
        // header.
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // Placeholders are filled with the decimal ids; for userId 7 and facilityId 42 the path
        // becomes /connect/v1.0/resources/service/user/7/facility/42/header.
        String facilityInfosPath = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/header"
                .replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        // The null argument means no request parameters are sent with the GET.
        EvoRestClient.get(mContext, facilityInfosPath, basicHeaders, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A missing or empty error body cannot carry a message, so it goes straight to the
                // generic fallback text.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        // A server-supplied "message" is preferred because it describes the
                        // specific failure; any other JSON object falls back to the generic text.
                        if (object.has("message")) {
                            callback.onFacilityHeaderDataError(object.getString("message"));
                        } else {
                            callback.onFacilityHeaderDataError(mContext.getString(R.string.get_facility_header_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityHeaderDataError(mContext.getString(R.string.get_facility_header_failed));
                    }
                } else {
                    callback.onFacilityHeaderDataError(mContext.getString(R.string.get_facility_header_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Gson gson = new Gson();
                FacilityHeader facilityHeader;
                try {
                    // The body is mapped onto FacilityHeader by Gson; malformed JSON raises
                    // JsonParseException.
                    facilityHeader = gson.fromJson(response,  new TypeToken<FacilityHeader>() {}.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "Exception occurred", e);
                    callback.onFacilityHeaderDataError(mContext.getString(R.string.get_facility_header_failed));
                    // Returning here keeps a parse failure from also reaching the success callback
                    // below.
                    return;
                }

                callback.onFacilityHeaderDataRetrieved(facilityHeader);
            }
        });
    }

    /**
     * Loads the editable facility info, going through the same login-then-execute sequence as the
     * header request.
     */
    public void getFacilityInfoData(int userId, int facilityId, GetFacilityInfoCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                executeGetFacilityInfo(validAuthToken, userId, facilityId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Unlike the header request, the info result is handed back as a raw JSONObject rather than a
     * mapped model.
     */
    private void executeGetFacilityInfo(String authToken, int userId, int facilityId, final GetFacilityInfoCallback callback) {
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // The same /info path is used with GET here and with PUT by saveFacilityInfoData and
        // saveFacilityName.
        String facilityInfosPath = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info"
                .replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.get(mContext, facilityInfosPath, basicHeaders, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoDataError(object.getString("message"));
                        } else {
                            callback.onFacilityInfoDataError(mContext.getString(R.string.get_facility_infos_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoDataError(mContext.getString(R.string.get_facility_infos_failed));
                    }
                } else {
                    callback.onFacilityInfoDataError(mContext.getString(R.string.get_facility_infos_failed));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A body that is not a JSON object, including an empty one, throws JSONException
                // and is reported as an error.
                try {
                    JSONObject jsonResponse = new JSONObject(response);

                    // isNull is true when the key is absent or holds JSON null, so
                    // {"facilityName":null} or {} is treated as a failed load even with a success
                    // status.
                    if(!jsonResponse.isNull("facilityName")) {
                        callback.onFacilityInfoDataRetrieved(jsonResponse);
                    } else {
                        callback.onFacilityInfoDataError(mContext.getString(R.string.get_facility_infos_failed));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Exception occured", e);
                    callback.onFacilityInfoDataError(mContext.getString(R.string.get_facility_infos_failed));
                }
            }
        });
    }

    /**
     * Saves facility info by sending the caller's JSONObject unchanged as the PUT body once a
     * token is available.
     */
    public void saveFacilityInfoData(int userId, int facilityId, JSONObject jsonObject, SaveFacilityInfoCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                executeSaveGetFacilityInfo(validAuthToken, userId, facilityId, jsonObject, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends the PUT to the /info endpoint and reports either a save success or a save error
     * message.
     */
    private void executeSaveGetFacilityInfo(String authToken, int userId, int facilityId, JSONObject jsonObject, final SaveFacilityInfoCallback callback) {
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        String facilityInfosPath = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info"
                .replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        // PUT with the given JSON object as the request body.
        EvoRestClient.put(mContext, facilityInfosPath, basicHeaders, jsonObject, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Error bodies are handled the same way as for the GET requests: the server's
                // "message" if present, else the localized save-failed text.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveError(object.getString("message"));
                        } else {
                            callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));
                    }
                } else {
                    callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Any success status counts as saved; the body is read only to pick the message
                // shown to the user.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveSuccess(object.getString("message"));
                        } else {
                            callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                        }
                    } catch (JSONException e) {
                        // An unparsable success body still reports success, because the HTTP
                        // status already confirmed the save.
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                    }
                } else {
                    callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                }
            }
        });
    }

    /**
     * Updates the display password through its own endpoint, reusing SaveFacilityInfoCallback so
     * callers handle it like any other save.
     */
    public void saveDisplayPassword(int userId, int facilityId, JSONObject jsonObject, SaveFacilityInfoCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                executeSaveDisplayPassword(validAuthToken, userId, facilityId, jsonObject, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Sends the caller's JSON body by PUT to updateDisplayPassword; only the fallback texts differ
     * from the info save.
     */
    private void executeSaveDisplayPassword(String authToken, int userId, int facilityId, JSONObject jsonObject, final SaveFacilityInfoCallback callback) {
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // For userId 7 and facilityId 42 this resolves to
        // /connect/v1.0/resources/service/user/7/facility/42/updateDisplayPassword.
        String facilityInfosPath = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/updateDisplayPassword"
                .replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.put(mContext, facilityInfosPath, basicHeaders, jsonObject, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveError(object.getString("message"));
                        } else {
                            // Fallback texts here are the display-password specific strings, not
                            // the facility-info ones.
                            callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_display_password_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_display_password_failed));
                    }
                } else {
                    callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_display_password_failed));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveSuccess(object.getString("message"));
                        } else {
                            callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_display_password_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_display_password_successful));
                    }
                } else {
                    callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_display_password_successful));
                }
            }
        });
    }

    /**
     * Renames the facility by building the request body from a single string instead of taking a
     * prepared JSONObject.
     */
    public void saveFacilityName(int userId, int facilityId, String newFacilityName, SaveFacilityInfoCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                executeSaveFacilityName(validAuthToken, userId, facilityId, newFacilityName, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void executeSaveFacilityName(String authToken, int userId, int facilityId, String newFacilityName, final SaveFacilityInfoCallback callback) {

        // The body holds only the name; for "Main Hall" it is {"facilityName":"Main Hall"}.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("facilityName", newFacilityName);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException occurred", e);
        }

        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // Targets the same /info endpoint as saveFacilityInfoData, but with a body that contains
        // only the facilityName field.
        String facilityInfosPath = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info"
                .replace("{UserId}", String.valueOf(userId)).replace("{FacilityId}", String.valueOf(facilityId));

        EvoRestClient.put(mContext, facilityInfosPath, basicHeaders, jsonObject, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveError(object.getString("message"));
                        } else {
                            callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));
                    }
                } else {
                    callback.onFacilityInfoSaveError(mContext.getString(R.string.saving_facility_infos_failed));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Success handling matches saveFacilityInfoData: server message if present,
                // otherwise the localized save-successful text.
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);

                        if (object.has("message")) {
                            callback.onFacilityInfoSaveSuccess(object.getString("message"));
                        } else {
                            callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception occurred", e);
                        callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                    }
                } else {
                    callback.onFacilityInfoSaveSuccess(mContext.getString(R.string.saving_facility_infos_successful));
                }
            }
        });
    }

    /**
     * Result listener for getFacilityInfoHeader; every branch of the response handlers ends in
     * exactly one of the first two methods.
     */
    public interface GetFacilityHeaderCallback {
        void onFacilityHeaderDataRetrieved(FacilityHeader facilityHeader);

        void onFacilityHeaderDataError(String message);

        void onInvalidCredentials();
    }

    /**
     * Result listener for getFacilityInfoData; a retrieved object always has a non-null
     * facilityName.
     */
    public interface GetFacilityInfoCallback {
        void onFacilityInfoDataRetrieved(JSONObject jsonObject);

        void onFacilityInfoDataError(String errorMessage);

        void onInvalidCredentials();
    }

    /**
     * Shared by saveFacilityInfoData, saveDisplayPassword and saveFacilityName; both message
     * methods receive either the server's "message" text or a localized fallback.
     */
    public interface SaveFacilityInfoCallback {
        void onFacilityInfoSaveSuccess(String message);

        void onFacilityInfoSaveError(String errorMessage);

        void onInvalidCredentials();
    }
}
