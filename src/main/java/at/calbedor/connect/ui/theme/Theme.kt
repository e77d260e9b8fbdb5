/*
 * Defines three private text styles that share colorText and exposes them as extension properties
 * on Typography. CalbedorTheme wraps its content in the AppCompat theme adapter. The two functions
 * renamed with JvmName give Java callers plain static access to the medium and small styles.
 */
package at.calbedor.connect.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

/**
 * Text styles that represent from Material Theme and our own custom texts styles
 */
private val LargeTextStyle = TextStyle(
    color = colorText,
    fontSize = 32.sp,
    fontWeight = FontWeight.Bold
)

private val MediumTextStyle = TextStyle(
    color = colorText,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal
)

private val SmallTextStyle = TextStyle(
    color = colorText,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal
)

/**
 * The receiver is ignored, so every Typography instance returns this same style.
 */
val Typography.largeText: TextStyle
    get() = LargeTextStyle

val Typography.mediumText: TextStyle
    get() = MediumTextStyle

val Typography.smallText: TextStyle
    get() = SmallTextStyle

/**
 * Theme extension for material and normal views
 */
@Composable
fun CalbedorTheme(content: @Composable () -> Unit) {
    AppCompatTheme {
        content()
    }
}

@JvmName("mediumTextOf")
fun getMediumText(typography: Typography): TextStyle = typography.mediumText

@JvmName("smallTextOf")
fun getSmallText(typography: Typography): TextStyle = typography.smallText
