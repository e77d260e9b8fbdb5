/*
 * Holds one plot point: timestamp, active flag, and optional value forms.
 */
package at.calbedor.connect.compose.hisDat.views

data class PlotValue(
    val timestamp: Long,
    val isActive: Boolean,
    val numericValue: Double?,
    val stringValue: String?
)
