/*
 * Fetches the update status for a facility and correlation id, either through a callback or as a
 * suspend function. The callback path checks for a valid login token, then runs the network
 * request inside runBlocking and reports one outcome. The suspend overload wraps that path in
 * suspendCoroutine, so the error callback becomes a thrown exception.
 */
package at.calbedor.connect.services

import at.calbedor.connect.http.API
import at.calbedor.connect.http.NetworkResponse
import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse
import at.calbedor.connect.services.interfaces.LoginFlowService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NxgGetUpdateStatusServiceImpl(private val loginFlowService: LoginFlowService) :
    NxgGetUpdateStatusService {
    override fun getUpdateStatus(
        userId: Int,
        facilityId: Int,
        correlationId: String,
        callback: NxgUpdateStatusCallback
    ) {
        // A null token fails at once, without any network request.
        when (loginFlowService.getTokenIfValid()) {
            null -> callback.onUpdateStatusError(Throwable("User not logged in"))
            else -> execute(facilityId, correlationId, callback)
        }
    }

    /**
     * Because execute invokes the callback before it returns, the continuation is resumed
     * synchronously inside this block.
     */
    override suspend fun getUpdateStatus(
        userId: Int,
        facilityId: Int,
        correlationId: String
    ): NxgGetUpdateStatusResponse = suspendCoroutine { continuation ->
        getUpdateStatus(userId, facilityId, correlationId, object : NxgUpdateStatusCallback {
            override fun onUpdateStatusReceived(response: NxgGetUpdateStatusResponse) {
                continuation.resume(response)
            }

            override fun onUpdateStatusError(throwable: Throwable) {
                continuation.resumeWithException(throwable)
            }
        })
    }

    private fun execute(
        facilityId: Int,
        correlationId: String,
        callback: NxgUpdateStatusCallback
    ) {
        val retrofitService = API.retrofitService
        // Blocks the calling thread until the request and the callback have finished.
        runBlocking {
            try {
                // Each NetworkResponse variant maps to one callback, and API and unknown errors
                // are rewrapped as IOException.
                when (val response = retrofitService.getNxgUpdateStatus(facilityId, correlationId)) {
                    is NetworkResponse.ApiError -> callback.onUpdateStatusError(
                        IOException((response.body as Error).message)
                    )
                    is NetworkResponse.NetworkError -> callback.onUpdateStatusError(response.error)
                    is NetworkResponse.Success -> callback.onUpdateStatusReceived(response.body)
                    is NetworkResponse.UnknownError -> callback.onUpdateStatusError(
                        IOException(
                            response.error
                        )
                    )
                }
            } catch (e: Throwable) {
                // Exceptions from the request, including a failed cast of the error body, also
                // reach the error callback.
                callback.onUpdateStatusError(e)
            }
        }
    }
}
