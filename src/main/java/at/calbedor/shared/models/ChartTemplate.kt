/*
 * Describes a chart template; every field is optional and defaults to null, so partially filled
 * data still builds an instance.
 */
package at.calbedor.shared.models

data class ChartTemplate(
    val chartId: Int? = null,
    val chartType: String? = null,
    val title: String? = null,
    val name: String? = null,
    val description: String? = null,
    val inputParams: List<ChartTemplateInputParam>? = null,
    val timeInterval: List<String>? = null,
    val startingDate: String? = null,
    val resolutions: Map<String, ChartTemplateResolution>? = null,
    val permissions: List<String>? = null,
    val mobile: Boolean? = null,
    val parameterGroupings: List<ParameterGrouping>? = null
) {
    /**
     * A null title becomes an empty string; descriptionToDisplay does the same for description.
     */
    val titleToDisplay: String
        get() = title ?: ""

    val descriptionToDisplay: String
        get() = description ?: ""
}
