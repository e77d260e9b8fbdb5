/*
 * Draws a chart legend as a two-column grid of colored entries, one per chart input parameter.
 * ToggleableLegend adds an info hint row and passes a click handler, so each entry can be tapped.
 * NonToggleableLegend passes no handler, so its entries get no click action. Both delegate to the
 * private Legend. Legend gives each parameter a color by its chart type, taking it from a counter
 * per type that starts at the index the caller supplies.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.calbedor.shared.models.ChartTemplateInputParam

@Composable
fun ToggleableLegend(
    modifier: Modifier = Modifier,
    title : String = "",
    params : List<ChartTemplateInputParam> = listOf(),
    barChartIndex: Int = 0,
    lineChartIndex: Int = 0,
    areaBlockChartIndex: Int = 0,
    onItemClick: (ChartTemplateInputParam) -> Unit = {},
) {
    Column(
        modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Hint text shown beside the gray info icon.
            val description = "Zum Ein- und Ausblenden auf den Bereich klicken"
            val legendItemTextStyle = TextStyle(fontSize = 12.sp)
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp),
                tint = Color.Gray
            )
            Text(
                text = description,
                color = Color.Gray,
                style = legendItemTextStyle
            )
        }
            // onItemClick is always non-null here, so Legend builds a click lambda for every
            // entry.
            Legend(
                modifier,
                title,
                params,
                barChartIndex,
                lineChartIndex,
                areaBlockChartIndex,
                onItemClick
            )

    }
}

/**
 * No onItemClick is forwarded, so Legend's null default applies and LegendItem receives a null
 * onClick for every entry.
 */
@Composable
fun NonToggleableLegend(
    modifier: Modifier = Modifier,
    title : String = "",
    barChartIndex: Int = 0,
    lineChartIndex: Int = 0,
    areaBlockChartIndex: Int = 0,
    params : List<ChartTemplateInputParam> = listOf(),
) {
    Column(
        modifier
            .background(Color.White)
            .padding(16.dp)
    ) {
        Legend(
            modifier,
            title,
            params,
            barChartIndex,
            lineChartIndex,
            areaBlockChartIndex
        )
    }
}


/**
 * Lays out params in pairs, in list order; each pair fills one full-width row and each item takes
 * half of it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Legend(
    modifier: Modifier = Modifier,
    title : String = "",
    params : List<ChartTemplateInputParam> = listOf(),
    barChartIndex: Int = 0,
    lineChartIndex: Int = 0,
    areaBlockChartIndex: Int = 0,
    onItemClick: ((ChartTemplateInputParam) -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A blank or whitespace-only title skips both the title text and its 8dp spacer.
        if (!title.isBlank()) {
            Text(
                text = title,
                style = TextStyle(fontSize = 14.sp)
            )
            Spacer(Modifier.height(8.dp))
        }

        // These counters are reset to the start indices on every recomposition. They advance in
        // display order, first item then second. With barChartIndex = 1 and a bar list of five
        // colors, three bar params get indices 1, 2 and 3. A sixth would reach 6 % 5 = 1 and wrap
        // around.
        var barChartColorIndex = barChartIndex
        var lineChartColorIndex = lineChartIndex
        var areaBlockChartColorIndex = areaBlockChartIndex

        // Each child Row fills the maximum width, so every pair lands on its own line despite the
        // unlimited items per row.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // An odd-sized list leaves a last chunk of one item, so second is null there and a
            // spacer takes its place.
            params.chunked(2).forEach { rowItems ->

                // safely read up to two items (could be null)
                val first = rowItems.getOrNull(0)
                val second = rowItems.getOrNull(1)

                // row occupies full width; each item gets equal weight (50%) within the row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // First item (or empty spacer with weight to keep layout)
                    if (first != null) {
                        // "line-chart" and "area-line-chart" share one counter, so mixed line and
                        // area-line params step through a single color sequence. Unmatched types
                        // use a fixed fallback and advance no counter.
                        val firstColor = when (first.chartType) {
                            "bar-chart" -> ChartColors.barChartColorsList[barChartColorIndex++ % ChartColors.barChartColorsList.size]
                            "line-chart", "area-line-chart" -> ChartColors.lineChartColorsList[lineChartColorIndex++ % ChartColors.lineChartColorsList.size]
                            "area-block-chart" -> ChartColors.barChartColorsList[areaBlockChartColorIndex++ % ChartColors.plotBarColorsList.size]
                            else -> "000000"
                        }
                        // The chosen value gets a "#" prefix before Android's parseColor, which
                        // throws IllegalArgumentException for a string it cannot parse.
                        LegendItem(
                            modifier = Modifier.weight(1f),
                            text = first.displayName ?: "",
                            color = Color(android.graphics.Color.parseColor("#$firstColor")),
                            isActive = first.enabled,
                            onClick = if (onItemClick != null) {
                                // Keyed on the handler and the param, so the same lambda object is
                                // reused across recompositions until either of them changes.
                                remember(onItemClick, first) { { onItemClick(first) } }
                            } else {
                                null
                            }
                        )
                    } else {
                        // empty spacer to respect 50% width
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // Second item (or empty spacer)
                    if (second != null) {
                        // Same selection as for the first item. It continues the counters that the
                        // first item may just have advanced.
                        val secondColor = when (second.chartType) {
                            "bar-chart" -> ChartColors.barChartColorsList[barChartColorIndex++ % ChartColors.barChartColorsList.size]
                            "line-chart", "area-line-chart" -> ChartColors.lineChartColorsList[lineChartColorIndex++ % ChartColors.lineChartColorsList.size]
                            "area-block-chart" -> ChartColors.barChartColorsList[areaBlockChartColorIndex++ % ChartColors.plotBarColorsList.size]
                            else -> "000000"
                        }
                        LegendItem(
                            modifier = Modifier.weight(1f),
                            text = second.displayName ?: "",
                            color = Color(android.graphics.Color.parseColor("#$secondColor")),
                            isActive = second.enabled,
                            onClick = if (onItemClick != null) {
                                remember(onItemClick, second) { { onItemClick(second) } }
                            } else {
                                null
                            }
                        )
                    } else {
                        // Keeps a lone first item at half width instead of stretching it across
                        // the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
/**
 * Preview with three params and default start indices of 0. The bar param takes bar color 0. The
 * line and area-line params take line colors 0 and 1. "Param 3" sits alone on the second row.
 */
@Preview
@Composable
fun ToggleableLegendPreview() {
    ToggleableLegend(
        title = "Toggleable Legend",
        params = listOf(
            ChartTemplateInputParam(
                "bar-chart",
                displayName = "Param 1"
            ),
            ChartTemplateInputParam(
                "line-chart",
                displayName = "Param 2"
            ),ChartTemplateInputParam(
                "area-line-chart",
                displayName = "Param 3"
            )
        )
    )
}
