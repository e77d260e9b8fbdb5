/*
 * Pairs a timestamp span with an optional number or string.
 */
package at.calbedor.connect.compose.hisDat.views

internal data class PlotArea(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val numericValue: Double?,
    val stringValue: String?,
)
