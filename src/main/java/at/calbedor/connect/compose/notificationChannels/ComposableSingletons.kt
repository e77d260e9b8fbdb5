/*
 * Holds prebuilt composable lambdas for the notification channel screen: a close label, a single
 * channel row and a full channel list filled with sample entries. Because they are properties of
 * an object, each lambda is created once and reused wherever it is referenced. The second and
 * third lambdas call NotificationChannelsRow and NotificationChannelsContent with fixed data and
 * callbacks that do nothing.
 */
package at.calbedor.connect.compose.notificationChannels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.calbedor.connect.R

/**
 * The properties are initialized together the first time the object is accessed.
 */
object ComposableSingletons {
    /**
     * The RowScope receiver lets this be passed to a content slot that lays its children out in a
     * row, such as a button's. It shows only the localized close text.
     */
    val lambda1: @Composable() (RowScope.() -> Unit) = @Composable {
        Text(text = stringResource(id = R.string.COMMON___CLOSE))
    }

    /**
     * Shows one row with isFirstItem and isLastItem both true, which is the case of a list that
     * holds a single row.
     */
    val lambda2: @Composable() () -> Unit = @Composable {
        // The trailing lambda is empty, so whatever the row reports is dropped. The entry is fixed
        // at id 0 and inactive.
        NotificationChannelsRow(
            NotificationChannelModel(
                id = 0,
                icon = R.drawable.ic_monitor_cellphone,
                title = "user@mail.example",
                isActive = false
            ),
            isFirstItem = true,
            isLastItem = true
        ) { }
    }

    /**
     * Builds the full content with twenty channels: an opening group of five, where the second
     * entry uses ic_mobile, then three groups of five using ic_phone. In each group only the fifth
     * entry, a phone channel, is active.
     */
    val lambda3: @Composable() () -> Unit = @Composable {
        // Every entry has id 0, so ids here cannot tell entries apart. The flags are
        // showNotification false, showAlert true and showWarning true, and both callbacks discard
        // their arguments.
        NotificationChannelsContent(
            notificationChannels = listOf(
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@mail.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_mobile,
                    title = "+43 000 00000000",
                    isActive = false
                ),
            NotificationChannelModel(
                id = 0,
                icon = R.drawable.ic_monitor_cellphone,
                title = "Notification",
                isActive = false
            ),
            NotificationChannelModel(
                id = 0,
                icon = R.drawable.ic_email,
                title = "user@company.example",
                isActive = false
            ),
            NotificationChannelModel(
                id = 0,
                icon = R.drawable.ic_phone,
                title = "+430000000000",
                isActive = true
            ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@mail.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+43 000 00000000",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_monitor_cellphone,
                    title = "Notification",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@company.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+430000000000",
                    isActive = true
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@mail.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+43 000 00000000",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_monitor_cellphone,
                    title = "Notification",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@company.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+430000000000",
                    isActive = true
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@mail.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+43 000 00000000",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_monitor_cellphone,
                    title = "Notification",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_email,
                    title = "user@company.example",
                    isActive = false
                ),
                NotificationChannelModel(
                    id = 0,
                    icon = R.drawable.ic_phone,
                    title = "+430000000000",
                    isActive = true
            )
            ),
            showNotification = false,
            showAlert = true,
            showWarning = true,
            onNotificationChannelCheckedChange = { _, _ -> },
            onCloseClick = { }
        )
    }
}
