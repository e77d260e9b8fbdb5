/*
 * Defines the app's color palette as fully opaque Compose Color constants, plus a conversion to
 * Android's packed ARGB Int for View-based code.
 */
package at.calbedor.connect.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors that represent the Material Theme colors
 */
val colorPrimary = Color(0xFFCC071E)
val colorPrimaryDark = Color(0xFFBB071E)
val colorAccent = Color(0xFFFFFFFF)
val colorGray = Color(0xFFCCCCCC)
val colorDivider = Color(0xFFD2D4D5)
val colorGrayBackground = Color(0xFFEFF1F2)
val colorComponentIcon = Color(0xFF9A9A9A)
val colorIcon = Color(0XFF757575)
val colorText = Color(0XFF404040)
val colorHeatingTimesBackground = Color(0XFFEEEEEE)
val colorHeatingTimesText = Color(0XFFB8B8B8)
val colorOperatingModeBackground = Color(0XFFEEEEEE)
val colorStatusWarning = Color(0XFFF39200)
val colorPumpActive = Color(0XFF85A516)
val colorContactInformationBackground = Color(0XFFF1F1F1)
val colorTextGray = Color(0XFFBABABA)
val colorRedComponentIcon = Color(0XFFCC071E)
val colorGreenComponentIcon = Color(0XFF87AD27)

/**
 * Multiplies each 0..1 channel by 255 and truncates it with toInt, so a channel of 0.5 becomes
 * 127, not 128, before android.graphics.Color.argb packs the four channels.
 */
fun Color.toAndroidColor(): Int {
    return android.graphics.Color.argb(
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}
