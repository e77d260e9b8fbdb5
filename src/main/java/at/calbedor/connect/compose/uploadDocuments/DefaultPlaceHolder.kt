/*
 * Lays out one row for an available file: the label text takes the width left over, and a select
 * button sits at the end. Pressing the button only calls the given callback, which takes no
 * arguments, so the caller decides which file the selection belongs to.
 */
package at.calbedor.connect.compose.uploadDocuments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.calbedor.connect.R
import at.calbedor.connect.http.models.responses.AvailableFile
import at.calbedor.connect.ui.theme.colorPrimary
import at.calbedor.connect.ui.theme.colorText

/**
 * One row per available file: its label (the type when it has none) and a button that selects
 * media for it.
 */
@Composable
fun DefaultPlaceHolder(availableFile: AvailableFile, onSelectMediaForObserver: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the space the button leaves, so a long label wraps
        // instead of pushing the button out of the row.
        Text(
            text = availableFile.filetypeLabel ?: availableFile.type,
            color = colorText,
            fontSize = 16.sp,
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = onSelectMediaForObserver) {
            Text(text = stringResource(id = R.string.DOCUMENTS___SELECT), color = colorPrimary)
        }
    }
}
