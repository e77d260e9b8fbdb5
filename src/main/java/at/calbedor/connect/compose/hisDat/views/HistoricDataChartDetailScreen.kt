/*
 * Renders a paged chart-detail view over calendar periods and holds the date arithmetic that
 * drives it. The entry composable passes its arguments to HorizontalPagerScreen. That screen keeps
 * one PagerState per granularity string and sizes the pager with numberOfPages. When the segmented
 * control picks a granularity, it builds a ChartDetailRequest from updateFromDate, calculateToDate
 * and calculateRequestToDate, and loads it unless the cache already holds non-empty data for it.
 * The date helpers branch on the strings "day", "week", "months", "month" and "year"; any other
 * string falls back to today, an empty title or one page.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import at.calbedor.connect.R
import at.calbedor.connect.compose.hisDat.HistoricDataChartDetailScreenViewModel
import at.calbedor.connect.extensions.formatEEddMM
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.utils.LanguageUtils
import at.calbedor.shared.models.ChartDetailRequest
import at.calbedor.shared.models.ChartDetailsResponseWithAggregate
import at.calbedor.shared.models.ChartTemplateInputParam
import at.calbedor.shared.models.ChartTemplateResolution
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * These hold two of the granularity strings that the when-branches below compare against as
 * literals.
 */
const val monthString = "month"
const val yearsString = "year"

/**
 * Logs each composition and forwards every argument unchanged to HorizontalPagerScreen, passing
 * mySharedViewModel as sharedViewModel.
 */
@Composable
fun HistoricDataChartDetailScreen(
    chartName: String,
    chartParameters: ChartParameters,
    facilityName: String,
    facilityIdName: String,
    timeWindows: List<String>,
    startDate: LocalDate,
    mySharedViewModel: HistoricDataReportsViewModel,
    facilityGeneration: FacilityDisplay.GenerationType
)
{
    val TAG = "HistoricDataChartDetailScreen"

    Timber.tag(TAG).d("Rendering HistoricDataChartDetailScreen")

    HorizontalPagerScreen(
        chartName = chartName,
        chartParameters = chartParameters,
        facilityName = facilityName,
        facilityIdName = facilityIdName,
        timeWindows = timeWindows,
        startDate = startDate,
        sharedViewModel = mySharedViewModel,
        facilityGeneration = facilityGeneration
    )
}
/**
 * Finds the start of the period containing date: "day" keeps the date and "week" moves back to
 * that week's Monday, so a Sunday goes back six days. "months" goes to the 1st of the month five
 * months earlier, so any day in July gives 1 February. "month" goes to the 1st of the month and
 * "year" to 1 January four years back. Unknown granularities return date unchanged.
 */
private fun fromDateLowerBound(granularity: String, date: LocalDate, startFromDate: LocalDate): LocalDate {
    val lowerBoundDate = when (granularity)
    {
        "day" -> date.atStartOfDay().toLocalDate()
        "week" -> date.with(DayOfWeek.MONDAY)
        "months" -> date.withDayOfMonth(1).minusMonths(5)
        "month" -> date.withDayOfMonth(1)
        "year" -> date.minusYears(4).withDayOfYear(1)
        else -> date
    }
    // Every branch yields a date on or before date, so the result is the later of the two, and a
    // startFromDate inside the period wins over the period start.
    return if(startFromDate > lowerBoundDate) startFromDate else lowerBoundDate
}
/**
 * Computes the start of the period lying daysInFuture granularity units from the period containing
 * today; for "week", "months", "month" and "year" the offset counts weeks, months or years. With
 * 0, as the granularity callback passes, it returns the current period start clamped to startDate.
 */
internal fun updateFromDate(granularity: String, daysInFuture: Int, startDate: LocalDate): LocalDate {
    val now = LocalDate.now()
    var newDate = when (granularity) {
        "day" -> {
            fromDateLowerBound(granularity, now, startDate).plusDays(daysInFuture.toLong())
        }
        "week" -> {
            // Weeks are shifted as 7 days per unit, so the result stays on a Monday unless
            // startDate clamped it elsewhere.
            fromDateLowerBound(granularity, now, startDate).plusDays((daysInFuture * 7).toLong())
        }
        "months" -> {
            // Re-pinning to the 1st matters when the lower bound came from a startDate in
            // mid-month; the "year" branch does the same with 1 January.
            fromDateLowerBound(granularity, now, startDate).plusMonths(daysInFuture.toLong()).withDayOfMonth(1)
        }
        "month" -> {
            fromDateLowerBound(granularity, now, startDate).plusMonths(daysInFuture.toLong()).withDayOfMonth(1)
        }
        "year" -> {
            fromDateLowerBound(granularity, now, startDate).plusYears(daysInFuture.toLong()).withDayOfYear(1)
        }
        else -> now
    }

    // A shifted start after today is pulled back to today, so a positive offset cannot move past
    // the present.
    return if(newDate>now) now else newDate
}
internal fun calculateTitleString(granularity: String, date: LocalDate, toDate: LocalDate): String {
    return when (granularity) {
        "day" -> {
            date.format(DateTimeFormatter.ofPattern("dd.MM."))
        }
        "week" -> {
            // The week's toDate is the exclusive next Monday, so one day is subtracted to show the
            // Sunday that ends the week.
            date.formatEEddMM() + " - " + toDate.minusDays(1).formatEEddMM()
        }
        "months" -> {
            // For these granularities calculateToDate already returns the period's inclusive last
            // day, so toDate is printed as is.
            date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " - " +
                    toDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        }
        "month" -> {
            date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " - " +
                    toDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        }
        "year" -> date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " - " +
                toDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        else -> ""
    }
}
/**
 * Gives the end of the period starting at date: "day" and "week" return the exclusive next day or
 * next Monday, the others the inclusive last day of a month or year.
 */
internal fun calculateToDate(granularity: String, date :LocalDate): LocalDate {
    return when (granularity) {
        "day" -> {
            date.plusDays(1)
        }
        "week" -> {
            val mondayDate = date.with(DayOfWeek.MONDAY)
            mondayDate.plusDays(7)
        }
        "months" -> {
            // Goes four months on, then to that month's last day, so 1 February gives 30 June;
            // month.length(isLeapYear) supplies 28 or 29 for February.
            date.plusMonths(4).let { it.withDayOfMonth(it.month.length(it.isLeapYear)) }
        }
        "month" -> {
            date.let { it.withDayOfMonth(it.month.length(it.isLeapYear)) }
        }
        "year" -> {
            // This local shadows the parameter and holds the date four years later.
            val date = date.plusYears(4)
            // A window reaching past today ends on 31 December of the current year; otherwise it
            // ends on 31 December of the year four years on.
            if (date.isAfter(LocalDate.now())) {
                LocalDate.now().withDayOfYear(LocalDate.now().lengthOfYear())
            } else {
                date.withDayOfYear(date.lengthOfYear())
            }
        }
        else -> LocalDate.now()
    }
}

/**
 * A toDate before today, or any "year" request, ends at toDate's midnight; a toDate of today or
 * later ends at the current hour. For example, "day" on today has toDate tomorrow, so the current
 * hour is used.
 */
internal fun calculateRequestToDate(toDate: LocalDate, granularity: String): String {
    return if (toDate.isBefore(LocalDate.now()) || granularity == "year") {
        // The quoted 'Z' is written as a literal letter; the local date-time is formatted with no
        // zone conversion.
        toDate.atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    } else {
        // current time truncated to the full hour
        LocalDateTime.now().withMinute(0).withSecond(0).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }
}

/**
 * Formats the date at local midnight in the request pattern, so the time part is always
 * T00:00:00.000Z.
 */
internal fun LocalDate.chartFormat(): String {
    return this.atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
}

/**
 * Number of pages needed by HorizontalPager for given startDate
 *
 **/
public fun numberOfPages(startDate: LocalDate, granularity: String, toDateBase: LocalDate = LocalDate.now()): Int {
    // Every lower bound is on or before its input, so clamping to startDate makes startPageDate
    // always equal startDate; endPageDate is calculateToDate's period end for toDateBase.
    val startPageDate = fromDateLowerBound(granularity, startDate, startDate)
    val endPageDate = calculateToDate(granularity, toDateBase)

    // For "week", endPageDate is already the next Monday, so the span ends on the Sunday after it;
    // WEEKS.between counts only whole weeks.
    return when (granularity) {
        "day" -> {
            // "day" ends tomorrow, so a startDate two days before toDateBase gives 3 pages.
            ChronoUnit.DAYS.between(startPageDate, endPageDate).toInt()
        }
        "week" -> {
            // -1 to include first day when it is already a monday
            // +6 to make sure we include the current week
            ChronoUnit.WEEKS.between(startPageDate.minusDays(1),endPageDate.with(DayOfWeek.MONDAY).plusDays(6)).toInt()
        }
        "months" -> {
            // Month counts run from startDate to the last day of toDateBase's month, whole months
            // plus one: a mid-March startDate with toDateBase in July gives 4 + 1 = 5 pages.
            ChronoUnit.MONTHS.between(startPageDate, toDateBase.withDayOfMonth(toDateBase.month.length(toDateBase.isLeapYear))).toInt() + 1
        }
        "month" -> {
            ChronoUnit.MONTHS.between(startPageDate, toDateBase.withDayOfMonth(toDateBase.month.length(toDateBase.isLeapYear))).toInt() + 1
        }
        "year" -> {
            // With toDateBase today, endPageDate is 31 December of the current year; a startDate
            // six whole years before that gives 6 - 3 = 3 pages.
            val amount = ChronoUnit.YEARS.between(startPageDate, endPageDate).toInt() - 3
            // A count of zero or less is raised to a single page.
            if(amount<=0){
                1
            }
            else{
                amount
            }
        }
        else -> 1
    }
}

/**
 * Shows a segmented control above a full-size HorizontalPager, both sharing the granularity state,
 * the per-granularity pager states and one coroutine scope.
 */
@Composable
fun HorizontalPagerScreen(chartName: String,
                          chartParameters: ChartParameters,
                          facilityName: String,
                          facilityIdName: String,
                          timeWindows: List<String>,
                          startDate: LocalDate,
                          sharedViewModel: HistoricDataReportsViewModel,
                          facilityGeneration : FacilityDisplay.GenerationType
) {

    Scaffold()
    { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)

        ) {
            // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it
            // persists across recompositions; model(...) then yields the object whose cache and
            // loader the callback uses.
            val screenViewModel: HistoricDataChartDetailScreenViewModel = viewModel()
            val viewModel = screenViewModel.model(facilityName, facilityIdName, facilityGeneration)
            val TAG = "HorizontalPagerScreen"
            Timber.tag(TAG).d("Rendering HorizontalPagerScreen with screenViewModel: ${screenViewModel.hashCode()}, viewModel: ${viewModel.hashCode()}")

            //remember the pager states, so we dont start pagination at 0 when switching granularity
            val pagerStates = remember {
                // Keyed by granularity string and kept across recompositions, so returning to a
                // granularity reuses its earlier pager position.
                mutableStateMapOf<String, PagerState>()
            }

            val coroutineScope = rememberCoroutineScope()
            // Seeded from chartParameters only on first composition; afterwards only the
            // segmented-control callback changes it.
            val granularity = remember { mutableStateOf(chartParameters.granularity) }
            // Recomputed on each recomposition from startDate, today and the current granularity.
            var pageCount = numberOfPages(startDate, granularity.value)
            var initialPage = pageCount - 1
            // A stored state for the current granularity is reused; otherwise a new one starting
            // on the last page, the newest period, is remembered and stored under that key.
            val pagerState: PagerState = pagerStates[granularity.value] ?: run {
                rememberPagerState(initialPage = initialPage) {
                    // The lambda reads granularity.value each time the pager asks, not the value
                    // at creation.
                    numberOfPages(startDate, granularity.value)
                }.also { newPagerState ->
                    pagerStates[granularity.value] = newPagerState
                }
            }
            TimeWindowSegmentedControl(modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 20.dp),
                timeWindows = timeWindows) { granularityStringNew: String ->
                val pageCountNew = numberOfPages(startDate, granularityStringNew)
                // Only a granularity with a saved state is scrolled; a new one is created on its
                // last page during the recomposition triggered below.
                pagerStates[granularityStringNew]?.let {
                    coroutineScope.launch {
                        it.scrollToLastPage(pageCountNew)
                    }
                }
                // Writing the state triggers recomposition, which picks or creates the pager state
                // for the new key.
                granularity.value = granularityStringNew

                //fetch new data
                val fromDate = updateFromDate(
                    granularity.value,
                    0,
                    startDate
                )
                // Offset 0 makes this the newest period, starting no earlier than startDate and no
                // later than today.
                val toDate = calculateToDate(granularity.value, fromDate)
                val res = sharedViewModel.chartTemplate?.resolutions
                // Without a template resolution for this granularity, a resolution built from null
                // and the granularity string is used.
                var resolution = res?.get(granularity.value) ?: ChartTemplateResolution(null, granularity.value)

                // requestParamsMap drops parameters without a parameterId; with no input params
                // the request carries an empty map.
                val inputParams = sharedViewModel.chartTemplateInputParams?.requestParamsMap() ?: mapOf()
                //overwrite for month viewing
                if (granularityStringNew == "months") {
                    // "months" is requested at monthly resolution, so the exclusion filter checks
                    // against "month".
                    resolution.unit =  "month"
                }
                val requestParams = inputParams
                    .mapNotNull { (key, value) ->
                        val exclusions = value.timeIntervalExclusions ?: emptySet()
                        // A parameter whose timeIntervalExclusions contains the resolution unit is
                        // left out; a null set excludes nothing.
                        if (exclusions.contains(resolution.unit)) {
                            null // Skip this entry
                        } else {
                            key to value // Include this entry
                        }
                    }.toMap()
                //create the request
                val chartDetailRequest = ChartDetailRequest.create(
                    fromDate.chartFormat(),
                    calculateRequestToDate(toDate, granularity.value),
                    requestParams,
                    resolution
                )
                // The request object is the cache key, so an identical request from an earlier
                // switch finds the stored data.
                val details = viewModel.cachedData.value[chartDetailRequest]
                // Both a missing entry and an empty result trigger a load.
                if (details.isNullOrEmpty())
                {
                    viewModel.loadChartDetails(chartDetailRequest)
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // Each page builds a HistoricDataChartDetailPage from the shared state and this
                // composition's pageCount, then invokes it with the page index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    with(HistoricDataChartDetailPage(
                        pageCount,
                        granularity,
                        startDate,
                        sharedViewModel,
                        viewModel,
                        coroutineScope,
                        pagerState,
                        chartName
                    )) { invoke(page) }
                }
            }
        }//column
    }//Scaffold
}







// helper functions
fun List<ChartTemplateInputParam>.requestParamsMap(): Map<String, ChartTemplateInputParam> =
    buildMap {
        // A later parameter with the same parameterId replaces an earlier one.
        this@requestParamsMap.forEach { param ->
            param.parameterId?.let { paramId ->
                val paramForMap = param
                put(paramId, paramForMap)
            }
        }
    }


/**
 * Lists each parameter's aggregates as label/value rows, a divider after each parameter; with null
 * chartDetails only the bottom spacer shows.
 */
@Composable
internal fun AggregationView(
    modifier: Modifier = Modifier,
    model: HistoricDataReportsViewModel,
    chartDetails: Map<String, ChartDetailsResponseWithAggregate>?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        if (chartDetails != null){
            chartDetails.entries.forEach { entry ->
                val parameterId = entry.key
                // A null input-param list gives an empty name; a non-null list without a matching
                // parameterId makes first throw NoSuchElementException.
                val parameter = model.chartTemplateInputParams?.first { it.parameterId == parameterId }
                val parameterName = parameter?.displayName ?: ""
                val contextLanguage = LanguageUtils.getLocalizedResources()
                // "sum", "max", "avg" and "min" become localized labels and other keys stay as is.
                // Values become "value unit", trimmed so a missing unit leaves no trailing space:
                // 12.5 with "kWh" shows "12.5 kWh".
                val aggregatesMap = entry.value.aggregates.mapKeys { (aggregationFunction, _) ->
                    when (aggregationFunction) {
                        "sum" -> contextLanguage.getString(R.string.COMMON___TOTAL)
                        "max" -> contextLanguage.getString(R.string.COMMON___AGGREGATEFN___MAX)
                        "avg" -> contextLanguage.getString(R.string.COMMON___AGGREGATEFN___AVG)
                        "min" -> contextLanguage.getString(R.string.COMMON___AGGREGATEFN___MIN)
                        else -> aggregationFunction
                    }
                }.mapValues { (_, value) -> "${value.toString()} ${parameter?.unit ?: ""}".trim()}

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    Text(
                        text = parameterName,
                        modifier = Modifier.padding(vertical = 0.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    aggregatesMap.forEach { (aggregationFunction, value) ->
                        Row() {
                            Text(
                                text = aggregationFunction,
                                modifier = Modifier.padding(vertical = 0.dp),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Thin,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = value,
                                modifier = Modifier.padding(vertical = 0.dp),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Thin,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                Divider(modifier = Modifier.padding(vertical = 0.dp))
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}
/**
 * Reads RRGGBBAA hex digits with no prefix, and moving the last two digits to the front gives the
 * ARGB order Color(Long) expects. So "11223344" yields alpha 0x44, red 0x11, green 0x22 and blue
 * 0x33. A non-hex character makes toLong(16) throw NumberFormatException.
 */
fun colorFromHex(hexColor: String): Color {
    return Color((hexColor.takeLast(2) + hexColor.dropLast(2)).toLong(16))
}
