/*
 * Holds hour, minute and weekday values together with the isWeekdayToday flag.
 */
package at.calbedor.connect.model.nxg

data class NxgPointOfTimeValue(
	var hour: Int,
	var min: Int,
	var weekday: Int,
	var isWeekdayToday: Boolean
)
