/*
 * Builds the text shown for an NxgValueItem, choosing by its type how the raw value, display
 * value, unit and default are combined; invalid items show a dash with the unit, and the chosen
 * text is logged before it is returned.
 */
@file:JvmName("ValueItemExtensionKt")

package at.calbedor.connect.utils

import android.content.Context
import at.calbedor.connect.R
import at.calbedor.connect.formatter.DefaultNumberFormatter
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.NxgValueItemType
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

/**
 * Generates the value item string, for any input
 */
fun NxgValueItem.valueItemStringValue(context: Context): String? {
    // A null decimal count means 1; only the NUMBER_VALUE branch uses this formatter.
    val formatter = DefaultNumberFormatter((decimal ?: 1))
    // Only an explicit true counts, since isInvalid is nullable; with no unit, trim reduces "- "
    // to "-".
    return if (isInvalid == true) {
        "- ${displayUnit ?: ""}".trim()
    } else {
        var valueString =
            when (type) {
                // A value that is not a Double falls back to defaultValue; this result is not
                // trimmed, so no unit leaves a trailing space.
                NxgValueItemType.NUMBER_VALUE -> {
                    "${(value as? Double)?.let { value ->
                        formatter.getFormattedValue(value)
                    }
                        ?: "$defaultValue"} ${displayUnit ?: ""}"
                }

                // The String value goes through toInt, so "007" with unit "bar" shows as "7 bar".
                NxgValueItemType.INT_VALUE -> {
                    "${(value as? String)?.let { value -> value.toInt() }
                        ?: "$defaultValue"} ${displayUnit ?: ""}"
                }

                NxgValueItemType.TEXT_VALUE -> {
                    // convert value to displayValue
                    if (!displayValue.isNullOrEmpty()) {
                        displayValue
                    } else {
                        if (value is String && (value as String).isNotEmpty()) {
                            value as String
                        } else {
                            defaultValue
                        }
                    }
                }

                // Matches the possible value equal to the item's value, or to 0 when that is null,
                // and shows its displayValue; no match gives null.
                NxgValueItemType.STRING_LIST_VALUE -> {
                    // convert value to displayValue
                    ((possibleValues?.find { it.value == value ?: 0 })?.displayValue)
                }

                // Any non-null displayValue, even an empty one, wins here; otherwise only a
                // Boolean true gives yes.
                NxgValueItemType.BOOLEAN_VALUE -> {
                    if (displayValue != null) {
                        displayValue
                    } else {
                        if (value as? Boolean == true) {
                            context.getString(R.string.COMMON___YES)
                        } else {
                            context.getString(R.string.COMMON___NO)
                        }
                    }
                }

                NxgValueItemType.TIMESTAMP_VALUE -> {
                    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
                    (value as ZonedDateTime).format(formatter)
                }

                else -> {
                    // convert value to displayValue
                    if (!displayValue.isNullOrEmpty()) {
                        "${displayValue} ${displayUnit ?: ""}".trim()
                    } else {
                        // Like TEXT_VALUE, but the unit is appended and the result trimmed.
                        if (value is String && (value as String).isNotEmpty()) {
                            "${value} ${displayUnit ?: ""}".trim()
                        } else {
                            defaultValue
                        }
                    }
                }
            }

        Timber.tag("ValueItemExtension")
            .d("valueItemStringValue: $valueString")
        return valueString
    }
}
