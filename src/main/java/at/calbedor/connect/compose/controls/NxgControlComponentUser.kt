/*
 * Renders one facility access entry as a card showing the person's name, email and phone, an
 * allow-messages checkbox and a delete icon that asks for confirmation. Nothing from the access
 * object is copied into local state. Each recomposition reads the object again, and user actions
 * are only reported through the onDelete and onAllowMessagesChanged callbacks. The checkbox
 * therefore changes only once the caller updates the object and recomposes. The only state held
 * here is whether the delete dialog is open, and a preview builds a sample access with one email
 * and one phone contact entry.
 */
package at.calbedor.connect.compose.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.calbedor.connect.ControlsActivity
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.R

/**
 * Both callbacks default to no-ops, so a caller passing only the access, like the preview, gets a
 * card whose checkbox and confirm button do nothing.
 */
@Composable
fun NxgControlComponentUser(
    facilityAccess: FacilityAccess,
    onDelete: (FacilityAccess) -> Unit = {},
    onAllowMessagesChanged: (FacilityAccess, Boolean) -> Unit = { _, _ -> }
) {
    // Starts false and is set true only by the delete icon; remember keeps it across
    // recompositions so the dialog stays open while the list redraws.
    var showDeleteDialog by remember { mutableStateOf(false) }
    if (showDeleteDialog) {
        // Tapping outside, pressing back and Cancel all just clear the flag; only the confirm
        // button reaches onDelete.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                Button(
                    modifier = Modifier.semantics {
                        // This semantic label is the only identifier on the confirm button, so it
                        // is what a test or accessibility service can match on; the cancel button
                        // has none.
                        contentDescription = "confirm"
                    },
                    onClick = {
                        onDelete(facilityAccess)
                    },
                    content = {
                        Text(text = stringResource(R.string.LBL_BUTTON_ACCESS))
                    }
                )
            },
            dismissButton = {
                Button(
                    onClick = {
                        showDeleteDialog = false
                    },
                    content = {
                        Text(text = stringResource(R.string.LBL_BUTTON_CANCEL))
                    }
                )
            },
            title = {
                Text(
                    text = stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE_USER___TITLE)
                )
            },
            text = {
                Text(
                    text = stringResource(
                        R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE_USER___DESCRIPTION_TEXT,
                        facilityAccess.fullName
                    )
                )
            },
            shape = RoundedCornerShape(8.dp)
        )
    }
    Column(
        modifier = Modifier.background(colorResource(R.color.colorAccent))
    ) {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
        ) {
            // Weight 1 lets the text column take all width left over, keeping the delete icon at
            // the row's end at its own size.
            Column(
                modifier = Modifier.weight(weight = 1F)
            ) {
                Text(text = facilityAccess.fullName)
                // A contact entry of type EMAIL is preferred; if the lookup returns an empty or
                // whitespace-only string, the plain email field is shown instead.
                val email =
                    ControlsActivity.getContactInfoFromContactInformation(
                        facilityAccess,
                        "EMAIL"
                    ).ifBlank { facilityAccess.email }
                Text(text = email)
                // Unlike the email, the phone has no fallback, so a blank lookup result leaves an
                // empty line.
                val phone = ControlsActivity.getContactInfoFromContactInformation(
                    facilityAccess,
                    "PHONE"
                )
                Text(text = phone)
                // Paired with indication = null, this makes the whole checkbox row tappable
                // without a ripple effect.
                val interactionSource = remember { MutableInteractionSource() }
                // Tapping the row toggles the allow-messages flag
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onAllowMessagesChanged(facilityAccess, !facilityAccess.isAllowMessages)
                            }
                        )
                        .padding(
                            bottom = 16.dp,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With onCheckedChange null the checkbox takes no input itself and only
                    // mirrors isAllowMessages. Taps land on the row: for a value of false, a tap
                    // calls onAllowMessagesChanged(access, true), and the box stays unchecked
                    // until the caller changes the value.
                    Checkbox(
                        checked = facilityAccess.isAllowMessages,
                        onCheckedChange = null,
                        modifier = Modifier.testTag("allowNotifCheck")
                    )
                    Text(
                        text = stringResource(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
            // The icon only opens the confirmation dialog; it never deletes directly.
            IconButton(
                modifier = Modifier.testTag("deleteIconButton"),
                onClick = { showDeleteDialog = true },
                content = {
                    Icon(Icons.Outlined.Delete,null, tint = Color.White)
                }
            )
        }
        // Draws a 1 dp full-width line under each entry, in the divider colour, separating stacked
        // cards.
        Box(
            modifier = Modifier
                .height(height = 1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.colorDivider))
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun NxgControlComponentUserPreview() {
    // A default access with a name is enough for the card; isAllowMessages is left as constructed,
    // so the checkbox shows its default.
    val access = FacilityAccess()
    access.firstname = "Erika"
    access.surname = "Beispiel"
    // The types EMAIL and PHONE match the keys looked up in the card, so both contact lines render
    // with these values rather than falling back.
    access.contactInfos = listOf(
        access.ContactData().apply {
            type = "EMAIL"
            value = "erika.beispiel@mail.example"
            setPublish(true)
        },
        access.ContactData().apply {
            type = "PHONE"
            value = "0043 000 0000000"
            setPublish(true)
        }
    )
    NxgControlComponentUser(access)
}
