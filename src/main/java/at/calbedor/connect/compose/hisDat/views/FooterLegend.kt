/*
 * Renders a white, full-width legend with an optional title followed by one row for each pair of
 * names. Each row is split into two equal-weight halves. Both entries take colours from
 * ChartColors.footerChartList by their running position and convert them with colorFromHex.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FooterLegend(
    title: String,
    namePairs: List<Pair<String, String?>>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank or empty title skips both the text and its 8 dp gap, so the first row sits at
        // the top.
        if (title.isNotBlank()) {
            Text(title, style = TextStyle(fontSize = 14.sp))
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The index counts rows. In the preview, row index 3 ("Seventh" to null) takes colour 6
        // for its left entry and has no right entry.
        namePairs.forEachIndexed { index, (left, right) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Colours follow the entry position: row 1 uses entries 2 and 3, so each entry
                // gets its own colour. An empty list makes the modulo throw;
                // longer lists of rows wrap round.
                val leftLegendColor =
                    colorFromHex(ChartColors.footerChartList[(index * 2) % ChartColors.footerChartList.size])

                LegendItem(
                    modifier = Modifier.weight(1f),
                    text = left,
                    color = leftLegendColor,
                )

                // A null right entry still reserves colour index*2+1, so the colours of the next
                // row do not shift.
                if (right != null) {
                    val rightLegendColor =
                        colorFromHex(ChartColors.footerChartList[(index * 2 + 1) % ChartColors.footerChartList.size])

                    LegendItem(
                        modifier = Modifier.weight(1f),
                        text = right,
                        color = rightLegendColor,

                        )
                } else {
                    // The weighted spacer holds the empty right half, so the left item keeps half
                    // the width instead of stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Previews four pairs whose last right entry is null, so the empty-half branch is rendered.
 */
@Preview
@Composable
fun FooterLegendPreview() {
    FooterLegend(
        title = "Legend",
        namePairs = listOf(
            "First" to "Second",
            "Third" to "Fourth",
            "Fifth" to "Sixth",
            "Seventh" to null
        )
    )
}
