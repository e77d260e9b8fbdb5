/*
 * Contract for removing a facility by id, with results delivered through RemoveFacilityCallback.
 */
package at.calbedor.connect.services

interface RemoveFacilityService {
    fun removeFacility(facilityId: Int, callback: RemoveFacilityCallback)
}
