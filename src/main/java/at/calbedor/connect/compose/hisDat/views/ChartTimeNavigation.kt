/*
 * Draws a row with a back arrow, a centered title and a forward arrow for stepping between chart
 * periods. The arrows hold no state themselves. Each one reports index minus or plus one through
 * onDateChange. The caller must pass the new index back in, or every later tap counts from the old
 * value.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ChartTimeNavigation(
    modifier: Modifier = Modifier,
    titleString: String,
    index: Int,
    hidePrevious: Boolean,
    hideNext: Boolean,
    onDateChange: (Int) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // hidePrevious only sets alpha to 0f. The button keeps its 40 dp slot, so the title does
        // not shift, and a tap still calls onDateChange(index - 1).
        IconButton(
            onClick = { onDateChange(index - 1) },
            modifier = Modifier
                .size(40.dp)
                .alpha(if (hidePrevious) 0f else 1f)
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "scalable arrow")
        }
        // This spacer and the one after the text have equal weight, so they split the leftover
        // width evenly and keep the title centered between the buttons.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = titleString,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.weight(1f))
        // Mirrors the back button. With index 1, a tap reports 2, and hideNext likewise only fades
        // the button out.
        IconButton(
            onClick = { onDateChange(index + 1) },
            modifier = Modifier
                .size(40.dp)
                .alpha(if (hideNext) 0f else 1f)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "scalable arrow"
            )
        }
    }
}

@Preview
@Composable
fun ChartTimeNavigationPreview() {
    // Shows the layout with the back arrow invisible and the forward arrow visible.
    ChartTimeNavigation(
        titleString = "Sept. 2019 - Aug. 2020",
        index = 1,
        hidePrevious = true,
        hideNext = false,
        onDateChange = {}
    )
}
