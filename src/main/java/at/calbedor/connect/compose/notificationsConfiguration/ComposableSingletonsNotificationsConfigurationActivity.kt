package at.calbedor.connect.compose.notificationsConfiguration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import at.calbedor.connect.R

/**
 * Content of the "Save" button.
 *
 * Displays a `Text` composable with the string resource "COMMON___SAVE".
 */
internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.COMMON___SAVE))
}
