/*
 * Renders the localized COMMON___CANCEL string as Text, callable from any RowScope such as a
 * Button's content lambda.
 */
package at.calbedor.connect.compose.accessRights

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.calbedor.connect.R

@Composable
fun RowScope.CancelButtonText() {
    Text(text = stringResource(R.string.COMMON___CANCEL))
}
