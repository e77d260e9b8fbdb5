/*
 * Removes a facility for the user stored in UserDataManager with an authenticated DELETE request
 * and reports the result through RemoveFacilityCallback. removeFacility first asks
 * LoginFlowService for a token. Only after that succeeds does executeRemoveFacility read the user
 * id, build the URL and send the request; a login failure calls onInvalidCredentials instead. Both
 * response handlers use a "message" field from a JSON body when one is present. Otherwise they
 * fall back to a localized default string, so the success and failure callbacks each receive a
 * text in every branch.
 */
package at.calbedor.connect.services

import android.content.Context
import android.util.Log

import at.calbedor.connect.R
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.interfaces.LoginFlowService

import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader

import org.json.JSONException
import org.json.JSONObject

class RemoveFacilityServiceImpl(
    internal val mContext: Context,
    private val userDataManager: UserDataManager,
    private val loginFlowService: LoginFlowService
) : RemoveFacilityService {

    override fun removeFacility(facilityId: Int, callback: RemoveFacilityCallback) {
        loginFlowService.loginUser(object : LoginFlowService.LoginFlowServiceCallback {
            override fun onLoginError() {
                callback.onInvalidCredentials()
            }

            override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
                executeRemoveFacility(accessToken, facilityId, callback)
            }
        })
    }

    private fun executeRemoveFacility(
        accessToken: String,
        facilityId: Int,
        callback: RemoveFacilityCallback
    ) {
        // The user id is read from the stored user data when the token arrives, not passed in, so
        // it is whichever user UserDataManager holds at that moment.
        val ud = userDataManager.userData
        val userId = ud.id

        val headers = arrayOf<Header>(BasicHeader("Authorization", "Bearer $accessToken"))

        // For example, userId 7 and facilityId 3 give
        // /connect/v1.0/resources/service/user/7/facility/3.
        val url = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
        EvoRestClient.delete(mContext, url, headers, object : TextHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?
            ) {
                // An empty or missing body falls back to the default success message
                if (responseString != null && responseString.isNotEmpty()) {
                    try {
                        val obj = JSONObject(responseString)
                        // A JSON body without a message key still counts as success and uses the
                        // default text.
                        if (obj.has("message")) {
                            callback.onRemoveFacilitySuccess(obj.getString("message"))
                        } else {
                            callback.onRemoveFacilitySuccess(mContext.getString(R.string.remove_facility_successful))
                        }
                    } catch (e: JSONException) {
                        // A body that is not valid JSON is only logged. The DELETE itself already
                        // succeeded, so success is still reported with the default text.
                        Log.e(TAG, "Exception occured", e)
                        callback.onRemoveFacilitySuccess(mContext.getString(R.string.remove_facility_successful))
                    }
                } else {
                    callback.onRemoveFacilitySuccess(mContext.getString(R.string.remove_facility_successful))
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                // This mirrors the success handler: it uses the server message if one is present
                // and otherwise the remove_facility_failed text. The status code is never used,
                // and the throwable is neither used nor logged.
                if (responseString != null && responseString.isNotEmpty()) {
                    try {
                        val obj = JSONObject(responseString)
                        if (obj.has("message")) {
                            callback.onRemoveFacilityFailed(obj.getString("message"))
                        } else {
                            callback.onRemoveFacilityFailed(mContext.getString(R.string.remove_facility_failed))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Exception occurred", e)
                        callback.onRemoveFacilityFailed(mContext.getString(R.string.remove_facility_failed))
                    }
                } else {
                    callback.onRemoveFacilityFailed(mContext.getString(R.string.remove_facility_failed))
                }
            }
        })
    }

    companion object {
        internal const val TAG = "RemoveFacilityService"
    }
}
