/*
 * Declares two forms of the update status query for a correlation id. One reports through
 * NxgUpdateStatusCallback, and the other suspends and returns the response directly.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse

interface NxgGetUpdateStatusService {
    fun getUpdateStatus(userId: Int, facilityId: Int, correlationId: String, callback: NxgUpdateStatusCallback)
    suspend fun getUpdateStatus(userId: Int, facilityId: Int, correlationId: String): NxgGetUpdateStatusResponse
}
