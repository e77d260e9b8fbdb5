/*
 * Shows the ic_delete drawable tinted black, callable only within a RowScope such as Row content.
 */
package at.calbedor.connect.compose.accessRights

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import at.calbedor.connect.R

@Composable
fun RowScope.DeleteIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_delete),
        contentDescription = "",
        colorFilter = ColorFilter.tint(Color.Black)
    )
}
