/*
 * Draws one facility display as a header row with a divider below it and one
 * NxgControlComponentUser row for each access. The header shows an icon chosen from the display's
 * type, an optional type line, the name, and the display's recognised components joined into one
 * line. Four remembered booleans drive a three-dot dropdown menu and three dialogs. Picking a menu
 * item closes the menu and opens the matching dialog. Confirming a dialog passes its result to the
 * caller's callback and then hides the dialog, while cancelling only hides it. A preview builds a
 * sample display with four components and two accesses.
 */
package at.calbedor.connect.compose.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.calbedor.connect.ControlsActivity
import at.calbedor.connect.R
import at.calbedor.connect.compose.controls.dialogs.AddUserDisplayDialog
import at.calbedor.connect.compose.controls.dialogs.AddUserDisplayDialogResult
import at.calbedor.connect.compose.controls.dialogs.DeleteFacilityDisplayDialog
import at.calbedor.connect.compose.controls.dialogs.EditFacilityDisplayDialog
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.ui.theme.getMediumText
import at.calbedor.connect.ui.theme.getSmallText

/**
 * All callbacks default to no-ops and accesses defaults to an empty list, so a caller can pass
 * only what it needs, and with no accesses nothing is drawn under the divider.
 */
@Composable
fun NxgControlItem(
    facilityDisplay: FacilityDisplay,
    accesses: List<FacilityAccess> = listOf(),
    onAddUser: (FacilityDisplay, AddUserDisplayDialogResult) -> Unit = { _, _ -> },
    onEdit: (FacilityDisplay, String) -> Unit = { _, _ -> },
    onDelete: (FacilityDisplay) -> Unit = {},
    onRemoveAccess: (FacilityAccess) -> Unit = {},
    onAccessMessages: (FacilityAccess, Boolean) -> Unit = { _, _ -> }
) {
    // These flags are remembered across recompositions of this item but start false again when the
    // item leaves and re-enters composition; each dialog is composed only while its flag is true.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    var showAddDialog by remember { mutableStateOf(false) }
    var showDropdownMenu by remember { mutableStateOf(false) }

    // getType's result picks the icon: 0 gives the pot icon, 1 the button icon, and any other
    // value, including unexpected ones, falls back to the touch icon.
    val type = ControlsActivity.getType(facilityDisplay)
    val iconRes = when (type) {
        0 -> R.drawable.ic_component_pot
        1 -> R.drawable.ic_button
        else -> R.drawable.ic_touch
    }

    val context = LocalContext.current

    // The first lambda is the confirm path: it reports the display to onDelete and then hides the
    // dialog; the second only hides it, so cancelling fires no callback.
    if (showDeleteDialog) {
        DeleteFacilityDisplayDialog(facilityDisplay, {
            onDelete(facilityDisplay)
            showDeleteDialog = false
        }, {
            showDeleteDialog = false
        })
    }

    // On confirm the dialog's AddUserDisplayDialogResult is forwarded with the display to
    // onAddUser before the dialog closes.
    if (showAddDialog) {
        AddUserDisplayDialog(facilityDisplay, {
            onAddUser(facilityDisplay, it)
            showAddDialog = false
        }, {
            showAddDialog = false
        })
    }

    // On confirm the dialog's string result is forwarded with the display to onEdit; cancel closes
    // it without calling onEdit.
    if (showEditDialog) {
        EditFacilityDisplayDialog(facilityDisplay, {
            onEdit(facilityDisplay, it)
            showEditDialog = false
        }, {
            showEditDialog = false
        })
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorGrayBackground))
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "content description"
                )
            }
            // weight(1f) gives the text column all width left over after the icon and menu button,
            // so the button stays at the right edge however long the text is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The type line appears only when displayType is non-null and displayNumber is not
                // 0; the preview uses number 123 and type "BOILER_CONTROL_UNIT", so it shows
                // there.
                if (facilityDisplay.displayType != null && facilityDisplay.displayNumber != 0){
                    val displayType = ControlsActivity.getDisplayType(context, facilityDisplay)
                    Text(
                        text = displayType,
                        style = getMediumText(MaterialTheme.typography).copy(fontWeight = FontWeight.Bold)
                    )
                }
                // If displayNameValueItem or its value is null, the name line is empty.
                Text(
                    text = facilityDisplay.displayNameValueItem?.value?.toString() ?: "",
                    style = getMediumText(MaterialTheme.typography).copy(fontWeight = FontWeight.Bold)
                )
                // This line is empty when the display has no components or none of them is
                // recognised.
                Text(
                    text = getComponentInformation(facilityDisplay),
                    style = getSmallText(MaterialTheme.typography)
                )
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The test tag lets UI tests find the button; the add and edit items are tagged
                // too, but the delete item has none.
                IconButton(
                    modifier = Modifier.testTag("menu"),
                    onClick = { showDropdownMenu = true }
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = "")
                }

                // Tapping outside the open menu calls onDismissRequest, which clears the flag and
                // closes it.
                DropdownMenu(
                    expanded = showDropdownMenu,
                    onDismissRequest = { showDropdownMenu = false }
                ) {
                    // Each item clears the menu flag before raising its dialog flag, so the menu
                    // is closed while a dialog is open.
                    DropdownMenuItem(
                        modifier = Modifier.testTag("add"),
                        onClick = {
                            showDropdownMenu = false
                            showAddDialog = true
                        }
                    ) {
                        Text("Freigabe hinzufügen")
                    }
                    DropdownMenuItem(
                        modifier = Modifier.testTag("edit"),
                        onClick = {
                            showDropdownMenu = false
                            showEditDialog = true
                        }
                    ) {
                        Text("Bearbeiten")
                    }
                    DropdownMenuItem(
                        onClick = {
                            showDropdownMenu = false
                            showDeleteDialog = true
                        }
                    ) {
                        Text("Löschen")
                    }
                }
            }
        }
        // A 1 dp full-width strip in the divider colour separates the header from the access rows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.colorDivider))
        )
        // Every access row gets the same two callbacks, and each callback is given the access it
        // acts on.
        for (access in accesses) {
            NxgControlComponentUser(access, onRemoveAccess, onAccessMessages)
        }
    }
}

/**
 * Finds the first NxgComponentType entry whose type string equals the component's type; if no
 * entry matches, the result is UNKNOWN.
 */
private fun getParsedNxgType(facilityComponent: FacilityDisplay.FacilityComponent): NxgComponentType {
    return try {
        NxgComponentType.entries.find { it.type == facilityComponent.type } ?: NxgComponentType.UNKNOWN
    } catch (e: IllegalArgumentException) {
        NxgComponentType.UNKNOWN
    }
}


/**
 * Builds "displayName (defaultName)" for each recognised component, joined with ", ". The index
 * counts positions in the filtered list, so the first recognised component gets no leading comma
 * even when an unknown one came before it. Two recognised components A and B with default names a
 * and b give "A (a), B (b)"; a null component list gives "".
 */
private fun getComponentInformation(facilityDisplay: FacilityDisplay): String {
    val sb = StringBuilder()

    facilityDisplay.components?.filter { getParsedNxgType(it) != NxgComponentType.UNKNOWN }?.forEachIndexed { i, component ->
        if (i == 0) {
            sb.append(component.displayName + " (" + component.defaultName + ")")
        } else {
            sb.append(", ${component.displayName} (${component.defaultName})")
        }
    }

    return sb.toString()
}

@Preview
@Composable
fun NxgControlItemPreview() {
    // Only the display's fields are set; everything else keeps the FacilityDisplay defaults.
    val display = FacilityDisplay()

    display.displayName = "Test123"
    display.displayType = "BOILER_CONTROL_UNIT"
    display.displayNumber = 123
    display.displayId = 456
    display.displaySubType = "TOUCH"
    display.generation = FacilityDisplay.GenerationType.GEN_NXG

    // The fourth component's type "UnknownType" is left out of the component line if no
    // NxgComponentType entry has that type string.
    display.components = listOf(
        display.FacilityComponent().apply {
            componentId = "1"
            componentNumber = 1
            displayName = "Test Component 1"
            standardName = "StandardName"
            defaultName = "defaultName"
            type = "BOILER"
        },
        display.FacilityComponent().apply {
            componentId = "2"
            componentNumber = 2
            displayName = "Test Component 2"
            standardName = "StandardName"
            defaultName = "defaultName"
            type = "HEATING_CIRCUIT"
        },
        display.FacilityComponent().apply {
            componentId = "3"
            componentNumber = 3
            displayName = "Test Component 3"
            standardName = "StandardName"
            defaultName = "defaultName"
            type = "AUTONOMOUS_CONSUMER"
        },
        display.FacilityComponent().apply {
            componentId = "4"
            componentNumber = 4
            displayName = "Test Component 4"
            standardName = "StandardName"
            defaultName = "defaultName"
            type = "UnknownType"
        }
    )

    // The two accesses differ only in allowMessages, which is set to true on the second.
    val accesses = listOf(
        FacilityAccess().apply {
            firstname = "Jane"
            surname = "Doe"
            contactInfos = listOf(
                this.ContactData().apply {
                    type = "EMAIL"
                    value = "jane.doe@mail.example"
                    publish = true
                },
                this.ContactData().apply {
                    type = "PHONE"
                    value = "0000 000 0000000"
                    publish = true
                }
            )
        },
        FacilityAccess().apply {
            firstname = "Jane"
            surname = "Doe"
            allowMessages = true
            contactInfos = listOf(
                this.ContactData().apply {
                    type = "EMAIL"
                    value = "jane.doe@mail.example"
                    publish = true
                },
                this.ContactData().apply {
                    type = "PHONE"
                    value = "0000 000 0000000"
                    publish = true
                }
            )
        }
    )

    // Only the display and accesses are passed, so the no-op defaults leave the menu and dialogs
    // working in the preview without changing any data.
    NxgControlItem(display, accesses)
}
