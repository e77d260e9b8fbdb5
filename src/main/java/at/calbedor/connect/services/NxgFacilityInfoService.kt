/*
 * Declares two ways to load facility info for a user. One is a suspending call that returns a
 * Result, and the other reports through a callback.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgFacilityInfoV2

interface NxgFacilityInfoService {
    suspend fun getFacilityInfoDataV2(userId: Int, facilityId: Int): Result<NxgFacilityInfoV2>
    fun getFacilityInfoData(userId: Int, facilityId: Int, callback: NxgGetFacilityInfoCallback)
}
