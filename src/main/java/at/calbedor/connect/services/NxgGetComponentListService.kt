/*
 * Declares a callback-based load of one facility's component list for a user.
 */
package at.calbedor.connect.services

interface NxgGetComponentListService {
    fun loadComponents(userId: Int, facilityId: Int, callback: NxgGetComponentListCallback)
}
