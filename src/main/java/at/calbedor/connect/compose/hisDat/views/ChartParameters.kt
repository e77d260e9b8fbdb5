/*
 * Groups a chart's from, to and granularity as unchecked strings.
 */
package at.calbedor.connect.compose.hisDat.views

data class ChartParameters(
    val from: String,
    val to: String,
    val granularity: String,
)
