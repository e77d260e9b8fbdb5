/*
 * Bundles a chart time range, resolution and named input parameters into one immutable request
 * value.
 */
package at.calbedor.shared.models

data class ChartDetailRequest(
    val from: String,
    val to: String,
    val resolution: ChartTemplateResolution,
    val parameters: Map<String, ChartTemplateInputParam>
) {
    companion object {
        /**
         * Takes parameters before resolution, unlike the constructor, and reorders them when
         * building.
         */
        fun create(
            from: String,
            to: String,
            parameters: Map<String, ChartTemplateInputParam>,
            resolution: ChartTemplateResolution
        ): ChartDetailRequest {
            return ChartDetailRequest(from, to, resolution, parameters)
        }
    }
}
