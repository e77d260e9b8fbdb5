package at.calbedor.connect.compose.controls.dialogs

/**
 * Data class for the incoming result of AddUserDisplayDialog.
 *
 * @property email The email address.
 * @property allowMessages Option to enable messages for the new user or not.
 */
data class AddUserDisplayDialogResult(val email: String, val allowMessages: Boolean)
