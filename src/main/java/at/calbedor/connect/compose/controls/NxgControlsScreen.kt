/*
 * Renders a pull-to-refresh, scrollable list of facility displays, each shown with its filtered
 * user accesses. The screen keeps no state of its own beyond the pull gesture: the caller supplies
 * the loading flag and the data, and handles every action through the callbacks passed down to
 * each row. Every callback defaults to a no-op.
 */
package at.calbedor.connect.compose.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import at.calbedor.connect.compose.controls.dialogs.AddUserDisplayDialogResult
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.ui.theme.CalbedorTheme
import at.calbedor.connect.viewModels.NxgControlsViewModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Opt-in is required because the Material pull-refresh APIs are experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NxgControlsScreen(
    isLoading: Boolean = false,
    data: ImmutableList<NxgControlsViewModel.FacilityDisplayDataWithAccessData>? = null,
    onAddUser: (displayData: FacilityDisplay, result: AddUserDisplayDialogResult) -> Unit = { _,_ -> },
    onEditFacilityDisplay: (displayData: FacilityDisplay, result: String) -> Unit = { _,_ -> },
    onDeleteFacilityDisplay: (displayData: FacilityDisplay) -> Unit = { },
    onDeleteFacilityAccess: (accessData: FacilityAccess) -> Unit = { },
    onAllowMessagesFacilityAccess: (accessData: FacilityAccess, allowed: Boolean) -> Unit = { _, _ -> },

    onRefresh: () -> Unit = { },
) {

    // Pulling past the threshold calls onRefresh, but the spinner follows isLoading only, so the
    // caller must set it true and later false.
    val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)

    CalbedorTheme {
        // The pullRefresh modifier sits on the outer Box, so the gesture is detected over the
        // whole list, and TopCenter places the indicator at the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .pullRefresh(pullRefreshState)
            ,
            contentAlignment = Alignment.TopCenter
        ) {
            LazyColumn( modifier = Modifier.fillMaxSize() ) {
                // Null data shows an empty list. Rows are keyed by displayId, so duplicate ids
                // make LazyColumn throw.
                items(data ?: emptyList(), key = { it.facilityDisplay.displayId}) { displayUserData ->
                    NxgControlItem(
                        facilityDisplay = displayUserData.facilityDisplay,
                        accesses = displayUserData.filteredUsers,
                        onAddUser = onAddUser,
                        onEdit = onEditFacilityDisplay,
                        onDelete = onDeleteFacilityDisplay,
                        onRemoveAccess = onDeleteFacilityAccess,
                        onAccessMessages = onAllowMessagesFacilityAccess,
                    )
                }
            }
            // The indicator is declared after the list so it draws on top of it.
            PullRefreshIndicator(isLoading, pullRefreshState)
        }
    }
}
