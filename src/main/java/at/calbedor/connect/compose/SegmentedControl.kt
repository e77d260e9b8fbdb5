/*
 * Draws a horizontal row of outlined buttons, one per item, that acts as a single-choice selector.
 * The selected index lives in local remembered state, seeded from initialIndex, and each click
 * updates it and then reports it through onItemSelection. The first and last buttons round only
 * their outer corners and middle buttons stay square. The selected button is filled with color,
 * shows white text and is drawn above its neighbours.
 */
package at.calbedor.connect.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * onItemSelection fires on every click, including a click on the item that is already selected.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    items: List<String>,
    initialIndex: Int = 0,
    cornerRadius: Int = 10,
    color: Color,
    onItemSelection: (selectedItemIndex: Int) -> Unit
) {
    // remember has no key, so initialIndex is read only on first composition, and a later change
    // to it does not move the selection.
    val selectedIndex = remember { mutableIntStateOf(initialIndex) }
    Row(modifier = modifier) {
        // Every button gets weight 1f, so the items split the row width equally.
        items.forEachIndexed { index, item ->
            OutlinedButton(
                modifier = when (index) {
                    0 -> {
                        Modifier
                            .weight(1f)
                            .offset(0.dp, 0.dp)
                            .zIndex(if (selectedIndex.intValue != index) 0f else 1f)
                    }
                    else -> {
                        // Shifting button index left by index dp makes neighbouring 1dp borders
                        // overlap into one line, e.g. index 2 moves by -2dp. The zIndex of 1 keeps
                        // the selected button's border on top of that overlap.
                        Modifier
                            .weight(1f)
                            .offset((-index).dp, 0.dp)
                            .zIndex(if (selectedIndex.intValue != index) 0f else 1f)
                    }
                },
                onClick = {
                    selectedIndex.intValue = index
                    onItemSelection(selectedIndex.intValue)
                },
                shape = when (index) {
                    // left outer button
                    0 -> {
                        // The corner values are percentages of the shape size, not dp, so the
                        // default 10 means 10%. The 0 branch is matched first, so a single item
                        // gets rounded corners only on its start side.
                        RoundedCornerShape(
                            topStartPercent = cornerRadius,
                            topEndPercent = 0,
                            bottomStartPercent = cornerRadius,
                            bottomEndPercent = 0
                        )
                    }
                    // right outer button
                    items.size - 1 -> {
                        // The last button mirrors the first, rounding only its end corners.
                        RoundedCornerShape(
                            topStartPercent = 0,
                            topEndPercent = cornerRadius,
                            bottomStartPercent = 0,
                            bottomEndPercent = cornerRadius
                        )
                    }
                    // middle button
                    else -> {
                        RoundedCornerShape(
                            topStartPercent = 0,
                            topEndPercent = 0,
                            bottomStartPercent = 0,
                            bottomEndPercent = 0
                        )
                    }
                },
                border = BorderStroke(1.dp, color),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (selectedIndex.intValue == index) {
                        // selected
                        color
                    } else {
                        // not selected
                        Color.Transparent
                    }
                )
            ) {
                // Text is white on the filled selected button, and unselected text uses color at
                // 0.9 alpha.
                Text(
                    text = item,
                    color = if (selectedIndex.intValue == index) {
                        // selected
                        Color.White
                    } else {
                        // not selected
                        color.copy(alpha = 0.9f)
                    },
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
