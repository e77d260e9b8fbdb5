/*
 * Pairs a nullable integer value with a unit; both must be passed.
 */
package at.calbedor.shared.models

data class ChartTemplateResolution(
    val value: Int?,
    var unit: String?
)
