/*
 * Builds a Compose screen that lists the people holding access to a facility, grouped into one
 * section per access category, and lets the user add people, remove people and toggle message
 * permissions. AccessRightsScreen asks the view model for its headers and renders a SectionHeader
 * and a RoleSection for each one. Entries are routed to a section by matching their accessLevel
 * string against accessLevel(header.role). Each add or delete dialog is shown by a remembered
 * MutableState<Boolean> owned by its section. Every change goes through the view model, and the
 * dialogs close by setting that flag to false.
 */
package at.calbedor.connect.compose.accessRights

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import at.calbedor.connect.R
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.UserRole
import at.calbedor.connect.ui.theme.colorGrayBackground
import at.calbedor.connect.ui.theme.colorPrimary
import java.util.UUID

/**
 * Shows the caller's list if it is non-empty and otherwise the users observed from the view model.
 * A close button is added only in tablet layouts, and it calls onClose.
 */
@Composable
fun AccessRightsScreen( model: AccessRightsScreenViewModel = AccessRightsScreenViewModel(UserRole.FACILITY_MANAGER, 1150), list: List<FacilityAccess> = listOf(), isTablet: Boolean, onClose: () -> Unit) {

    // Asks the view model to load the access rights before any section is built, so the observed
    // user list can be filled in.
    model.loadAccessRights()

    AppCompatTheme {
        // The whole screen scrolls vertically inside one Box. Sections keep their natural height
        // instead of being squeezed into the viewport.
        Box(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Starts with an empty list until the LiveData emits, so the first frame shows the
            // empty-section texts.
            val users by model.user.observeAsState(listOf())
            // the passed list takes precedence over the observed users
            val localList = list.ifEmpty { users }

            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                // Each header gives one section. Entries are kept when their accessLevel equals
                // the string for the header's role, for example a FACILITY_MANAGER header keeps
                // entries whose accessLevel is "FACILITY_MANAGER".
                model.getHeaders().forEach { header ->
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                        SectionHeader(model, header)
                        RoleSection(model, header, localList.filter { it.accessLevel == accessLevel(header.role) })
                    }
                }

                if (isTablet) {
                    // Only rendered when isTablet is true. On other layouts the screen has no
                    // close control of its own.
                    Button(onClick = { onClose() }, modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                        .padding(top = 16.dp)) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
}

@Composable
private fun RoleSection(model: AccessRightsScreenViewModel, header: AccessCategory, list: List<FacilityAccess>) {
    // Passes straight through to SectionEntry with the same model, header and filtered list.
    SectionEntry(model, header, list)
}

@Composable
private fun SectionEntry(model: AccessRightsScreenViewModel, header: AccessCategory, list: List<FacilityAccess>) {
    // The customer service category never lists people. It is reduced to one checkbox that is
    // ticked when any entry in its filtered list has accessLevel "CUSTOMER_SERVICE".
    if (header.role == UserRole.CUSTOMER_SERVICE) {
        CustomerServiceSection(viewModel = model, isChecked = list.any { it.accessLevel == "CUSTOMER_SERVICE" })
    } else {
        if (list.isEmpty()) {
            // An empty list shows a role-specific "none found" text. Every role other than
            // facility manager and account manager falls back to the installer text.
            val text = when (header.role) {
                UserRole.FACILITY_MANAGER -> {
                    stringResource(id = R.string.no_facility_managers_found)
                }

                UserRole.ACCOUNT_MANAGER -> {
                    stringResource(id = R.string.no_account_managers_found)
                }

                else -> {
                    stringResource(id = R.string.no_installer_found)
                }
            }

            Text(text = text, modifier = Modifier.padding(horizontal = 20.dp))
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                // Entries are stacked with 20dp spacing. A divider goes between entries, with none
                // after the last one.
                list.forEach { access ->
                    SectionContent(viewModel = model, header = header, rolePermission = access)
                    if (access != list.last()) {
                        TabRowDefaults.Divider()
                    }
                }
            }
        }
    }
}

@Composable
private fun CustomerServiceSection(viewModel: AccessRightsScreenViewModel, isChecked: Boolean) {
    Row(
        modifier = Modifier
            .padding(bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off minimum interactive size enforcement drops the extra touch-target padding
        // Material adds around the checkbox, so it lines up with its label.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The callback ignores the value it is given and sends the inverse of the current
            // state. The box changes only after the view model updates the list that feeds
            // isChecked.
            Checkbox(
                checked = isChecked,
                onCheckedChange = { viewModel.setCustomerServiceEnabled(!isChecked) },
                modifier = Modifier.padding(start = 20.dp, end = 10.dp)
            )
        }
        Text(text = stringResource(id = R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___CHECKBOX_LABEL_ALLOW_CS))
    }
}

@Composable
private fun SectionHeader(model: AccessRightsScreenViewModel, header: AccessCategory) {
    // Draws a 40dp grey bar holding the category title on the left and, when allowed, an add
    // button on the right.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(colorGrayBackground)
        .height(40.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Remembered per header, so each section controls its own add dialog.
        val showAddDialog = remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(header.title()))

            // The view model decides per role whether the current user may add people to this
            // category.
            if (model.showAddAccessButton(header.role)) {
                TextButton(onClick = { showAddDialog.value = true }) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        }

        if (showAddDialog.value) {
            // The same MutableState is passed to the dialog, so closing the dialog from inside it
            // hides it here too. Because the dialog leaves the composition when hidden, its
            // remembered input is discarded and starts fresh on the next open.
            AccessRightsAddDialog(
                viewModel = model,
                userRole = header.role,
                openDialog = showAddDialog,
            )
        }
    }
}

@Composable
private fun SectionContent(
    viewModel: AccessRightsScreenViewModel,
    header: AccessCategory,
    rolePermission: FacilityAccess
) {
    // Remembered per entry, so each person has an independent delete confirmation.
    val showDeleteDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                // Shows the full name as first name and surname joined by one space. The contact
                // values appear underneath, one per line.
                Text(text = rolePermission.firstname + " " + rolePermission.surname)
                Text(
                    text = contactInfosString(rolePermission),
                    modifier = Modifier.padding(bottom = 35.dp)
                )
            }

            // checkboxCanBeChecked controls two things for this role: whether the delete button is
            // shown, and whether the allow-messages flag is editable.
            if (viewModel.checkboxCanBeChecked(header.role)) {
                TextButton(onClick = {
                    showDeleteDialog.value = true
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null, tint = colorPrimary)
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without edit rights the flag is shown read-only, as a check icon when messages are
            // allowed and a close icon when they are not.
            if (!viewModel.checkboxCanBeChecked(header.role)) {
                if (rolePermission.isAllowMessages) {
                    Image(painter = painterResource(id = R.drawable.ic_check), contentDescription = "", modifier = Modifier.padding(end = 10.dp))
                } else {
                    Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = "", modifier = Modifier.padding(end = 10.dp))
                }
            } else {
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // Sends the inverse of the current flag for this user id. The channel argument
                    // is "service" for installers and "manager" for every other role.
                    Checkbox(
                        checked = rolePermission.isAllowMessages,
                        onCheckedChange = { viewModel.setAllowMessages(rolePermission.userId, if (header.role == UserRole.INSTALLATEUR) "service" else "manager", !rolePermission.isAllowMessages) },
                        modifier = Modifier.padding(end = 10.dp)
                    )
                }
            }

            Text(text = stringResource(id = R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES))
        }

        if (showDeleteDialog.value) {
            // Shown only while the per-entry flag is true. Confirming or dismissing the dialog
            // resets the flag.
            DeleteConfirmationDialog(viewModel, header.role, showDeleteDialog, rolePermission)
        }
    }
}

/**
 * Confirms removal of one person's access. It has dedicated title texts for facility managers and
 * installers, and every other role gets an empty title slot.
 */
@Composable
fun DeleteConfirmationDialog(viewModel: AccessRightsScreenViewModel, userRole: UserRole, openDialog:MutableState<Boolean>, rolePermission: FacilityAccess) {
    AlertDialog(
        onDismissRequest = {
            openDialog.value = false
        },
        title = {
            when(userRole) {
                UserRole.FACILITY_MANAGER -> Text(text = stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___FACILITY_MANAGER___TITLE_REMOVE))
                UserRole.INSTALLATEUR -> Text(text = stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___TECHNICIAN___TITLE_REMOVE))
                else -> {}
            }
        },
        text = {
            Text(stringResource(if (userRole == UserRole.FACILITY_MANAGER) R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___FACILITY_MANAGER___DESCRIPTION_REMOVE else R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___TECHNICIAN___DESCRIPTION_REMOVE, rolePermission.firstname + " " + rolePermission.surname))
        },
        confirmButton = {
            Button(
                onClick = {
                    viewModel.removeAccess(rolePermission.userId, userRole)
                    openDialog.value = false
                }) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    openDialog.value = false
                }) {
                Text(stringResource(R.string.cancel_dialog))
            }
        }
    )
}

/**
 * Collects an email address and an allow-messages choice, then hands both, together with the role
 * and the open flag, to the view model.
 */
@Composable
private fun AccessRightsAddDialog(viewModel: AccessRightsScreenViewModel, userRole: UserRole, openDialog:MutableState<Boolean>) {
    // Read from the view model's StateFlow, so the error shown and the confirm button's enabled
    // state follow whatever the view model last reported.
    val error = viewModel.saveError.collectAsState().value
    val text = remember { mutableStateOf(TextFieldValue()) }
    // Message permission starts ticked for every newly added person.
    val allowMessages = remember { mutableStateOf(true) }

    AlertDialog(
        onDismissRequest = {
            openDialog.value = false
        },
        title = {
            when(userRole) {
                UserRole.FACILITY_MANAGER -> Text(text = stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___FACILITY_MANAGER___TITLE))
                UserRole.ACCOUNT_MANAGER -> Text(text = stringResource(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___TITLE))
                UserRole.INSTALLATEUR -> Text(text = stringResource(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___TECHNICIAN___TITLE))
                else -> Text(text = "")
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // In dark theme the input text uses a fixed colour, and in light theme it uses
                // gray.
                val defaultTextColor = if (isSystemInDarkTheme()) Color(0xFF969EBD) else Color.Gray
                val textFieldStyle = TextStyle(color = defaultTextColor)

                // Each edit stores the new value and then re-validates the whole text, so the
                // error state follows every keystroke.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                        viewModel.validateEmailAddress(it.text)
                    },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    textStyle = textFieldStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    decorationBox = { innerTextField -> innerTextField() },
                )

                // textfield underline
                TabRowDefaults.Divider(modifier = Modifier.padding(bottom = 14.dp))

                // An invalid address shows a localized message, and a server error shows the text
                // the error carries. When there is no error, nothing is rendered.
                when (error) {
                    is SaveError.InvalidMailAddress -> {
                        Text(text = stringResource(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID), modifier = Modifier.padding(top = 0.dp, bottom = 8.dp), color = colorPrimary, fontSize = 12.sp)
                    }
                    is SaveError.ServerError -> {
                        Text(text = error.error, modifier = Modifier.padding(top = 0.dp, bottom = 8.dp), color = colorPrimary, fontSize = 12.sp)
                    }
                    null -> {
                        // do nothing
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        Checkbox(
                            checked = allowMessages.value,
                            onCheckedChange = { allowMessages.value = !allowMessages.value },
                        )
                    }
                    Text(text = stringResource(id = R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES))
                }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    viewModel.sendEmailAddressToServer(text.value.text, allowMessages.value, userRole, openDialog)
                },
                enabled = error == null && text.value.text.isNotEmpty()
            ) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    openDialog.value = false
                }) {
                Text(stringResource(R.string.cancel_dialog))
            }
        }
    )
}

/**
 * Maps a category's role to its title string resource. Roles without a category title return 0.
 */
fun AccessCategory.title() = when (role) {
    UserRole.FACILITY_MANAGER -> R.string.FACILITY___ROLES___FACILITY_MANAGER
    UserRole.ACCOUNT_MANAGER -> R.string.FACILITY___ROLES___ACCOUNT_MANAGER
    UserRole.INSTALLATEUR -> R.string.FACILITY___ROLES___TECHNICIAN
    UserRole.CUSTOMER_SERVICE -> R.string.FACILITY___ROLES___CUSTOMER_SERVICE
    else -> 0
}

@Preview
@Composable
fun AccessRightsScreenPreview() {
    // Builds a preview with a fixed view model and three hand-made entries. The non-empty list
    // overrides the observed users.
    AccessRightsScreen(
        AccessRightsScreenViewModel(UserRole.BESITZER, 1150),
        listOf(
            facilityPermission(UserRole.ACCOUNT_MANAGER, "Beispiel", "Kontomanager", "kontomanager@company.example"),
            facilityPermission(UserRole.ACCOUNT_MANAGER, "Maria", "Muster", "maria.muster@company.example"),
            facilityPermission(UserRole.FACILITY_MANAGER, "Maria", "Muster", "maria.muster@company.example")
        ),
        false,
        {}
    )
}

/**
 * Creates a FacilityAccess with the given role and name, plus two contact entries: the mail
 * address and a random UUID string. The UUID keeps the second contact line different for every
 * entry.
 */
private fun facilityPermission(
    userRole: UserRole,
    firstName: String,
    lastName: String,
    mailAddress: String?
): FacilityAccess {
    val model = FacilityAccess()
    model.userRole = userRole.toString()
    model.firstname = firstName
    model.surname = lastName
    // ContactData is created through a FacilityAccess instance and not on its own.
    model.contactInfos = listOf(FacilityAccess().ContactData().also {
        it.value = mailAddress
    }, FacilityAccess().ContactData().also {
        it.value = UUID.randomUUID().toString()
    })

    return model
}


/**
 * Joins every contact value with a newline and adds no trailing newline. For example, values "a"
 * and "b" give "a\nb", and an empty contact list gives "".
 */
private fun contactInfosString(rolePermission: FacilityAccess): String {
    var contactInfosString = ""
    rolePermission.contactInfos.forEach {
        contactInfosString += it.value
        if (it != rolePermission.contactInfos.last()) {
            contactInfosString += "\n"
        }
    }

    return contactInfosString
}

/**
 * Turns a role into the accessLevel string used to filter entries. Installers map to "TECHNICIAN",
 * not to their enum name.
 */
private fun accessLevel(role: UserRole): String {
    // This when has no else branch, so it must name every UserRole value, and a new role needs a
    // case added here.
    return when (role) {
        UserRole.FACILITY_MANAGER -> "FACILITY_MANAGER"
        UserRole.ACCOUNT_MANAGER -> "ACCOUNT_MANAGER"
        UserRole.INSTALLATEUR -> "TECHNICIAN"
        UserRole.CUSTOMER_SERVICE -> "CUSTOMER_SERVICE"
        UserRole.BESITZER -> "OWNER"
        UserRole.GAST -> "GUEST"
        UserRole.UNKNOWN -> "UNKNOWN"
    }
}
