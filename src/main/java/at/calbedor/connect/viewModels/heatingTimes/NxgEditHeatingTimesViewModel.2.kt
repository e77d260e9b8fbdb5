package at.calbedor.connect.viewModels.heatingTimes

import at.calbedor.connect.model.nxg.NxgTimeFrame
import at.calbedor.connect.model.nxg.NxgTimeFrameEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// A frame from 00:00 to 00:00 counts as valid.
fun NxgTimeFrame.isValidTimeFrame(): Boolean =
    if (startTime != null && endTime != null) {
        (startTime!!.hour * 60) + startTime!!.min <
            (endTime!!.hour * 60) + endTime!!.min || (
                (startTime!!.hour * 60) + startTime!!.min == 0 &&
                    (endTime!!.hour * 60) + endTime!!.min == 0
            )
    } else {
        false
    }

fun NxgTimeFrameEntry.getMinutes(): Int {
    return hour * 60 + min
}

/**
 * False if either entry is null.
 */
fun NxgTimeFrame.isEmpty(): Boolean =
    startTime?.getMinutes() == 0 && endTime?.getMinutes() == 0

// End times are exclusive; a missing entry counts as minute 0.
infix fun NxgTimeFrame.overlaps(timeFrame: NxgTimeFrame): Boolean {
    // Only the same instance is skipped, so an equal but distinct frame can still overlap.
    if (timeFrame === this) return false

    // Subtracting one makes the end exclusive. 08:00–10:00 becomes 480..599, so a frame starting
    // at 10:00 does not overlap it.
    val thisRange =
        IntRange(
            startTime?.getMinutes() ?: 0,
            (endTime?.getMinutes() ?: 0) - 1,
        )
    val otherRange =
        IntRange(
            timeFrame.startTime?.getMinutes() ?: 0,
            (timeFrame.endTime?.getMinutes() ?: 0) - 1,
        )

    // An empty range never overlaps anything. For example, 00:00–00:00 gives 0..-1, which is
    // empty.
    if (thisRange.last < thisRange.first || otherRange.last < otherRange.first) return false

    return thisRange.contains(otherRange.first) || thisRange.contains(otherRange.last)
}

/**
 * The initial value runs transform once, synchronously, on the flows' current values.
 */
inline fun <reified T, R> combineStateFlow(
    vararg flows: StateFlow<T>,
    scope: CoroutineScope = GlobalScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    crossinline transform: (Array<T>) -> R,
): StateFlow<R> =
    combine(*flows) { values -> transform(values) }
        .stateIn(
            scope = scope,
            started = sharingStarted,
            initialValue = transform(flows.map { it.value }.toTypedArray()),
        )
