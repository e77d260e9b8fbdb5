/*
 * Plain data holder pairing a title with a chart type string, without a serialization annotation.
 */
package at.calbedor.shared.models

data class ParameterGrouping(
    val title: String,
    val chartType: String
)
