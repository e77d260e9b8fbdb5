/*
 * Renders the same localized COMMON___CANCEL string as CancelButtonText does, as Text within a
 * RowScope such as Button content.
 */
package at.calbedor.connect.compose.accessRights

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.calbedor.connect.R

@Composable
fun RowScope.CancelButtonTextAlt() {
    Text(text = stringResource(R.string.COMMON___CANCEL))
}
