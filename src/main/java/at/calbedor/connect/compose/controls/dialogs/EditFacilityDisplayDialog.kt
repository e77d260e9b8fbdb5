/*
 * Shows a dialog where the user edits a facility display's name in a single text field and hands
 * the typed text back to the caller. The field is seeded once from the display's display-name
 * value item and then kept in remembered Compose state, which each keystroke replaces. Save passes
 * the current text to onConfirm, while cancel and outside dismissal call onDismiss. Closing the
 * dialog is left to the caller.
 */
package at.calbedor.connect.compose.controls.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.calbedor.connect.R
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.ui.theme.CalbedorTheme

/**
 *
 * This composable is responsible for showing an alert dialog with an input field to edit the [FacilityDisplay] name.
 *
 * @param facilityDisplay: which should be edited.
 * @param onConfirm: action on save.
 * @param onDismiss: action on dismiss.
 *
 */
@Composable
fun EditFacilityDisplayDialog(
    facilityDisplay: FacilityDisplay,
    onConfirm: (displayName: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Because remember has no key, the initial text is read from facilityDisplay only when the
    // dialog first enters composition. Later changes to facilityDisplay do not reset what the user
    // has typed.
    val valueDelegate = remember {
        // If the display-name item or its value is null, the field starts empty.
        mutableStateOf(
            TextFieldValue(
                facilityDisplay.getDisplayNameValueItem()?.value?.toString() ?: ""
            )
        )
    }
    // The property delegate routes reads and writes through the MutableState, so each edit
    // triggers recomposition of the field.
    var inputValue by valueDelegate

    val shape = RoundedCornerShape(8.dp)

    // Save sends inputValue.text exactly as typed, with no trimming or empty check. An empty field
    // therefore reaches onConfirm as an empty string.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                modifier = Modifier.testTag("save"),
                onClick = { onConfirm(inputValue.text) }
            ) {
                Text(stringResource(R.string.FACILITY___FACILITY_LIST___DIALOGS___EDIT_COMPONENT___CONFIRM_BUTTON))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(stringResource(R.string.FACILITY___FACILITY_LIST___DIALOGS___EDIT_COMPONENT___CANCEL_BUTTON))
            }
        },

        title = { Text(stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___REGISTER_DISPLAY_INFO) ) },
        text = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Keeping a TextFieldValue rather than a plain String preserves cursor and
                // selection across edits. The test tags on this field and on the save button let
                // UI tests locate them.
                TextField(
                    modifier = Modifier.testTag("componentNameField"),
                    value = inputValue,
                    onValueChange = { inputValue = it },
                    placeholder = {Text(stringResource(R.string.FACILITY___FACILITY_LIST___DIALOGS___EDIT_COMPONENT___ADD_NAME_HINT))},
                    maxLines = 1
                )
            }
        },
        shape = shape,
    )
}

/**
 * Renders the dialog in the IDE preview inside the app theme, using no-op callbacks and a sample
 * display.
 */
@Preview
@Composable
private fun EditFacilityDisplayDialogPreview() {
    CalbedorTheme {
        EditFacilityDisplayDialog(
            facilityDisplay = FacilityDisplay().apply {
                displayName = "D"
                deviceSerialNumber = "serial"
            },
            onConfirm = {},
            onDismiss = {}
        )
    }
}
