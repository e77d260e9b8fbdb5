/*
 * Contact entry with publish flag and ids of assigned facilities.
 */
package at.calbedor.connect.http.models.responses

data class ContactData(
    val id: Int,
    val type: String,
    val value: String?,
    val publish: Boolean,
    val assignedFacilities: List<Int>,
)
