/*
 * Draws one legend entry: a coloured marker and a 12sp label side by side inside a 150dp white
 * box. A non-null onClick makes the box clickable and also swaps the square marker for a thin line
 * marker. When isActive is false, both marker and label turn gray, whatever colour was passed in.
 * The four previews cover each combination of clickable and active.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
fun LegendItem(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Black,
    isActive: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The click handler is added only when onClick is non-null, and it sits before padding, so
    // taps anywhere in the padded box register, not just on the content.
    Box(
        modifier = modifier
            .width(150.dp)
            .background(Color.White)
            .let { m -> if (onClick != null) m.clickable { onClick() } else m }
            .padding(horizontal = 4.dp, vertical = 8.dp)
    ) {
        // Clickable items use a line marker, non-clickable ones a square marker.
        if (onClick != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Line marker, 16dp wide and 2dp tall, drawn gray instead of the given colour when
                // inactive.
                Box(
                    modifier =
                    Modifier
                        .height(2.dp)
                        .width(16.dp)
                        .background(if (isActive) color else Color.Gray)
                )

                Spacer(Modifier.width(8.dp))

                Text(
                    text = text,
                    style = TextStyle(color = if (isActive) Color.Black else Color.Gray, fontSize = 12.sp)
                )
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Square 16dp marker for non-clickable entries, with the same gray fallback when
                // inactive.
                Box(modifier = Modifier.size(16.dp).background(if (isActive) color else Color.Gray))

                Spacer(Modifier.width(8.dp))

                Text(
                    text = text,
                    style = TextStyle(color = if (isActive) Color.Black else Color.Gray, fontSize = 12.sp)
                )
            }
        }
    }
}

@Composable
@Preview
fun LegendItemPreview() {
    // Active clickable entry; an empty lambda is enough to select the line marker.
    LegendItem(text = "Test", color = Color.Red, onClick = {})
}

@Composable
@Preview
fun DisabledLegendItemPreview() {
    // Inactive clickable entry: the line marker and label both render gray.
    LegendItem(text = "Test", color = Color.Red, isActive = false, onClick = {})
}

@Composable
@Preview
fun NonClickableLegendItemPreview() {
    LegendItem(text = "Test", color = Color.Red)
}

@Composable
@Preview
fun DisabledNonClickableLegendItemPreview() {
    LegendItem(text = "Test", color = Color.Red, isActive = false)
}
