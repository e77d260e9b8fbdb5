/*
 * Shows the notification-channel settings for one facility. The screen reads the channel list and
 * loading state from the view model. It passes plain values and a toggle callback to a stateless
 * content composable. That composable draws a description, one checkbox row per channel, a close
 * button on tablets and a spinner while loading. Ticking a row calls updateNotificationChannel
 * with the facility id and that row's channel id, and the list reflects the change only when the
 * view model's state emits again.
 */
package at.calbedor.connect.compose.notificationChannels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.calbedor.connect.R
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelUiState
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelsViewModel
import at.calbedor.connect.compose.notificationChannels.views.BoldMarkdownText
import at.calbedor.connect.ui.theme.colorDivider
import at.calbedor.connect.ui.theme.colorGray
import at.calbedor.connect.ui.theme.colorGrayBackground

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

@Composable
fun NotificationChannelsScreen(
    viewModel: NotificationChannelsViewModel,
    facilityId: Int,
    onClose: () -> Unit,
    isTablet: Boolean
) {
    // collectAsState recomposes the screen whenever the state flow emits a new list. A null value
    // is passed on as an empty list through orEmpty below.
    val channels = viewModel.state.collectAsState()
    val messagesAllowed = viewModel.messagesAllowed
    // Only the Loading state counts as loading. Every other uiState value shows the list fully
    // enabled.
    val isLoading = viewModel.uiState == NotificationChannelUiState.Loading

    // The remember key is viewModel and facilityId, so the same lambda is kept across
    // recompositions until either key changes. The lambda takes isChecked first and the channel id
    // second, matching the order used in the rows.
    val changeChecked = remember(viewModel, facilityId) {
        { isChecked: Boolean, id: Int ->
            viewModel.updateNotificationChannel(facilityId, id, isChecked)
        }
    }

    NotificationChannelsContent(
        channels = channels.value.orEmpty(),
        isLoading = isLoading,
        messagesAllowed = messagesAllowed,
        isTablet = isTablet,
        changeChecked = changeChecked,
        onClose = onClose,
    )
}

/**
 * Takes only plain values and callbacks, with no view model, so the previews below can render it
 * with sample data.
 */
@Composable
internal fun NotificationChannelsContent(
    channels: List<NotificationChannelModel>,
    isLoading: Boolean,
    messagesAllowed: Boolean,
    isTablet: Boolean,
    changeChecked: (Boolean, Int) -> Unit,
    onClose: () -> Unit
) {
    // The same messagesAllowed flag also sets the description colour and whether each checkbox is
    // enabled. When messages are not allowed, the notice text is drawn in the theme's primary
    // colour instead of grey.
    val descriptionText = if (messagesAllowed) {
        R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___DESCRIPTION
    } else {
        R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___ALLOW_MESSAGES_FALSE
    }

    AppCompatTheme {
        Box(
            Modifier
                .fillMaxHeight()
                .background(colorGrayBackground)
        ) {
            // While loading, the content is drawn at half opacity and the checkboxes are disabled.
            // The spinner below is stacked on top of it by the enclosing Box.
            Column(Modifier.alpha(if (isLoading) .5f else 1f)) {
                // makeFirstPartBold turns "Note: text" into "**Note:** text". If the string has no
                // ": ", the result starts with "**" and has no closing marker.
                BoldMarkdownText(
                    text = stringResource(descriptionText).makeFirstPartBold(),
                    modifier = Modifier
                        .background(colorGrayBackground)
                        .padding(10.dp),
                    color = if (messagesAllowed)
                        colorGray
                    else
                        MaterialTheme.colors.primary
                )

                // weight(1f) lets the list take the height left in the column, so the tablet close
                // button stays visible below it.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // No item key is given, so rows are tracked by their position in the list.
                    items(channels) {
                        NotificationChannelsRow(
                            channel = it,
                            enabled = !isLoading,
                            messagesAllowed = messagesAllowed,
                            onCheckedChange = { isChecked ->
                                changeChecked(
                                    isChecked,
                                    it.id,
                                )
                            }
                        )
                    }
                }

                // Phones get no close button here, and onClose is only reachable through this
                // button.
                if (isTablet)
                    Button(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 16.dp)
                            .padding(top = 16.dp),
                        onClick = onClose,
                    ) {
                        Text(text = stringResource(R.string.MYDETAILS_PRIVACY_CLOSE_BUTTON))
                    }
            }

            if (isLoading)
                CircularProgressIndicator(
                    Modifier.align(Alignment.Center)
                )
        }
    }
}

/**
 * Draws one channel as an icon, its title and a checkbox, followed by a 2 dp divider. The title
 * takes the free width between the icon and the checkbox.
 */
@Composable
fun NotificationChannelsRow(
    channel: NotificationChannelModel,
    enabled: Boolean,
    messagesAllowed: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    AppCompatTheme {
        Column {
            Row(
                Modifier
                    .background(Color.White)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The test tag is the drawable resource id as a string, which lets tests find the
                // icon by resource. A null contentDescription means accessibility services skip
                // the icon.
                Icon(
                    modifier = Modifier
                        .size(40.dp)
                        .padding(end = 8.dp)
                        .testTag(channel.icon.toString()),
                    painter = painterResource(id = channel.icon),
                    contentDescription = null,
                )

                Text(
                    text = channel.title,
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                )

                // The checked state comes only from the model, so a tap just reports the new value
                // and the box changes only after a new list arrives. The box is enabled only when
                // messages are allowed and nothing is loading.
                Checkbox(
                    checked = channel.isActive,
                    onCheckedChange = onCheckedChange,
                    enabled = messagesAllowed && enabled,
                    colors = CheckboxDefaults.colors(uncheckedColor = MaterialTheme.colors.primary)
                )
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = colorDivider
            )
        }
    }
}

// ---------
// - Helper
// ---------
fun String.makeFirstPartBold() = "**$this".replaceFirst(": ", ":** ")

// --------
// - Preview
// --------
@Preview(locale = "en")
@Composable
fun NotificationChannelRowPreview() {
    // Previews a single unchecked email row with messages allowed and loading off.
    AppCompatTheme {
        NotificationChannelsRow(
            channel = NotificationChannelModel(
                title = "E-Mail",
                isActive = false,
                icon = R.drawable.icon_email,
                id = 0,
            ),
            enabled = true,
            messagesAllowed = true,
            onCheckedChange = {},
        )
    }
}

// Sample channels for the preview below.
private val notificationChannelModelList = listOf(
    NotificationChannelModel(id = 0, icon = R.drawable.ic_email, title = "user@mail.example", isActive = false),
    NotificationChannelModel(id = 0, icon = R.drawable.ic_phone, title = "+430000000000", isActive = true),
)

/**
 * Previews the full content on a phone layout, with the two sample channels, messages allowed and
 * no loading.
 */
@Preview(locale = "en")
@Composable
fun NotificationChannelsScreenPreview() {
    AppCompatTheme {
        NotificationChannelsContent(
            channels = notificationChannelModelList,
            isLoading = false,
            messagesAllowed = true,
            changeChecked = { _, _ -> },
            isTablet = false,
            onClose = {},
        )
    }
}
