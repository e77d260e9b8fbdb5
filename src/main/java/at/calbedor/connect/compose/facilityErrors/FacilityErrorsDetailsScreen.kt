/*
 * Shows a scrollable, read-only details view for one NxgErrorItem inside AppCompatTheme. The
 * public screen stacks three parts: a header with the item's image, description and date; then the
 * ID and an optional read marker; then one entry per error cause, each followed by a divider. Each
 * cause entry shows a labelled cause row and one labelled row per solution. The helpers hold no
 * state, and null fields become empty text or "0", or are left out.
 */
package at.calbedor.connect.compose.facilityErrors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.ErrorCause
import at.calbedor.connect.model.nxg.NxgErrorItem
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

@Composable
fun FacilityErrorsDetailsScreen(
    errorItem: NxgErrorItem,
) {
    AppCompatTheme {
        // The Box fills the screen and scrolls vertically, so a long list of causes and solutions
        // can still be reached.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Header(errorItem)
                IdAndSeen(errorItem)
                // A null errorCauses list shows nothing below the ID. Every cause, the last
                // included, gets a divider with 18.dp of space above and below it.
                errorItem.errorCauses?.forEach { cause ->
                    ErrorCauseEntry(cause)
                    Divider(
                        modifier = Modifier.padding(vertical = 18.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(item: NxgErrorItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied after size, so the 12.dp end padding is taken from the 38.dp box.
        // This leaves a drawn area 26 dp wide and 38 dp high, with the padding as the gap before
        // the text. The empty contentDescription gives the image no spoken label.
        Image(
            painter = painterResource(item.statusImage()),
            contentDescription = "",
            modifier = Modifier
                .size(38.dp)
                .padding(end = 12.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null description becomes empty text, so the date line still appears under the
            // image.
            Text(
                text = item.errorDescriptionText ?: "",
                fontSize = 15.sp
            )
            Text(
                text = item.readableDate(),
                fontSize = 13.sp,
                color = Color(0xFF757575)
            )
        }
    }
}

@Composable
private fun IdAndSeen(item: NxgErrorItem) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null errorId is shown as "ID: 0".
        Text(
            text = "ID: ${item.errorId ?: 0L}",
            fontSize = 13.sp,
            color = Color(0xFF757575)
        )

        // isAcknowledged is nullable, and both null and false hide the read line.
        if (item.isAcknowledged == true) {
            Text(
                text = stringResource(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___READ),
                fontSize = 13.sp,
                color = Color(0xFF757575)
            )
        }
    }
}

@Composable
private fun ErrorCauseEntry(cause: ErrorCause) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The label is lowercased and then its first character is uppercased, so a resource
            // "ERROR REASON" would show as "Error reason". The trailing space inside the template
            // keeps it apart from the cause text in the same row.
            Text(
                text = "${
                    stringResource(R.string.NOTIFICATIONS___LABEL_ERROR_REASON).lowercase()
                        .replaceFirstChar { it.uppercase() }
                } ",
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF212121)
            )
            Text(
                text = cause.errorCauseText ?: "",
                fontSize = 15.sp,
                color = Color(0xFF757575)
            )
        }

        // A null errorSolutions list shows only the cause row, with no solution rows.
        cause.errorSolutions?.forEach { solution ->
            Row(verticalAlignment = Alignment.Top) {
                // Uses the same lowercase-then-capitalise treatment as the cause label, so both
                // labels look alike whatever casing the resource uses.
                Text(
                    text = "${
                        stringResource(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___LABEL_SOLUTION).lowercase()
                            .replaceFirstChar { it.uppercase() }
                    } ",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF212121)
                )
                Text(
                    text = solution.errorSolutionText ?: "",
                    fontSize = 15.sp,
                    color = Color(0xFF757575)
                )
            }
        }
    }
}
