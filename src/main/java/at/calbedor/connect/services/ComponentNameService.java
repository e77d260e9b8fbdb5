/*
 * Renames one component of a facility, identified by level and subLevel, on the server.
 * saveComponentName first gets a valid token through the injected LoginFlowService, and then
 * execute sends a PUT with a JSON body {level, subLevel, name} and a bearer header.
 * JsonHttpResponseHandler sends failures to one of three onFailure overloads, depending on how the
 * body parsed. All three share the same status-code mapping, so a change to that mapping must be
 * made in each. Only the plain-text overload builds its too-long message from the server's body.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ComponentNameService {

    private final static String TAG = ComponentNameService.class.getSimpleName();

    /**
     * 200 is listed among the failure codes because the JSON handler can route a successful status
     * into onFailure when the body is not a JSON object. Those branches still report the rename as
     * saved.
     */
    private static final int HTTP_CODE_RENAME_SUCCESS = 200;
    private static final int HTTP_CODE_PAYLOAD_TO_LARGE = 413;
    private static final int HTTP_CODE_UNPROCESSABLE_ENTITY = 422;
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    private final Context mContext;
    /**
     * Koin resolves this lazily on the first getValue(), inside saveComponentName.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    public ComponentNameService(final Context context) {
        mContext = context;
    }

    public void saveComponentName(final int facilityId,
                                  final int level,
                                  final int subLevel,
                                  final String componentName,
                                  final ComponentNameCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, level, subLevel, componentName, callback);
            }

            @Override
            public void onLoginError() {
                // A login failure skips the rename request entirely.
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(final String accessToken,
                         final int facilityId,
                         final int level,
                         final int subLevel,
                         final String componentName,
                         final ComponentNameCallback callback) {
        // prepare access (bearer) token, required to access the api
        BasicHeader[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        // If a put throws, only a stack trace is printed, and the request still goes out with the
        // fields that were set.
        final JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("level", level);
            jsonParams.put("subLevel", subLevel);
            jsonParams.put("name", componentName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The facility id ends the path, e.g. facilityId 42 gives ".../setComponentName/42". The
        // level and subLevel travel in the body.
        String requestUrl = "/app/v1.0/resources/facility/setComponentName/" + Integer.toString(facilityId);
        EvoRestClient.put(mContext, requestUrl, headers, jsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // A "message" field in the JSON reply is shown if present. Otherwise, or if
                    // reading it throws, the localized success text is used.
                    if (response.has("message")) {
                        callback.onSaved(response.getString("message"));
                    } else {
                        callback.onSaved(mContext.getString(R.string.update_component_name_successful));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Exception occurred", e);
                    callback.onSaved(mContext.getString(R.string.update_component_name_successful));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                // Mapping used when the failure body parsed as a JSON object: 200 counts as saved,
                // 410 means facility offline, 413 name too long, 422 invalid characters, and
                // anything else the generic persist error.
                if (statusCode == HTTP_CODE_RENAME_SUCCESS) {
                    callback.onSaved(mContext.getString(R.string.update_component_name_successful));
                } else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_facility_offline));
                } else if (statusCode == HTTP_CODE_PAYLOAD_TO_LARGE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_component_name_too_long));
                } else if (statusCode == HTTP_CODE_UNPROCESSABLE_ENTITY) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_invalid_characters));
                } else {
                    callback.onSaveError(mContext.getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___ERRORS___PERSIST_VALUE));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray errorResponse) {
                // Same mapping for a body that parsed as a JSON array. The array's content is not
                // read.
                if (statusCode == HTTP_CODE_RENAME_SUCCESS) {
                    callback.onSaved(mContext.getString(R.string.update_component_name_successful));
                } else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_facility_offline));
                } else if (statusCode == HTTP_CODE_PAYLOAD_TO_LARGE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_component_name_too_long));
                } else if (statusCode == HTTP_CODE_UNPROCESSABLE_ENTITY) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_invalid_characters));
                } else {
                    callback.onSaveError(mContext.getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___ERRORS___PERSIST_VALUE));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // Raw-text failure: the same mapping, except that 413 builds its message from the
                // response body.
                if (statusCode == HTTP_CODE_RENAME_SUCCESS) {
                    callback.onSaved(mContext.getString(R.string.update_component_name_successful));
                } else if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_facility_offline));
                } else if (statusCode == HTTP_CODE_PAYLOAD_TO_LARGE) {
                    // Quotes are stripped so the body fits the format placeholder, e.g. a body
                    // "30" in quotes becomes 30. A null body becomes an empty string.
                    response = response == null ? "" : response.replaceAll("\"", "");
                    String errorMessage = String.format(mContext.getString(R.string.COMMON___ERRORS___MAX_LENGTH), response);
                    callback.onSaveError(errorMessage);
                } else if (statusCode == HTTP_CODE_UNPROCESSABLE_ENTITY) {
                    callback.onSaveError(mContext.getString(R.string.msg_error_invalid_characters));
                } else {
                    callback.onSaveError(mContext.getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___ERRORS___PERSIST_VALUE));
                }
            }
        });
    }

    /**
     * onInvalidCredentials is reached only from the login step, never from the rename response.
     */
    public interface ComponentNameCallback {
        void onSaved(final String message);
        void onSaveError(final String message);
        void onInvalidCredentials();
    }
}
