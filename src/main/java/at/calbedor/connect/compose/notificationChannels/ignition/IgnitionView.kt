/*
 * Renders a single ignition status row: a coloured square holding an ignition image, a label, and
 * a trailing arrow icon. The isOn flag picks the square's colour, the label string and a firewood
 * drawable id. That id is used only as the image's test tag, not as what it draws. The two
 * previews at the end render the off and on states.
 */
package at.calbedor.connect.compose.notificationChannels.ignition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.calbedor.connect.R
import at.calbedor.connect.ui.theme.colorPumpActive
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

@Composable
fun IgnitionView(isOn: Boolean) {
    // AppCompatTheme supplies MaterialTheme.colors from the app's AppCompat theme, so the primary
    // colour used below follows that theme.
    AppCompatTheme {
        Row(
            modifier = Modifier
                .background(color = Color.White)
                .clickable(onClick = { })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val firewoodIcon = if (isOn) R.drawable.ic_item_firewood_active else R.drawable.ic_item_firewood_inactive
            val labelRes = if (isOn) R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON else R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF
            // When off, the square takes the theme's primary colour; when on, it uses
            // colorPumpActive.
            val color = if (isOn) colorPumpActive else MaterialTheme.colors.primary

            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(color)
            ) {
                // The painter is the same in both states, so tests tell the state apart by the
                // test tag, which is the firewood resource id written as a decimal string.
                Image(
                    painter = painterResource(id = R.drawable.ic_automatic_ignition),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center)
                        .testTag(firewoodIcon.toString()),
                )
            }

            // weight(1f) makes the label fill the row's remaining width, which pushes the arrow to
            // the right end.
            Text(
                text = stringResource(labelRes),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
            )

            // Because padding comes after size, it sits inside the 40dp box, so the arrow draws in
            // a 32dp by 40dp area.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(end = 8.dp)
                    .testTag(R.drawable.ic_arrow_down.toString())
            )
        }
    }
}

@Preview
@Composable
fun IgnitionViewPreviewOff() {
    IgnitionView(isOn = false)
}

@Preview
@Composable
fun IgnitionViewPreviewOn() {
    IgnitionView(isOn = true)
}
