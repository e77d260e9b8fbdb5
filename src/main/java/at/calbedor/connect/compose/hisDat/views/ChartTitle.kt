/*
 * Shows a fixed, centered, semibold heading across the full width. The text is hardcoded, so every
 * caller gets the same words.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

@Composable
fun ChartTitle(modifier: Modifier = Modifier) {
    Text(
        text = "Highchart Demo",
        modifier = modifier
            .fillMaxWidth(),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun ChartTitlePreview() {
    ChartTitle()
}
