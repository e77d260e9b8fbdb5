/*
 * Lists a facility's chart templates grouped by section and opens a chart detail for the one
 * tapped, using a NavHost with an overview destination and a detail destination. Tapping a row
 * first copies the template's chart type, title, view and input parameters into a shared
 * HistoricDataReportsViewModel, then navigates with the time intervals, starting date and unit
 * passed to the route builder. The detail destination reads the intervals and starting date back
 * from the route arguments, normalizes them, and takes its title and chart type from the shared
 * view model. That model must therefore be filled before navigating. Toolbar changes go through
 * the caller's callbacks.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import at.calbedor.connect.R
import at.calbedor.connect.compose.hisDat.ChartType
import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel
import at.calbedor.shared.models.ChartTemplate
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Hosts both destinations; the caller's view model supplies the template list, the error message
 * and the facility fields that are forwarded to the detail screen.
 */
@Composable
fun HistoricDataGeneralReportsScreen(
    viewModel: HistoricDataGeneralReportsScreenViewModel,
    showMenuInToolbarBlock: () -> Unit,
    showBackButtonInToolbarBlock: (title: String) -> Unit,
) {
    // Obtained outside the NavHost, so it is scoped to the caller's ViewModelStoreOwner rather
    // than to a back-stack entry, and both destinations get the same instance. This is how click
    // data reaches the detail screen.
    val mySharedViewModel = viewModel<HistoricDataReportsViewModel>()
    // Remembered so the back stack survives recomposition; it is passed down to the overview so
    // rows can navigate.
    val navController = rememberNavController()

    Scaffold { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {

            NavHost(
                navController = navController,
                startDestination = ChartScreen.ChartOverview.route
            ) {
                // The toolbar callback runs during composition, so it is called again on every
                // recomposition of this destination.
                composable(ChartScreen.ChartOverview.route) {
                    // overview
                    showMenuInToolbarBlock()
                    HistoricDataGeneralReportsScreenOverview(viewModel, navController, mySharedViewModel)


                }
                // Route arguments arrive as strings; the title and chart type are read from the
                // shared model, not from the route.
                composable(ChartScreen.ChartDetail.route) { backStackEntry ->
                    // chart detail

                    showBackButtonInToolbarBlock(mySharedViewModel.title)
                    // A missing argument becomes an empty string, which makes the date parse below
                    // fail and fall back to today.
                    val startingDate = backStackEntry.arguments?.getString("startingDate") ?: ""
                    val timeIntervals = backStackEntry.arguments?.getString("timeIntervals") ?: ""

                    // Example: "[month, year]" becomes "month, year", then "months, year" for a
                    // bar chart, then ["months", "year"]. An empty argument yields [""], because
                    // split always returns at least one element.
                    val timeIntervalsArray: List<String>
                    // Convert the timeIntervals to array
                    run {
                        // Strip the list brackets
                        var timeIntervalsAdjusted = timeIntervals.replace("[", "").replace("]", "")

                        // Bar charts use the plural interval name
                        if(mySharedViewModel.chartType == ChartType.BAR_CHART) {
                            // Plain substring replace, so every occurrence of "month" in the
                            // string is rewritten, not just whole items.
                            timeIntervalsAdjusted = timeIntervalsAdjusted.replace("month", "months")
                        }
                        // Trimming removes the space left after each comma by the list's string
                        // form.
                        val timeIntervalsArrayFunc: List<String> = timeIntervalsAdjusted.split(",").map { it.trim() }
                        timeIntervalsArray = timeIntervalsArrayFunc
                    }

                    // The from and to bounds are left empty; the granularity is the first
                    // interval, or an empty string.
                    val response = ChartParameters(
                        from = "",
                        to = "",
                        granularity = timeIntervalsArray.getOrNull(0) ?: ""
                    )
                    // The pattern needs a literal T and Z with hours, minutes and seconds, but
                    // only the date part is kept. Any mismatch, including an empty string, falls
                    // back to the current date.
                    val parsedStartingDate = runCatching {
                        LocalDate.parse(startingDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                    }.getOrNull() ?: LocalDate.now()

                    HistoricDataChartDetailScreen(
                        mySharedViewModel.title,
                        response,
                        viewModel.facilityName,
                        viewModel.facilityIdName,
                        timeIntervalsArray,
                        parsedStartingDate,
                        mySharedViewModel,
                        viewModel.facilityGeneration,
                    )

                }
            }
        }
    }


}

/**
 * Scrollable list of template groups. Each visible row writes to the shared model and navigates to
 * the detail route when tapped.
 */
@Composable
private fun HistoricDataGeneralReportsScreenOverview(
    viewModel: HistoricDataGeneralReportsScreenViewModel,
    navController: NavController,
    mySharedViewModel: HistoricDataReportsViewModel
) {
    Scaffold { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Starts as an empty list until the LiveData emits, so the fallback message shows
                // on first composition.
                val templates by viewModel.templates.observeAsState(listOf())
                val codeMessage by viewModel.codeMessage.observeAsState()

                // No templates or an error message to show
                if (templates.isEmpty() || codeMessage.isNullOrEmpty() == false) {
                    // Shows the error text if there is one, otherwise the placeholder. The column
                    // below is still composed either way.
                    Text(
                        text = codeMessage ?: "No Data Available",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 12.dp)
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    for (item in templates) {
                        // A group is shown only if at least one template is explicitly mobile ==
                        // true. A null chartTemplates list counts as empty.
                        val hasMobileItems = (item.chartTemplates ?: listOf()).any { template ->
                            template.mobile == true
                        }

                        if(hasMobileItems == true) {

                            Text(
                                text = item.displayName ?: "-",
                                modifier = Modifier.padding(bottom = 30.dp),
                                fontWeight = FontWeight.Bold,
                                fontSize = 20.sp
                            )

                            // Inside a shown group, templates with mobile null are listed too;
                            // only an explicit false hides one. For example, [true, null, false]
                            // shows two rows, while a group of [null, null] is hidden entirely.
                            item.chartTemplates?.forEach { chartTemplateItem ->
                                if(chartTemplateItem.mobile != false) {
                                    // The click handler fills the shared model before navigating,
                                    // because the detail destination reads title and chartType on
                                    // its first composition. An unknown or missing chart type
                                    // falls back to BAR_CHART.
                                    TemplateRow(
                                        template = chartTemplateItem,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 10.dp)
                                            .clickable {
                                                // Update HistoricDataReportsViewModel
                                                mySharedViewModel.chartType = ChartType.byNameIgnoreCaseOrNull(chartTemplateItem.chartType ?: "") ?: ChartType.BAR_CHART

                                                mySharedViewModel.chartTemplate = chartTemplateItem
                                                mySharedViewModel.title = chartTemplateItem.title ?: ""

                                                // The view comes from the first input parameter
                                                // only, and is empty if there are none.
                                                mySharedViewModel.view = chartTemplateItem.inputParams?.firstOrNull()?.view ?: ""

                                                // Null lists are replaced by empty ones, so the
                                                // shared model always receives non-null lists.
                                                mySharedViewModel.setTemplateInputParams(
                                                    chartTemplateItem.inputParams ?: listOf(),
                                                    chartTemplateItem.parameterGroupings ?: listOf()
                                                )

                                                val timeIntervals: List<String> = chartTemplateItem.timeInterval ?: listOf()
                                                val startingDate = chartTemplateItem.startingDate ?: ""
                                                // Uses "-" when there is no first input parameter or
                                                // it has no unit.
                                                val unit = chartTemplateItem.inputParams?.firstOrNull()?.unit ?: "-"

                                                // Navigate to the detail view
                                                navController.navigate(ChartScreen.ChartDetail.createRoute(timeIntervals, startingDate, unit))
                                            }
                                    )
                                }
                            }

                            // Compares with the last group in the full list by equality. A
                            // trailing group hidden by the mobile filter still counts as last.
                            if (item != templates.last()) {
                                Divider(modifier = Modifier.padding(vertical = 20.dp))
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(160.dp))
                }
            }
        }
    }
}

/**
 * Draws one template row: an icon chosen by chart type, then the title and description in a
 * column.
 */
@Composable
private fun TemplateRow(
    template: ChartTemplate,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon based on "chartType"
        when (template.chartType) {
            // Matching against the raw values is case-sensitive, unlike the ignore-case lookup in
            // the click handler. A differently cased type therefore gets the zero-size image but
            // still opens as its parsed chart type.
            ChartType.BAR_CHART.rawValue -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_barchart),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
            }
            ChartType.LINE_CHART.rawValue -> {
                Image(
                    painter = painterResource(id = R.drawable.line_chart),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
            }
            else -> {
                // Any other type gets a 0×0 image, so the text column starts at its own 8 dp
                // padding with no icon space.
                Image(
                    painter = painterResource(id = R.drawable.ic_barchart),
                    contentDescription = "",
                    modifier = Modifier
                        .width(0.dp)
                        .height(0.dp)
                        .padding(end = 12.dp)
                )
            }
        }

        // Text Description
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and description come from the template's display properties, which return
            // non-null text for Text.
            Text(
                text = template.titleToDisplay,
                modifier = Modifier.padding(bottom = 4.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp
            )
            Text(
                text = template.descriptionToDisplay,
                fontSize = 15.sp
            )
        }
    }
}
