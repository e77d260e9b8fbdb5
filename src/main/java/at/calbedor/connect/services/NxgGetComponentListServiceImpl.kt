/*
 * Loads a facility's component list for a user and reports the result through callbacks.
 * loadComponents first obtains an access token from LoginFlowService. execute then sends an
 * authorised GET to the v1.0 component-list endpoint, parses the JSON array with the injected Gson
 * and drops components of type UNKNOWN. A login failure maps to onInvalidCredentials. Every HTTP
 * or parsing failure maps to onError, with no details.
 */
package at.calbedor.connect.services

import android.content.Context

import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.services.interfaces.LoginFlowService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader

import java.lang.reflect.Type

class NxgGetComponentListServiceImpl(private val mContext: Context,
                                     private val gson: Gson,
                                     private val loginFlowService: LoginFlowService
): NxgGetComponentListService {

    override fun loadComponents(
        userId: Int,
        facilityId: Int,
        callback: NxgGetComponentListCallback
    ) {
        // No request is made unless the login flow returns a token.
        loginFlowService.loginUser(object : LoginFlowService.LoginFlowServiceCallback {
            override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
                execute(accessToken, userId, facilityId, callback)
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
        callback: NxgGetComponentListCallback
    ) {
        val headers: Array<Header> =
            arrayOf(BasicHeader("Authorization", "Bearer $accessToken"))

        val httpResponseHandler = object : TextHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
                try {
                    // TypeToken keeps the List element type that would otherwise be erased, so
                    // Gson builds NxgBaseComponent objects instead of generic maps.
                    val listType: Type = object : TypeToken<List<NxgBaseComponent?>>() {}.type
                    val componentList = gson.fromJson<List<NxgBaseComponent>>(responseString, listType)
                    // A null or empty body makes Gson return null, so !! throws and the catch
                    // reports onError. A body of [] passes an empty list instead.
                    callback.onComponentListLoaded(componentList!!.filter { nxgBaseComponent -> nxgBaseComponent.type !== NxgComponentType.UNKNOWN })
                } catch (e: Exception) {
                    callback.onError()
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                // The status code and body are ignored, so callers cannot tell a server error from
                // a network failure.
                callback.onError()
            }
        }

        // For example, user 7 and facility 12 give
        // /fcs/v1.0/resources/user/7/nxg/facility/12/app/component-list.
        EvoRestClient
            .get(
                mContext,
                "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/app/component-list"
                    .replace("{UserId}", userId.toString())
                    .replace("{FacilityId}", facilityId.toString()),
                headers,
                null,
                httpResponseHandler
            )
    }
}
