/*
 * Renders a full-width segmented control that shows localized labels for time window keys and
 * reports the chosen key back to the caller. Each key goes through getStringResource, and a key
 * without a resource is displayed exactly as given.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import at.calbedor.connect.R
import at.calbedor.connect.compose.SegmentedControl
import at.calbedor.connect.ui.theme.colorPrimary

@Composable
fun TimeWindowSegmentedControl(
    modifier: Modifier = Modifier,
    timeWindows: List<String>,
    onGranularityChange: (timeWindow: String) -> Unit
) {
    // The selected index is mapped back into timeWindows, so the callback receives the raw key
    // rather than its label; selection always starts at the first item.
    SegmentedControl(
        modifier = modifier
            .fillMaxWidth(),
        items = timeWindows.map { it.getStringResource().let { id -> if (id != 0) stringResource(id = id) else it } },
        initialIndex = 0,
        color = colorPrimary,
        onItemSelection = { onGranularityChange(timeWindows[it]) }
    )
}

// Maps a time window key to its label resource; 0 if the key is unknown.
private fun String.getStringResource(): Int {
    // Matching ignores case, so "Day" and "DAY" both resolve, and month and months share one
    // label.
    return when(this.lowercase()){
        "day" -> R.string.FACILITY___FACILITY_DETAIL___FACILITY_REPORT___INTERVAL_FILTER___DAY
        "week" -> R.string.FACILITY___FACILITY_DETAIL___FACILITY_REPORT___INTERVAL_FILTER___WEEK
        "month", "months" -> R.string.FACILITY___FACILITY_DETAIL___FACILITY_REPORT___INTERVAL_FILTER___MONTH
        "year" -> R.string.FACILITY___FACILITY_DETAIL___FACILITY_REPORT___INTERVAL_FILTER___YEAR
        else -> 0
    }
}

/**
 * None of these keys match a case above, so the preview shows them unchanged.
 */
@Preview
@Composable
private fun TimeWindowSegmentedControlPreview() {
    TimeWindowSegmentedControl(
        timeWindows = listOf("Woche", "Monat", "Jahr"),
        onGranularityChange = {}
    )
}
