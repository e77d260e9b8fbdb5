/*
 * Lists the states the notification-channel screen can show while a change request runs.
 */
package at.calbedor.connect.compose.notificationChannels.viewModel

sealed class NotificationChannelUiState {
    data object Loading : NotificationChannelUiState()
    data object Idle : NotificationChannelUiState()
}
