/*
 * Groups chart templates under a component id and name, all nullable.
 */
package at.calbedor.shared.models

data class ChartTemplateResponse (
    var componentId: Int? = null,
    var displayName: String? = null,
    var chartTemplates: List<ChartTemplate>? = null,
)
