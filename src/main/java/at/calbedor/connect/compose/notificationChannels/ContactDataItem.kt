/*
 * A mutable contact entry in which every field except the list of facility ids can be null.
 */
package at.calbedor.connect.compose.notificationChannels

data class ContactDataItem(
    var assignedFacilities: MutableList<Int>,
    var description: String?,
    var id: Int?,
    var publish: Boolean?,
    var type: String?,
    var value: String?
)
