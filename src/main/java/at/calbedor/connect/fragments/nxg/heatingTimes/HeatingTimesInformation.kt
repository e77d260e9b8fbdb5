/*
 * Value holder for facility id, name, component id and online flag, compared by value.
 */
package at.calbedor.connect.fragments.nxg.heatingTimes

data class HeatingTimesInformation(
    val facilityId: Int,
    val facilityName: String,
    val componentId: Int,
    val facilityIsOnline: Boolean
)
