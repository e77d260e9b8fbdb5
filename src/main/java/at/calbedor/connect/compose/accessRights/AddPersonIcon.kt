/*
 * Shows the ic_person_add drawable as an Image, callable only inside a RowScope such as Row
 * content.
 */
package at.calbedor.connect.compose.accessRights

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import at.calbedor.connect.R

@Composable
fun RowScope.AddPersonIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_person_add),
        contentDescription = "content description"
    )
}
