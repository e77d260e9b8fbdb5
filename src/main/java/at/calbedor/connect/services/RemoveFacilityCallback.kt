/*
 * Outcomes of a facility removal: a login failure, or failure or success with a message.
 */
package at.calbedor.connect.services

interface RemoveFacilityCallback {
    fun onInvalidCredentials()
    fun onRemoveFacilityFailed(response: String?)
    fun onRemoveFacilitySuccess(response: String?)
}
