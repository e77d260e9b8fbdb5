package at.calbedor.connect.compose.notificationChannels.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.calbedor.connect.R
import at.calbedor.connect.ui.theme.colorGray

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

/**
 * A composable function that displays a sub-header with the provided text.
 *
 * This function checks if the provided `text` is not null. If it is not null, it applies
 * the `AppCompatTheme` from the `com.google.accompanist.themeadapter.appcompat` library to
 * style the text according to the app's theme. The text is then displayed using the `Text`
 * composable with specific styling options including padding, color, and font size.
 *
 * @param text The text to be displayed in the sub-header. If null, nothing will be displayed.
 */
@Composable
fun SubHeaderView(text: String?) {
    // A null text emits nothing at all, including the theme and padding, so no empty space is
    // left.
    text?.let {
        AppCompatTheme {
            // The two paddings add 16dp on both sides and 16dp on top. There is no bottom padding,
            // so the next item sits directly below.
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                color = colorGray,
                fontSize = dimensionResource(id = R.dimen.font_size_small).value.sp
            )
        }
    }
}

/**
 * A preview of the `SubHeaderView` composable function.
 *
 * This preview function demonstrates how the `SubHeaderView` composable will appear when rendered
 * in Android Studio's design preview pane. It simply calls the `SubHeaderView` function with a sample
 * sub-title.
 */
@Preview(showBackground = true)
@Composable
fun SubHeaderViewPreview() {
    // A fixed sample text, so the preview has something to render.
    SubHeaderView("Kessel S4 Turbo")
}
