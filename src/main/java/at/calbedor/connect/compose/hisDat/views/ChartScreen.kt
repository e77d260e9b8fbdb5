/*
 * Names the chart navigation routes, and createRoute fills the placeholders in the detail route.
 */
package at.calbedor.connect.compose.hisDat.views

sealed class ChartScreen(val route: String) {
    data object ChartOverview : ChartScreen("charts/overview")
    data object ChartDetail : ChartScreen("charts/{timeIntervals}/{startingDate}/detail/{unit}") {
        /**
         * The list goes in through its toString, so [a, b] becomes "charts/[a, b]/...".
         */
        fun createRoute(timeIntervals: List<String>, startDate: String, unit: String) =
            "charts/${timeIntervals}/${startDate}/detail/${unit}"
    }
}
