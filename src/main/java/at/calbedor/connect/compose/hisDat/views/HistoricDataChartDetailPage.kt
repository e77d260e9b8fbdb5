/*
 * Renders one page of a horizontal pager of historic chart details, where each page covers one
 * time window counted back from a start date. The raw pager index is turned into a
 * zero-or-negative page offset, which gives the window's dates and title. Together with the shared
 * view model's template and input parameters, those dates build a ChartDetailRequest that is both
 * the cache key and the load request. The outer Box measures its own size once, and nothing is
 * drawn until that size is known. After that it shows time navigation, the main and footer charts,
 * legends and an aggregation view, and navigation taps scroll the pager through the supplied
 * coroutine scope.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.calbedor.connect.compose.hisDat.HistoricDataChartDetailPagerScreenViewModel
import at.calbedor.shared.models.ChartDetailRequest
import at.calbedor.shared.models.ChartTemplateResolution

import java.time.LocalDate

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the values shared by all pages of one pager; the invoke operator is called once per page
 * index, so every page reads the same granularity state, start date and view models.
 */
class HistoricDataChartDetailPage(
    private val pageCount: Int,
    private val granularity: MutableState<String>,
    private val startDate: LocalDate,
    private val sharedViewModel: HistoricDataReportsViewModel,
    private val viewModel: HistoricDataChartDetailPagerScreenViewModel,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val chartName: String
) {

    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun PagerScope.invoke(pageRaw: Int) {
        // Maps the raw index so that the last page is offset 0 and earlier pages are negative,
        // e.g. pageCount 5 gives pageRaw 4 → 0 and pageRaw 0 → -4; the offset is what
        // updateFromDate receives together with startDate.
        val page = pageRaw - pageCount + 1
        val dayFrom = updateFromDate(granularity.value, page, startDate)
        // The end of the window is derived from its start, so it depends on the same granularity
        // value that chose dayFrom.
        val dayTo = calculateToDate(granularity.value, dayFrom)

        // "months" is looked up as "month" in the ChartTemplate resolutions
        val unit = if (granularity.value == "months") "month" else granularity.value
        val title = calculateTitleString(granularity.value, dayFrom, dayTo)
        // Both flags come from the raw index, not the offset, and are handed to
        // ChartTimeNavigation with pageRaw.
        val isFirst = pageRaw == 0
        val isLast = pageRaw == pageCount - 1

        // When there is no template or no entry for the unit, a new resolution is built from null
        // and the unit, so a resolution object always reaches the request.
        val resolution = sharedViewModel.chartTemplate?.resolutions?.get(unit)
            ?: ChartTemplateResolution(null, unit)

        // Without template input params the request is built from an empty parameter map.
        val inputParamMap = sharedViewModel.chartTemplateInputParams?.requestParamsMap() ?: emptyMap()

        var inputParamMapNew = inputParamMap

        if (unit == "month" || unit == "year") {
            // parameter 3_4 is not requested for month and year resolutions
            inputParamMapNew = inputParamMapNew.filter { it.key != "3_4" }
            // This assigns to the resolution object itself, so when it came from the template's
            // map the change is seen by every later lookup of that unit, and a "year" request
            // carries "month" as its unit.
            resolution.unit = "month"
        }

        val inputParamMapValues = inputParamMapNew.values.toList()
        // Decides both whether the 80dp footer chart is drawn and whether footer legends are built
        // further down.
        val hasFooterBars = inputParamMapValues.any { it.chartType == "footer-plot-bands-chart" }

        // The to-date sent is the day after dayTo, further adjusted by granularity; since the
        // request is also the cache key, pages whose dates and params are equal share one cache
        // entry.
        val requestParams = ChartDetailRequest.create(
            dayFrom.chartFormat(),
            calculateRequestToDate(dayTo.plusDays(1), granularity.value),
            inputParamMapNew,
            resolution
        )

        // The cache is read before loading is started, so in this composition a null result shows
        // the spinner, and the data appears only when the page composes again after the cache is
        // filled.
        val data = viewModel.cachedData.value[requestParams]
        viewModel.loadChartDetails(requestParams)


        // Computed from the same granularity, offset and start date as dayFrom and dayTo, so these
        // hold the same dates; they are the range given to both charts.
        val dayFromFromLoaded: LocalDate = updateFromDate(granularity.value, page, startDate)
        val dayToFromLoaded: LocalDate = calculateToDate(granularity.value, dayFromFromLoaded)

        val nonGroupedInputParams = sharedViewModel.nonGroupedInputParams.value
        val groupedInputParams = sharedViewModel.groupedInputParams.value
        // Rebuilt only when either param list changes; non-grouped params come first, then each
        // group's params in group order, which is the list the main chart draws.
        val combined = remember(nonGroupedInputParams, groupedInputParams) {
            (sharedViewModel.nonGroupedInputParams.value + sharedViewModel.groupedInputParams.value.flatMap { it.value })
                .toImmutableList()
        }

        // the page is only rendered once the size of the box has been measured
        var finalHeight by remember { mutableStateOf(0.dp) }
        // Both sizes start at 0dp, the marker for "not yet measured".
        var finalWidth by remember { mutableStateOf(0.dp) }
        // Needed to convert the measured pixel size to dp inside onSizeChanged.
        val density = LocalDensity.current

        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    if (finalHeight == 0.dp || finalWidth == 0.dp) {
                        // The size is stored only while a dimension is still zero; once both are
                        // set, later size changes are ignored, so the chart keeps the first
                        // measured layout.
                        finalHeight = density.run { size.height.toDp() }
                        finalWidth = density.run { size.width.toDp() }
                        Timber.tag("HorizontalPagerScreen")
                            .d("height: $finalHeight, width: $finalWidth")
                    }
                }
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Nothing inside the box is composed until a finite, non-zero size is known, because
            // the charts need finalWidth and finalHeight.
            if (finalHeight != Dp.Infinity && finalHeight != 0.dp && finalWidth != Dp.Infinity && finalWidth != 0.dp) {
                // The spinner is an extra layer in the Box, not a replacement: the column below is
                // still composed on top of it, so navigation and the aggregation view show while
                // loading.
                if (data == null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }


                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // scrollToPage is a suspend function, so the navigation callback launches it
                    // in the supplied scope rather than calling it directly.
                    ChartTimeNavigation(
                        Modifier
                            .background(Color.White)
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 0.dp),
                        title,
                        pageRaw,
                        isFirst,
                        isLast
                    ) { pageToRender ->
                        coroutineScope.launch {
                            pagerState.scrollToPage(pageToRender)
                        }
                    }

                    if (data != null && finalWidth > 0.dp && finalHeight > 0.dp) {
                        Timber.tag("HorizontalPagerScreen").d("Rendering chart details")

                        // The main chart takes 60% of the measured height, e.g. a 600dp box gives
                        // a 360dp chart.
                        Chart(
                            Modifier
                                .fillMaxWidth()
                                .height(finalHeight * 0.6f)
                                .background(Color.White)
                                .padding(bottom = 10.dp),
                            granularity.value, data, combined, finalWidth, dayFromFromLoaded, dayToFromLoaded
                        )
                        if (hasFooterBars) {
                            // The footer chart draws the footer params instead of the combined
                            // list, over the same data and date range.
                            Chart(
                                Modifier
                                    .height(80.dp)
                                    .fillMaxWidth()
                                    .background(Color.White),
                                granularity.value, data, sharedViewModel.footerInputParams.value, finalWidth, dayFromFromLoaded, dayToFromLoaded
                            )
                        }
                        Text(
                            text = chartName,
                            modifier = Modifier.padding(16.dp),
                            style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp)
                        )
                        val currentParams = sharedViewModel.nonGroupedInputParams.value
                        // Only non-grouped params are toggleable; a click goes to the shared view
                        // model, which changes the params read in this composition.
                        ToggleableLegend(
                            params = currentParams,
                            onItemClick = {
                                sharedViewModel.toggleInputParam(it)
                            })

                        // Counts use substring matches on chartType, and a null chartType never
                        // counts; these counts are the starting indices for the grouped legends.
                        var currentBars = currentParams.count {
                            it.chartType?.contains(
                                "bar-chart"
                            ) ?: false
                        }
                        var currentLines = currentParams.count {
                            it.chartType?.contains(
                                "line-chart"
                            ) ?: false
                        }
                        var currentAreas = currentParams.count {
                            it.chartType?.contains(
                                "area-block-chart"
                            ) ?: false
                        }


                        // Each group's legend starts where the previous counts left off, e.g. with
                        // 2 non-grouped bars and 1 bar in the first group, the first group gets
                        // barChartIndex 2 and the second gets 3.
                        if (sharedViewModel.groupedInputParams.value.isNotEmpty()) {
                            // each group's legend continues the bar and line counts of the previous ones
                            sharedViewModel.groupedInputParams.value.forEach { (group, params) ->
                                NonToggleableLegend(
                                    title = group.title,
                                    barChartIndex = currentBars,
                                    lineChartIndex = currentLines,
                                    params = params
                                )
                                currentBars += params.count { it.chartType?.contains("bar-chart") ?: false }
                                currentLines += params.count { it.chartType?.contains("line-chart") ?: false }
                                currentAreas += params.count { it.chartType?.contains("area-block-chart") ?: false }
                            }
                        }

                        if (hasFooterBars) {
                            // Every key in the loaded data must have an input param with that
                            // parameterId, because first throws NoSuchElementException when none
                            // matches.
                            data.keys.forEachIndexed { _, parameterId ->
                                val footer = sharedViewModel.chartTemplateInputParams
                                    ?.first { it.parameterId == parameterId }

                                val areFooter = footer?.chartType == "footer-plot-bands-chart"
                                val mappings = footer?.valueMappings ?: emptyMap<Int, String>()
                                val values = mappings.values

                                // A footer legend is built only for params of the footer chart
                                // type that have at least one value mapping.
                                if (areFooter && values.isNotEmpty()) {
                                    val names = mutableListOf<String>()

                                    // Values are paired into rows of two. With an odd count the
                                    // last row has no second value: [a, b, c] gives (a, b)
                                    // and (c, null).
                                    val rows = values
                                        .chunked(2)
                                        .map { pair -> pair.first() to pair.getOrNull(1) }

                                    val mappings = footer?.valueMappings

                                    // names is filled from the same mappings as values, so it is
                                    // non-empty whenever the check above passed.
                                    if (mappings != null) {
                                        names.addAll(mappings.values)
                                    }

                                    if (names.isNotEmpty()) {
                                        val group = footer?.displayName ?: ""

                                        FooterLegend(group, rows)
                                    }
                                }
                            }
                        }
                    }

                    // The spacer and aggregation view are outside the data check, so
                    // AggregationView also receives null data while loading.
                    Spacer(modifier = Modifier.height(16.dp))

                    AggregationView(
                        Modifier.fillMaxWidth(),
                        model = sharedViewModel,
                        chartDetails = data
                    )
                }
            }
        }
    }
}
