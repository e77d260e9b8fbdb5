/*
 * Loads facility info for a user in two styles. The suspending V2 path builds the v2.0 endpoint
 * and passes it to EvoRestClientKotlinHelper together with a JSON parser and an error string
 * resource. The callback path first asks LoginFlowService for a token. It then sends an authorised
 * GET to the v1.0 endpoint and reports parsed data, a server message or a fixed localised error
 * through NxgGetFacilityInfoCallback. If login fails, the caller gets onInvalidCredentials and no
 * request is sent.
 */
package at.calbedor.connect.services

import android.content.Context
import android.util.Log

import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgFacilityInfoV2
import at.calbedor.connect.services.interfaces.LoginFlowService

import com.google.gson.Gson
import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader

import org.json.JSONException
import org.json.JSONObject

class NxgFacilityInfoServiceImpl(
    private val mContext: Context,
    private val gson: Gson,
    private val loginFlowService: LoginFlowService,
    private val evoRestClientKotlinHelper: EvoRestClientKotlinHelper
) : NxgFacilityInfoService {

    companion object {
        /**
         * Uses the interface's simple name, so log lines are tagged NxgFacilityInfoService rather
         * than the Impl class.
         */
        private val TAG = NxgFacilityInfoService::class.simpleName
    }

    override suspend fun getFacilityInfoDataV2(userId: Int, facilityId: Int): Result<NxgFacilityInfoV2> {
        // Placeholders are replaced by the decimal ids. For example, user 7 and facility 12 give
        // /fcs/v2.0/resources/user/7/nxg/facility/12/info.
        val endpoint: String =
            "/fcs/v2.0/resources/user/{UserId}/nxg/facility/{FacilityId}/info"
                .replace("{UserId}", userId.toString())
                .replace("{FacilityId}", facilityId.toString())

        // Only the path, the parser function and the string resource id are supplied here. How the
        // Result is built from them is up to the helper.
        return evoRestClientKotlinHelper.get(
                endpoint,
                ::getNxgFacilityInfoV2ResultFuns,
                R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION)
    }

    /**
     * Parses with a freshly created Gson rather than the injected gson field.
     */
    private fun getNxgFacilityInfoV2ResultFuns(responseString: String) : NxgFacilityInfoV2 =
        Gson().fromJson(responseString, NxgFacilityInfoV2::class.java)

    override fun getFacilityInfoData(
        userId: Int,
        facilityId: Int,
        callback: NxgGetFacilityInfoCallback
    ) {
        // The request runs only after the login flow yields an access token. onLoginError ends the
        // call with onInvalidCredentials.
        loginFlowService.loginUser(object : LoginFlowService.LoginFlowServiceCallback {
            override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
                executeGetFacilityInfo(accessToken, userId, facilityId, callback)
            }

            override fun onLoginError() {
                callback.onInvalidCredentials()
            }
        })
    }

    private fun executeGetFacilityInfo(
        accessToken: String,
        userId: Int,
        facilityId: Int,
        callback: NxgGetFacilityInfoCallback
    ) {

        // The token is sent as a Bearer Authorization header, which is the only header added.
        val headers: Array<Header> =
            arrayOf(BasicHeader("Authorization", "Bearer $accessToken"))

        val httpResponseHandler = object : TextHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?
            ) {
                // A null or empty body makes Gson return null, so the callback receives null data.
                // A malformed body throws, and the exception is turned into the generic localised
                // message instead of escaping the handler.
                try {
                    val facilityInfo =
                        gson.fromJson(responseString, NxgFacilityInfo::class.java)
                    callback.onFacilityInfoDataRetrieved(facilityInfo)
                } catch (e: Exception) {
                    Log.e(TAG, "Exception occured", e)
                    callback.onFacilityInfoDataError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                // The error text is chosen in order: the body's message field, otherwise the
                // generic localised string. For example, {"message":"Not allowed"} yields "Not
                // allowed". A non-JSON page fails parsing and yields the generic string.
                if (!responseString.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseString)
                        if (jsonResponse.has("message")) {
                            callback.onFacilityInfoDataError(jsonResponse.getString("message"))
                        } else {
                            callback.onFacilityInfoDataError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Exception occurred", e)
                        callback.onFacilityInfoDataError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                    }
                } else {
                    callback.onFacilityInfoDataError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                }
            }
        }

        // Uses the same placeholder substitution as the V2 path, but targets the v1.0 endpoint
        // through the static EvoRestClient.
        EvoRestClient.get(
            mContext,
            "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/info"
                .replace("{UserId}", userId.toString())
                .replace("{FacilityId}", facilityId.toString()),
            headers,
            null,
            httpResponseHandler
        )
    }
}
