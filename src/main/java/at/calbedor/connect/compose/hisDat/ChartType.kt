package at.calbedor.connect.compose.hisDat

enum class ChartType(val rawValue: String) {
    /// Variant for bar charts.
    BAR_CHART("bar-chart"),

    /// Variant for line charts.
    LINE_CHART("line-chart"),

    /// Variant for area block charts.
    AREA_BLOCK_CHART("area-block-chart"),

    /// Variant for area line charts.
    AREA_LINE_CHART("area-line-chart");

    companion object {
        /**
         * Matches rawValue, not the enum name: "BAR-CHART" gives BAR_CHART, while "BAR_CHART"
         * gives null.
         */
        fun byNameIgnoreCaseOrNull(input: String): ChartType? {
            entries.firstOrNull { it.rawValue.equals(input, ignoreCase = true) }
                ?.let { return it }
            return null
        }
    }
}
