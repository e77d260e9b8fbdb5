/*
 * Polls an update's status as a flow of results, given a retry delay and a retry limit, and
 * supports cancellation.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse
import kotlinx.coroutines.flow.Flow

interface NxgUpdateValueItemPoller {
    fun poll(
        userId: Int,
        facilityId: Int,
        correlationId: String,
        delay: Long,
        maxRetries: Long
    ): Flow<Result<NxgGetUpdateStatusResponse>>

    suspend fun cancel()
}
