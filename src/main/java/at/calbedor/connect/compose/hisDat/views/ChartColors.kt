/*
 * Holds the chart palettes as hex color strings without a leading hash. The line, bar and plot-bar
 * lists each hold seven entries, and the footer list holds four.
 */
package at.calbedor.connect.compose.hisDat.views

object ChartColors {
    val lineChartColorsList: ArrayList<String> = arrayListOf(
        "4f3980",
        "3280ac",
        "3FAC99",
        "9DDB3E",
        "FFF044",
        "FFC638",
        "81388C"
    )

    val barChartColorsList: ArrayList<String> = arrayListOf(
        "9588B3", "3280AC", "84B3CD", "8CCDC2", "FFF68F", "FFDD88", "B388BA"
    )

    /**
     * Each entry is the lineChartColorsList entry at the same index with "30" appended, so the two
     * lists line up by index.
     */
    val plotBarColorsList: ArrayList<String> = arrayListOf(
        "4f398030", "3280ac30", "3FAC9930", "9DDB3E30", "FFF04430", "FFC63830", "81388C30"
    )

    val footerChartList: ArrayList<String> = arrayListOf(
        "AB000088",
        "AB420088",
        "AB830088",
        "91AB0088"
    )
}
