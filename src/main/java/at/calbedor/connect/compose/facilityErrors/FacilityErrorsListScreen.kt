/*
 * Renders a facility's error items as a scrollable list inside a nested navigation host with a
 * list destination and a detail destination. On phones, tapping an entry navigates to the detail
 * route for that item's id. On tablets, the tapped item is handed to the caller's callback
 * instead. Each destination sets the action bar title and the back arrow on the hosting activity,
 * which is found by walking up the context wrappers. Extension helpers choose an icon for each
 * severity and format each item's timestamp.
 */
package at.calbedor.connect.compose.facilityErrors

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgErrorItem
import at.calbedor.connect.model.nxg.isError
import at.calbedor.connect.utils.TimeUtils
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import java.util.Locale

/**
 * The NavController is created with rememberNavController, so the back stack belongs to this
 * composable. The list reads facilityInfo.value each time the destination recomposes.
 */
@Composable
fun FacilityErrorsListScreen(
    componentListViewModel: ComponentListViewModel,
    isTablet: Boolean,
    onItemSelection: (NxgErrorItem) -> Unit
) {
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = Screen.ErrorList.route,
    ) {
        composable(
            route = Screen.ErrorList.route
        ) {
            // The safe cast yields null when the host is not an NxgFacilityDetailActivity, and
            // then all four action bar lines below do nothing.
            val activity = LocalContext.current.getActivity() as? NxgFacilityDetailActivity
            // These assignments run on every recomposition of this destination, not once per
            // navigation.
            activity?.supportActionBar?.title = stringResource(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___FACILITY_ERRORS)
            activity?.navShouldHomeButtonAsBackButton = true
            activity?.supportActionBar?.setHomeButtonEnabled(true)
            activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

            FacilityErrorsListScreen(
                componentListViewModel.facilityInfo.value?.errorItems ?: emptyList(),
                navController,
                isTablet,
                onItemSelection
            )
        }
        composable(
            route = Screen.ErrorDetail.route,
        ) { navBackStackEntry ->
            val errorId = navBackStackEntry.arguments?.getString("errorId") ?: throw IllegalArgumentException("errorId parameter wasn't found. Please make sure it's set!")
            // A missing errorId argument throws on the line above. If several items share an id,
            // the first one in list order is used.
            val errorItem = (componentListViewModel.facilityInfo.value?.errorItems ?: emptyList()).firstOrNull { it.id == errorId }
            val activity = LocalContext.current.getActivity() as? NxgFacilityDetailActivity

            val errorTitle = stringResource(R.string.error_details)
            val warningTitle = stringResource(R.string.warning_details)
            // A null item or an item whose isError() is false both get the warning title.
            activity?.supportActionBar?.title = if (errorItem?.isError() == true) errorTitle else warningTitle
            activity?.navShouldHomeButtonAsBackButton = true
            activity?.supportActionBar?.setHomeButtonEnabled(true)
            activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

            // An id with no matching item throws here, after the title has already been set.
            FacilityErrorsDetailsScreen(errorItem ?: throw IllegalArgumentException("errorId parameter wasn't found. Please make sure it's set!"))
        }
    }
}

/**
 * This overload takes a plain list and is wrapped in AppCompatTheme. The list destination and the
 * preview call it directly.
 */
@Composable
internal fun FacilityErrorsListScreen(errorItems: List<NxgErrorItem>, navController: NavController, isTablet: Boolean, onItemSelection: (NxgErrorItem) -> Unit) = AppCompatTheme {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 8.dp)
        ) {
            // showDivider compares each item with errorItems.last() using equals. With three
            // distinct items, the first two get dividers and the third does not. An empty list
            // draws nothing and never calls last().
            for (item in errorItems) {
                ErrorItemEntry(
                    item = item,
                    controller = navController,
                    item != errorItems.last(),
                    isTablet = isTablet,
                    onItemSelection = onItemSelection
                )
            }
        }
    }
}

@Composable
private fun ErrorItemEntry(item: NxgErrorItem, controller: NavController, showDivider: Boolean, isTablet: Boolean, onItemSelection: (NxgErrorItem) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    if (!isTablet) {
                        // A null id is sent as an empty string to Screen.ErrorDetail.createRoute.
                        controller.navigate(Screen.ErrorDetail.createRoute(item.id ?: ""))
                    } else {
                        // On tablets nothing is navigated here, and showing the selected item is
                        // left to the caller.
                        onItemSelection(item)
                    }
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = item.statusImage()),
                contentDescription = "",
                modifier = Modifier
                    .size(38.dp)
                    .padding(end = 12.dp)
            )
            // weight(1f) gives the text column all the leftover width, which keeps the chevron at
            // the right edge.
            Column (modifier = Modifier.weight(1f))
            {
                // A null description is drawn as empty text.
                Text(text = item.errorDescriptionText ?: "")
                Text(
                    text = item.readableDate(),
                    color = Color(0xFF757575),
                    fontSize = 13.sp) //TODO: check if colors are always the same in light and dark mode!
            }
            Image(
                painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
            )
        }

        if (showDivider) {
            Divider(modifier = Modifier)
        }
    }
}

// Walks up the ContextWrapper chain to the hosting activity
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Preview
@Composable
private fun ErrorItemEntryPreview()
{
    // build mock data:
    val nxgErrorItem = NxgErrorItem(null, null, null, null, null, null, null, null, null, null, null)
    // With every field null, statusImage falls through to the error icon and the description text
    // is empty.
    ErrorItemEntry(item = nxgErrorItem, controller = NavController(LocalContext.current), true, false) { }
}

@Preview
@Composable
private fun FacilityErrorsListScreenPreview()
{
    // build mock data:
    val nxgErrorItem = NxgErrorItem(null, null, null, null, null, null, null, null, null, null, "Error Description Text 1")
    val nxgErrorItem2 = NxgErrorItem(null, null, null, null, null, null, null, null, null, null, "Error Description Text 2")
    val nxgErrorItem3 = NxgErrorItem(null, null, null, null, null, null, null, null, null, null, "Error Description Text 3")
    val itemList = listOf(nxgErrorItem, nxgErrorItem2, nxgErrorItem3)
    // The preview passes false for isTablet, so each tap would go to the NavController.
    FacilityErrorsListScreen(itemList, NavController(LocalContext.current), false) { }
}

fun NxgErrorItem.statusImage(): Int
{
    // The severity match is exact and case-sensitive, so "info", null or any other value gets the
    // error icon.
    return when (errorSeverity) {
        "INFO" -> R.drawable.ic_state_info_nxg
        "ALARM" -> R.drawable.ic_state_alarm_nxg
        "WARNING" -> R.drawable.ic_state_warning_nxg
        else -> R.drawable.ic_state_error_nxg
    }
}

/**
 * The locale is always Locale.GERMANY, whatever the device locale is, and a null timestamp is
 * passed as an empty string.
 */
fun NxgErrorItem.readableDate(): String = TimeUtils.convertUtc2Local(Locale.GERMANY, timestamp ?: "")
