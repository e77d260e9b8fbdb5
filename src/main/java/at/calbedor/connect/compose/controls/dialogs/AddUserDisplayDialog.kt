/*
 * Shows an alert dialog that collects an email address and an allow-messages flag for a facility
 * display and hands both back to the caller. The two values live in remembered Compose state that
 * the text field and checkbox update. On every recomposition the current text is checked with
 * FormUtils.isValidEmail, and the confirm button is enabled only while that returns true.
 * Confirming passes an AddUserDisplayDialogResult to onConfirm, while cancelling or dismissing
 * calls onDismiss. The dialog never closes itself, so the caller hides it by no longer composing
 * it.
 */
package at.calbedor.connect.compose.controls.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.UUID

import at.calbedor.connect.R
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.model.CalbedorDeviceType
import at.calbedor.connect.ui.theme.CalbedorTheme
import at.calbedor.connect.ui.theme.smallText
import at.calbedor.connect.utils.FormUtils

/**
 * AddUserDisplayDialog composable shows a dialog to add a user display via email address.
 */
@Composable
fun AddUserDisplayDialog(facilityDisplay: FacilityDisplay,
                         onConfirm: (AddUserDisplayDialogResult) -> Unit,
                         onDismiss: () -> Unit
) {
    // Starts checked, so confirming without touching the checkbox sends allowMessages = true;
    // remember keeps it across recompositions but it resets when the dialog leaves composition.
    var allowMessages by remember { mutableStateOf(true) }
    // Held as a TextFieldValue, which carries text plus selection, so the cursor survives edits;
    // only its text is validated and returned, and it starts empty, which keeps confirm disabled
    // at first.
    var inputValue by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // The title replaces the "{Description}" placeholder with the display name, or with an empty
    // string when displayName is null; back presses and taps outside go to onDismiss just like the
    // cancel button.
    AlertDialog(
        shape = RoundedCornerShape(8.dp),
        onDismissRequest = { onDismiss() },
        confirmButton = {
            val containsEmail = FormUtils.isValidEmail(inputValue.text)

            Button(
                onClick = {
                    onConfirm(AddUserDisplayDialogResult(inputValue.text, allowMessages))
                },
                modifier = Modifier.testTag("save"),
                enabled = containsEmail) { Text(text = stringResource(id = R.string.create)) }
        },
        dismissButton = {
            Button(
                onClick = onDismiss) { Text(text = stringResource(id = R.string.cancel)) }
        },
        title = { Text(text = stringResource(id = R.string.create_display_access_title).replace("{Description}", facilityDisplay.displayName ?: "")) },
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End) {

                // Hint about mandatory fields, drawn in the small style recoloured gray.
                Text(
                    text = stringResource(id = R.string.REGISTER___MANDATORY_FIELDS),
                    style = MaterialTheme.typography.smallText.copy(color = colorResource(id = R.color.colorGray))
                )

                Spacer(modifier = Modifier
                    .padding(top = 8.dp))

                // Every edit is stored in inputValue, which recomposes the dialog and re-runs the
                // email check that gates the confirm button.
                TextField(value = inputValue,
                    onValueChange = { inputValue = it },
                    modifier = Modifier.testTag("emailField"),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email),
                    maxLines = 1,
                    placeholder = { Text(text = "user@mail.example") })

                // Fills the width and arranges from the start, so the checkbox and its label sit
                // at the left even though the column aligns its children to the end.
                Row(modifier = Modifier
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Toggling only changes local state, and the value is read when confirm is
                    // pressed.
                    Checkbox(checked = allowMessages, onCheckedChange = { allowMessages = it })
                    Text(text=stringResource(id = R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES), style = MaterialTheme.typography.smallText)
                }
            }
        })
}

@Preview
@Composable
private fun AddUserDisplayDialogPreview() {
    CalbedorTheme {
        // Builds a sample display with an id, device type and serial number but no displayName, so
        // the title shows the model's default name through the null fallback.
        AddUserDisplayDialog(facilityDisplay = FacilityDisplay().apply {
            id = UUID.randomUUID()
            deviceType = CalbedorDeviceType.CDC
            deviceSerialNumber = "1234"
        }, onConfirm = {}, onDismiss = {})
    }
}
