/*
 * Repeatedly requests the update status through the suspend service and emits results into a flow
 * on the given dispatcher. Error and duplicate statuses become failures that carry the response
 * code, and finished becomes a success. Other statuses emit nothing.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse
import at.calbedor.connect.model.nxg.NxgUpdateStatus
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.isActive

class NxgUpdateValueItemPollerImpl(
    private val nxgGetUpdateStatusService: NxgGetUpdateStatusService,
    private val dispatcher: CoroutineDispatcher
) : NxgUpdateValueItemPoller {
    override fun poll(
        userId: Int,
        facilityId: Int,
        correlationId: String,
        delay: Long,
        maxRetries: Long
    ): Flow<Result<NxgGetUpdateStatusResponse>> = channelFlow {
        if (!currentCoroutineContext().isActive)
            return@channelFlow

        var nxgUpdateStatusResponse =
            nxgGetUpdateStatusService.getUpdateStatus(userId, facilityId, correlationId)
        // Requests follow one another with no pause, and the loop stops only once the coroutine is
        // no longer active, for example after the collector cancels.
        while (true) {
            when (nxgUpdateStatusResponse.status) {
                NxgUpdateStatus.ERROR_VALUE_UPDATE,
                NxgUpdateStatus.DUPLICATE_UPDATE -> send(Result.failure(IOException(nxgUpdateStatusResponse.code)))

                NxgUpdateStatus.FINISHED -> {
                    send(Result.success(nxgUpdateStatusResponse))
                }

                else -> {}
            }

            if (!currentCoroutineContext().isActive)
                break

            nxgUpdateStatusResponse =
                nxgGetUpdateStatusService.getUpdateStatus(userId, facilityId, correlationId)
        }

    }
        .retryWhen { _, i ->
            delay(delay)
            // After a thrown exception the flow waits delay ms, then retries while the zero-based
            // attempt index is at most maxRetries. With maxRetries 2, attempts 0, 1 and 2 retry,
            // and the fourth failure reaches catch as a failure result.
            i <= maxRetries
        }
        .catch { emit(Result.failure(it)) }
        .flowOn(dispatcher)

    /**
     * Cancels the context of the coroutine that calls this function.
     */
    override suspend fun cancel() = coroutineContext.cancel()
}
