/*
 * Shows a confirmation dialog before a facility display is removed. The dialog deletes nothing
 * itself and only forwards the user's choice. The confirm button calls onConfirm, while the cancel
 * button and any dismiss request, such as tapping outside, call onDismiss. The caller must stop
 * showing the dialog in both callbacks.
 */
package at.calbedor.connect.compose.controls.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.calbedor.connect.R
import at.calbedor.connect.model.FacilityDisplay

/**
 *
 * This composable is responsible for showing an alert dialog asking the user whether to delete the [FacilityDisplay]
 *
 * @param facilityDisplay: which should be deleted.
 * @param onConfirm: action on confirm.
 * @param onDismiss: action on dismiss.
 *
 */
@Composable
fun DeleteFacilityDisplayDialog(facilityDisplay: FacilityDisplay,
                                onConfirm: () -> Unit,
                                onDismiss: () -> Unit) {
    // This 8 dp corner radius matches the one used by EditFacilityDisplayDialog.
    val shape = RoundedCornerShape(8.dp)

    // The message inserts displayName into its string resource, and a null name becomes an empty
    // string so the text still renders. The title is only a decorative trash icon, so it has no
    // content description.
    AlertDialog(
        onDismissRequest = {onDismiss()},
        confirmButton = {
            Button(onClick = onConfirm) {
                Text(stringResource(R.string.FACILITY___FACILITY_LIST___DIALOGS___DELETE_COMPONENT___CONFIRM_BUTTON))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(stringResource(R.string.FACILITY___FACILITY_LIST___DIALOGS___DELETE_COMPONENT___CANCEL_BUTTON))
            }
        },
        title = {
            Icon(
                painterResource(id = R.drawable.trash),
                contentDescription = null)
        },
        text = {
            Text(
                stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE___DESCRIPTION_TEXT,
                facilityDisplay.displayName ?: "")
            )
        },
        shape = shape
    )
}
