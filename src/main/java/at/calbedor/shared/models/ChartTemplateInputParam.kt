/*
 * Carries a chart parameter's settings; every field has a default, so callers may pass any subset
 * by name.
 */
package at.calbedor.shared.models

/**
 * Every field except enabled defaults to null; enabled defaults to true.
 */
data class ChartTemplateInputParam(
    var chartType: String? = null,
    var name: String? = null,
    val view: String? = null,
    var displayName: String? = null,
    var parameterId: String? = null,
    val valueAggregation: String? = null,
    val summaryAggregations: List<String>? = null,
    val timeIntervalExclusions: List<String>? = null,
    var resolution: ChartTemplateResolution? = null,
    val queryType: String? = null,
    val resultType: String? = null,
    var unit: String? = null,
    var valueMappings: Map<Int, String>? = null,
    val enabled: Boolean = true,
)
