/*
 * Formats dates as a localized short weekday plus day and month, and times as 24-hour hours and
 * minutes.
 */
package at.calbedor.connect.extensions

import android.content.res.Resources
import at.calbedor.connect.R
import at.calbedor.connect.utils.LanguageUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * For 5 March this gives the localized short weekday, a comma and space, then 05.03.
 */
fun LocalDate.formatEEddMM(): String = format(DateTimeFormatter.ofPattern("dd.MM.")).let { "${this.localizedWeekday()}, $it" }

fun LocalDateTime.formatHHMM(): String = this.format(DateTimeFormatter.ofPattern("HH:mm"))

/**
 * Looks up the weekday in LanguageUtils' localized resources; Sunday maps to the ___0 key, Monday
 * to Saturday to ___1 to ___6.
 */
fun LocalDate.localizedWeekday(): String {
    val resource: Resources = LanguageUtils.getLocalizedResources()
    return when (this.dayOfWeek ?: DayOfWeek.MONDAY) {
        DayOfWeek.MONDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___1)
        DayOfWeek.TUESDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___2)
        DayOfWeek.WEDNESDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___3)
        DayOfWeek.THURSDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___4)
        DayOfWeek.FRIDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___5)
        DayOfWeek.SATURDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___6)
        DayOfWeek.SUNDAY -> resource.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___0)
    }
}
