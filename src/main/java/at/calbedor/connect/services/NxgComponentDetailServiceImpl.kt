/*
 * Loads NXG component details from the REST backend for a user and facility. Each request first
 * obtains a token through LoginFlowService. Then execute builds the endpoint, sends a GET with a
 * bearer header and parses the JSON with Gson into NxgComponentDetail. The callback variant is the
 * base: the suspend variant wraps it and turns callback outcomes into a value or an exception, and
 * loadAllComponents calls the suspend variant for each ID, skipping failures.
 */
package at.calbedor.connect.services

import android.content.Context
import android.util.Log
import at.calbedor.connect.InvalidCredentialsException
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.services.interfaces.LoginFlowService
import com.google.gson.Gson
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NxgComponentDetailServiceImpl(
    private val mContext: Context,
    private val gson: Gson,
    private val loginFlowService: LoginFlowService
) : NxgComponentDetailService {

    /**
     * @inheritDoc
     */
    override fun loadComponent(userId: Int, facilityId: Int, componentId: Int, useAll: Boolean, callback: NxgComponentDetailCallback) {
        loginFlowService.loginUser(object : LoginFlowService.LoginFlowServiceCallback {
            override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
                execute(accessToken, userId, facilityId, componentId, useAll, callback)
            }

            override fun onLoginError() {
                // Any login failure is reported as invalid credentials, never as onError.
                callback.onInvalidCredentials()
            }
        })
    }

    /**
     * @inheritDoc
     */
    override suspend fun loadComponent(userId: Int, facilityId: Int, componentId: Int, useAll: Boolean): NxgComponentDetail {
        // Suspends until one callback method fires; InvalidCredentialsException marks a login
        // failure and IOException marks a request or parsing failure.
        return suspendCoroutine { continuation ->
            loadComponent(userId, facilityId, componentId, useAll, object : NxgComponentDetailCallback {
                override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {
                    continuation.resume(componentDetails)
                }

                override fun onInvalidCredentials() {
                    continuation.resumeWithException(InvalidCredentialsException())
                }

                override fun onError() {
                    continuation.resumeWithException(IOException("Unexpected error"))
                }
            }
            )
        }
    }

    /**
     * @inheritDoc
     */
    override suspend fun loadAllComponents(
        userId: Int, facilityId: Int, componentIds: List<Int>, useAll: Boolean
    ): List<NxgComponentDetail> {
        return coroutineScope {
            val componentDetails = ArrayList<NxgComponentDetail>()

            // Components load one at a time in list order, since each loadComponent call suspends
            // before the next one starts.
            val job = launch {
                for (i in componentIds.indices) {
                    try {
                        val componentDetail = loadComponent(userId, facilityId, componentIds[i], useAll)
                        // A failed component is left out, so the result can be shorter than
                        // componentIds; for IDs [3, 4, 5] with 4 failing, it holds the details of
                        // 3 and 5.
                        componentDetails.add(componentDetail)
                    } catch (e: Exception) {
                        // we catch the exception (and do not abort everything), do not add the component to the list instead
                        Log.e(LOG_TAG, "Error while retrieving component, capacity: " + componentDetails.size, e)
                    }
                }
            }

            // Waits for the loop so the list is complete before it is returned.
            job.join()
            componentDetails
        }
    }

    /**
     * performs the API call
     */
    private fun execute(accessToken: String, userId: Int, facilityId: Int, componentId: Int, useAll: Boolean, callback: NxgComponentDetailCallback) {
        val headers = arrayOf<Header>(
            BasicHeader("Authorization", "Bearer $accessToken")
        )

        var endpoint: String

        if (useAll) {
            // The all variant differs from the app variant only in this path segment.
            endpoint = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/all/component/{ComponentId}"
        } else {
            endpoint = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/app/component/{ComponentId}"
        }

        // Placeholders are filled with decimal IDs: userId 5, facilityId 7 and componentId 9 with
        // useAll give /fcs/v1.0/resources/user/5/nxg/facility/7/all/component/9.
        endpoint = endpoint.replace("{UserId}", userId.toString()).replace("{FacilityId}", facilityId.toString()).replace("{ComponentId}", componentId.toString())

        EvoRestClient.get(mContext, endpoint, headers, null, object : TextHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
                try {
                    val componentDetails = gson.fromJson<NxgComponentDetail>(responseString, NxgComponentDetail::class.java)

                    // A null parse result makes the non-null assertion throw, and the catch turns
                    // that into onError, just like malformed JSON.
                    callback.onComponentDetailsLoaded(componentDetails!!)
                } catch (e: Exception) {
                    callback.onError()
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                // Every HTTP failure, whatever its status code, goes to onError rather than
                // onInvalidCredentials.
                callback.onError()
            }
        })
    }

    companion object {
        private val LOG_TAG: String? = NxgComponentDetailServiceImpl::class.simpleName
    }
}
