/*
 * Facility header data whose four fields may each be null.
 */
package at.calbedor.connect.http.models.responses

data class FacilityHeader(
    val facilityName: String?,
    val allowMessages: Boolean?,
    val equipmentNumber: String?,
    val roles: List<String>?,
)
