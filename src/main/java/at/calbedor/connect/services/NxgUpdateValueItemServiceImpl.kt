/*
 * Sends changed NXG value items to the server as an authenticated PUT and reports the outcome
 * through NxgUpdateValueItemCallback. Each call first goes through LoginFlowService.loginUser.
 * Only when that yields an access token does execute build and send the request; a login error
 * goes straight to onInvalidCredentials. The single-item method wraps its item in a one-element
 * list, so both entry points share one path. The request body is a JSON array of type, value and
 * id entries. A successful response is parsed into NxgUpdateValueItemResponse, and a failure is
 * mapped to a localized error message.
 */
package at.calbedor.connect.services

import android.content.Context
import android.util.Log

import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgUpdateValueItemRequest
import at.calbedor.connect.model.nxg.NxgUpdateValueItemResponse
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.services.interfaces.LoginFlowService

import com.google.gson.Gson
import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader

class NxgUpdateValueItemServiceImpl(
    private val mContext: Context,
    private val gson: Gson,
    private val loginFlowService: LoginFlowService
) : NxgUpdateValueItemService {

    override fun updateValueItem(
        userId: Int,
        facilityId: Int,
        valueItem: NxgValueItem,
        callback: NxgUpdateValueItemCallback
    ) {
        updateValueItems(userId, facilityId, listOf(valueItem), callback)
    }

    override fun updateValueItems(
        userId: Int,
        facilityId: Int,
        valueItems: List<NxgValueItem>,
        callback: NxgUpdateValueItemCallback
    ) {
        // The request is built only inside the login callback, so nothing is sent until a token is
        // valid or a fresh login has finished.
        loginFlowService.loginUser(object : LoginFlowService.LoginFlowServiceCallback {
            override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
                execute(accessToken, userId, facilityId, valueItems, callback)
            }

            override fun onLoginError() {
                callback.onInvalidCredentials()
            }
        })
    }

    private fun execute(
        accessToken: String,
        userId: Int,
        facilityId: Int,
        valueItems: List<NxgValueItem>,
        callback: NxgUpdateValueItemCallback
    ) {
        // Only type, value and id are copied into each request object, so any other fields of
        // NxgValueItem are not sent.
        val updateValueItems = valueItems.map {
            NxgUpdateValueItemRequest(
                type = it.type,
                value = it.value,
                id = it.id
            )
        }
        var jsonBody = ""
        try {
            jsonBody = gson.toJson(updateValueItems)
        } catch (e: Exception) {
            Log.e("NxgUpdateValueItemService", "Error while parsing json: ", e)
            callback.onError(e)
        }

        val headers = arrayOf(
            BasicHeader("Authorization", "Bearer $accessToken")
        )

        // The placeholders are filled by plain string replacement, for example userId 5 and
        // facilityId 12 give /fcs/v1.0/resources/user/5/facility/nxg/12/value.
        val url = "/fcs/v1.0/resources/user/{UserId}/facility/nxg/{FacilityId}/value"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())

        EvoRestClient.put(mContext, url, headers, jsonBody, object : TextHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?
            ) {
                val response =
                    gson.fromJson(responseString, NxgUpdateValueItemResponse::class.java)
                callback.onValueItemUpdated(response!!)
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                Log.e(LOG_TAG, "Error while updating value item: ", throwable)
                // A 404 is reported as the facility being offline, and any other failure status
                // gets the generic set-parameter message. The callback receives only that string,
                // never the status code or the throwable.
                if (statusCode == 404) {
                    callback.onValueItemError(mContext.getString(R.string.msg_error_facility_offline))
                } else {
                    callback.onValueItemError(mContext.getString(R.string.msg_error_set_param))
                }
            }
        })
    }

    companion object {
        private val LOG_TAG = NxgUpdateValueItemService::class.simpleName
    }
}
