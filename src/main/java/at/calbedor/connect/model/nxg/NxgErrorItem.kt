/*
 * Describes one reported fault and turns a list of faults into short status texts. errorItemType
 * sorts a list by severity, and both string builders choose their text from that result and the
 * list size.
 */
package at.calbedor.connect.model.nxg

import android.content.Context
import at.calbedor.connect.R

data class NxgErrorItem(
    val id: String?,
    val errorOrigin: String?,
    val errorGroup: Long?,
    val errorId: Long?,
    val isActive: Boolean?,
    val isAcknowledged: Boolean?,
    val errorSeverity: String?,
    val timestamp: String?,
    val errorCauses: List<ErrorCause>?,
    val errorDescription: String?,
    val errorDescriptionText: String?
)

/**
 * Only the exact string "ERROR" counts, so a null or lower-case severity is not an error.
 */
fun NxgErrorItem.isError(): Boolean =
    errorSeverity == "ERROR"

fun NxgErrorItem.isWarning(): Boolean =
    errorSeverity == "INFO" || errorSeverity == "WARNING"

fun List<NxgErrorItem>.statusString(context: Context): String {
    return when {
        // A single item shows its own description, or "" when it has none.
        this.size == 1 -> this.first().errorDescriptionText ?: ""
        this.size > 1 -> {
            when (errorItemType()) {
                // For example, one ERROR item and two WARNING items give "3 " followed by the
                // errors/warnings text.
                ErrorItemType.WARNINGS_AND_ERRORS -> this.size.toString() + " " + context.getString(R.string.multiple_errors_warnings)
                ErrorItemType.ONLY_WARNINGS -> this.size.toString() + " " + context.getString(R.string.NOTIFICATIONS___FILTER_TYPE___OPTION_WARNING)
                ErrorItemType.ONLY_ERRORS -> this.size.toString() + " " + context.getString(R.string.multiple_errors)
            }
        }
        else -> ""
    }

}

/**
 * Gives a count line only for a single item; lists of any other size give null.
 */
fun List<NxgErrorItem>.subStatusString(context: Context): String? {
    return when {
        this.size == 1 -> {
            when (errorItemType()) {
                ErrorItemType.WARNINGS_AND_ERRORS -> null
                ErrorItemType.ONLY_WARNINGS -> this.size.toString() + " " + context.getString(R.string.FACILITY___STATUS_WARNING)
                ErrorItemType.ONLY_ERRORS -> this.size.toString() + " " + context.getString(R.string.FACILITY___STATUS_ERROR)
            }
        }
        this.size > 1 -> {
            null
        }
        else -> null
    }
}

fun List<NxgErrorItem>.errorItemType(): ErrorItemType {
    val containsError = this.any { it.isError() }
    val containsWarning = this.any { it.isWarning() }
    // A list with no error and no warning, including an empty list, falls to else and counts as
    // WARNINGS_AND_ERRORS.
    return when (containsError to containsWarning) {
        (true to true) -> ErrorItemType.WARNINGS_AND_ERRORS
        (true to false) -> ErrorItemType.ONLY_ERRORS
        (false to true) -> ErrorItemType.ONLY_WARNINGS
        else -> ErrorItemType.WARNINGS_AND_ERRORS
    }
}
