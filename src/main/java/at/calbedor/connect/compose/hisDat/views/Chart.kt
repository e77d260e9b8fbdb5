/*
 * Renders historical measurement data as a Highcharts chart inside Compose by wrapping an
 * HIChartView in an AndroidView. The factory builds the shared HIOptions once, then walks the
 * input params in chartPriority order so the setup functions add the datetime x-axis and one
 * y-axis per distinct unit. The update block turns each loaded details entry into a spline,
 * area-spline or column series, or into plot bands on the first x-axis, and pushes them with
 * hiChart.update. Series find their y-axis by matching their unit against axis titles, so the
 * setup pass has to run before update. The private string helpers parse timestamps and format
 * point labels, and plotValues with plotAreas turn status samples into band ranges.
 */
package at.calbedor.connect.compose.hisDat.views

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import at.calbedor.connect.R
import at.calbedor.connect.extensions.formatHHMM
import at.calbedor.connect.extensions.localizedWeekday
import at.calbedor.shared.models.ChartDetailsReponseValues
import at.calbedor.shared.models.ChartDetailsResponseWithAggregate
import at.calbedor.shared.models.ChartTemplateInputParam
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIAnimationOptionsObject
import com.highsoft.highcharts.common.hichartsclasses.HIAreaspline
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels
import com.highsoft.highcharts.common.hichartsclasses.HIEvents
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIInactive
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HIMarker
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotBands
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HISpline
import com.highsoft.highcharts.common.hichartsclasses.HIStates
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import com.highsoft.highcharts.core.HIChartView
import com.highsoft.highcharts.core.HIFunction
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator
import java.util.Date
import kotlin.math.max

/**
 * Shows only an empty Text when loadedDetails has no values. Otherwise the factory builds axes
 * from inputParams once per view, and update rebuilds every series from the details. Update keeps
 * only details whose key is some param's parameterId and whose param does not list the current
 * granularity in timeIntervalExclusions, and it keeps them in inputParams order. width sizes the
 * bars, and the two dates bound the x-axis.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun Chart(
    modifier: Modifier = Modifier,
    granularity: String,
    loadedDetails: Map<String, ChartDetailsResponseWithAggregate>,
    inputParams: List<ChartTemplateInputParam>,
    width: Dp,
    fromChartDate: LocalDate = LocalDate.now(),
    toChartDate: LocalDate = LocalDate.now()
) {
    if(loadedDetails.values.isNotEmpty()) {

        // onRelease destroys the HIChartView when Compose discards the view, while onReset only
        // logs. A reused view therefore keeps the axes built by its first factory run, and only
        // the series are replaced in update.
        AndroidView(
            factory = { context ->

                val view: View = View.inflate(context, R.layout.view_chart, null)
                Timber.tag("Chart").d("Creating chart")
                val hiChart = view.findViewById<HIChartView>(R.id.chartView)
                hiChart.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

                val options = HIOptions()
                Timber.tag("Chart").d("Creating chart options")
                options.plotOptions = HIPlotOptions()
                options.plotOptions.series = HISeries()

                options.plotOptions.series.animation = HIAnimationOptionsObject()
                options.plotOptions.series.animation.defer = 0
                options.plotOptions.series.animation.duration = 0

                options.plotOptions.series.events = HIEvents()

                // Keep the other series from fading out while one is hovered
                val seriesStates = HIStates()
                val seriesInactive = HIInactive().apply {
                    setEnabled(false)
                }
                seriesStates.inactive = seriesInactive
                options.plotOptions.series.states = seriesStates

                options.exporting = HIExporting()
                options.exporting.enabled = false

                val title = HITitle()
                title.text = ""
                options.title = title

                options.tooltip = HITooltip()
                options.tooltip.formatter = HIFunction("function (x) { return this.point.name; }")

                options.chart = HIChart()
                hiChart.options = options

                inputParams.sortedBy {
                    // Lower numbers run first: bars, then lines, then area lines, then plot bands
                    // and unknown types. Each setup creates the x-axis only when none exists and
                    // makes only the first y-axis the opposite one. So the highest-priority type
                    // present decides the x-axis range and the opposite axis. sortedBy is stable,
                    // so params of equal priority keep their list order.
                    chartPriority(it.chartType)
                }.forEach {

                    Timber.tag("Chart").d("Setting up chart input param ${it.parameterId}")

                    // True when this param lists the current granularity; only setupLineChart
                    // receives it, to draw its new y-axis fully transparent.
                    val exclude = it.timeIntervalExclusions?.contains(granularity) ?: false

                    // Other types, including both plot band types, add no axes here; their bands
                    // later go onto whatever x-axis an earlier param created.
                    when (it.chartType) {
                        "area-line-chart" -> setupAreaLineChart(options, hiChart, it, fromChartDate, toChartDate)

                        "line-chart" -> setupLineChart(options, hiChart, it, exclude, fromChartDate, toChartDate)

                        "bar-chart" -> setupBarChart(options, hiChart, it, fromChartDate, toChartDate, granularity)
                    }
                }

                view
            },
            modifier = modifier.fillMaxWidth(),
            onReset = { view ->
                Timber.tag("Chart").d("Resetting chart ${view.hashCode()}")

            },
            onRelease = { view ->
                view.findViewById<HIChartView>(R.id.chartView).destroy()
            },
            update = { view ->

                val hiChart = view.findViewById<HIChartView>(R.id.chartView)

                Timber.tag("Chart").d("Updating chart ${hiChart.hashCode()}")

                val detailsMap = inputParams.mapNotNull { param ->
                    loadedDetails.toList().firstOrNull { it.first == param.parameterId }
                }.toMap();

                val shownDetails = detailsMap.filter { (key, _) ->
                    // Find the associated chart input param
                    val param = inputParams.first { it.parameterId == key }
                    // Exclude only if the timeIntervalExclusions list is not null and contains the granularity
                    !(param.timeIntervalExclusions?.contains(granularity) ?: false)
                }

                val histSeriesList = mutableListOf<HISeries>()

                var lineChartIndex = 0
                var lineBarChartIndex = 0
                var plotChartIndex = 0
                shownDetails.forEach { (key, value) ->
                    val param = inputParams.first { it.parameterId == key }

                    val exclude = param.timeIntervalExclusions?.contains(granularity) ?: false

                    // Area and line series share lineChartIndex, so they continue one rotation
                    // through lineChartColorsList in inputParams order: a line, an area and
                    // another line take colors 0, 1 and 2. Bars rotate through barChartColorsList
                    // on their own counter. A hidden, disabled series still uses up its color
                    // slot.
                    val newSeries = when (param.chartType) {
                        "area-line-chart" -> {
                            val chartItem = HIAreaspline()

                            chartItem.name = displayName(inputParams, key)
                            chartItem.color =
                                HIColor.initWithHexValue(
                                    ChartColors.lineChartColorsList[lineChartIndex++ % ChartColors.lineChartColorsList.size]
                                )

                            chartItem.marker = HIMarker()
                            chartItem.marker.enabled = false

                            // A turboThreshold of 0 turns off the Highcharts limit on how many
                            // object-form points a series may hold, so long histories are drawn in
                            // full.
                            chartItem.turboThreshold = 0

                            chartItem.showInLegend = false

                            if(exclude) {
                                chartItem.color = HIColor.initWithRGBA(10, 10, 10, 0.0)
                                chartItem.enableMouseTracking = false
                                chartItem.allowPointSelect = false
                            }

                            val dataValues = value.data
                            val param = inputParams.first { it.parameterId == key }
                            val chartUnit = param.unit ?: ""

                            val yAxis = hiChart.options.yAxis as List<HIYAxis>
                            // indexOfFirst gives -1 when no axis title equals the unit, and max
                            // turns that into axis 0. With axis titles kWh and °C, a °C series
                            // gets 1, and a unit matching no title gets 0.
                            val yAxisIndex = yAxis.indexOfFirst { it.title.text == chartUnit }
                            chartItem.yAxis = max(0, yAxisIndex)

                            // Each point gets a label of raw value, unit and the dd.MM. HH:mm
                            // time, plus the timestamp in epoch milliseconds and the value as a
                            // Double. A value that is not a Double yields a null y.
                            val points: List<Value> =
                                dataValues.map { dataValue ->
                                    val value = dataValue.value
                                    val date = dataValue.timestamp.formattedDate(
                                        granularity = granularity
                                    )
                                    val realValueWithUnit = "$value $chartUnit ($date)"
                                    Value(realValueWithUnit, dataValue.timestamp.convertToMillisecondsSince1970(), dataValue.value as? Double)
                                }

                            chartItem.data = ArrayList(points)

                            val hiPlotDataLabelsList = arrayListOf<HIDataLabels>(
                                DataLabelOptions(false)
                            )

                            chartItem.dataLabels = hiPlotDataLabelsList

                            chartItem
                        }

                        "line-chart" -> {
                            val chartItem = HISpline()

                            // Disabled params still produce a series, only hidden, so their color
                            // slot and axis stay assigned.
                            chartItem.visible = param.enabled
                            chartItem.name = displayName(inputParams, key)
                            chartItem.color =
                                HIColor.initWithHexValue(
                                    ChartColors.lineChartColorsList[lineChartIndex++ % ChartColors.lineChartColorsList.size]
                                )
                            chartItem.marker = HIMarker()
                            chartItem.marker.enabled = false

                            chartItem.showInLegend = false

                            if(exclude) {
                                chartItem.color = HIColor.initWithRGBA(10, 10, 10, 0.0)
                                chartItem.enableMouseTracking = false
                                chartItem.allowPointSelect = false
                            }

                            chartItem.turboThreshold = 0

                            val dataValues = value.data
                            val param = inputParams.first { it.parameterId == key }
                            val chartUnit = param.unit ?: ""

                            val yAxis = hiChart.options.yAxis as List<HIYAxis>
                            val yAxisIndex = yAxis.indexOfFirst { it.title.text == chartUnit }

                            chartItem.yAxis = max(0, yAxisIndex)

                            val points: List<Value> =
                                dataValues.map { dataValue ->
                                    val value = dataValue.value
                                    val date = dataValue.timestamp.formattedDate(
                                        granularity = granularity
                                    )
                                    val realValueWithUnit = "$value $chartUnit ($date)"
                                    Value(realValueWithUnit, dataValue.timestamp.convertToMillisecondsSince1970(), dataValue.value as? Double)
                                }

                            chartItem.data = ArrayList(points)

                            val hiPlotDataLabelsList = arrayListOf<HIDataLabels>(
                                DataLabelOptions(false)
                            )

                            chartItem.dataLabels = hiPlotDataLabelsList

                            chartItem
                        }

                        "bar-chart" -> {
                            val chartItem = HIColumn()

                            chartItem.visible = param.enabled
                            chartItem.color =
                                HIColor.initWithHexValue(
                                    ChartColors.barChartColorsList[lineBarChartIndex++ % ChartColors.barChartColorsList.size]
                                )

                            chartItem.name = displayName(inputParams, key)
                            chartItem.showInLegend = false

                            if(exclude) {
                                chartItem.color = HIColor.initWithRGBA(10, 10, 10, 0.0)
                                chartItem.enableMouseTracking = false
                                chartItem.allowPointSelect = false
                            }

                            val dataValues = value.data
                            val param = inputParams.first { it.parameterId == key }
                            val chartUnit = param.unit ?: ""

                            val points: List<Value> =
                                dataValues.map { dataValue ->
                                    val date = dataValue.timestamp.convertStringToReadableShortDate(granularity)
                                    // The label prints null when the value is not a Double, and
                                    // its date uses the granularity-specific format.
                                    val realValueWithUnit = "${dataValue.value as? Double} $chartUnit ($date)"

                                    // Samples whose timestamp lies after the current local time
                                    // are plotted as 0.0 instead of their value.
                                    Value(realValueWithUnit, dataValue.timestamp.convertToMillisecondsSince1970(), if (dataValue.timestamp.convertStringToLocalDate().isAfter(
                                            LocalDateTime.now())) {
                                        0.0
                                    } else {
                                        dataValue.value as? Double
                                    })
                                }

                            val arrList = ArrayList(points)

                            if (dataValues.isNotEmpty()) {
                                chartItem.data = arrList

                                val hiPlotDataLabelsList = arrayListOf<HIDataLabels>(
                                    DataLabelOptions(false)
                                )

                                chartItem.dataLabels = hiPlotDataLabelsList
                            } else {
                                // With no samples, the column series still gets one placeholder
                                // point at x 0.
                                chartItem.data = arrayListOf(
                                    Value(".", 0)
                                )

                                val hiPlotDataLabelsList = arrayListOf<HIDataLabels>(
                                    DataLabelOptions(false)
                                )

                                chartItem.dataLabels = hiPlotDataLabelsList
                            }

                            if (arrList.isNotEmpty()) {
                                // Each bar gets half of the width per point: at 360 dp and 12
                                // points, 360 / 24 gives 15, and the Dp's numeric value 15 becomes
                                // pointWidth.
                                val desiredBarWidth = width / (arrList.size * 2)

                                chartItem.maxPointWidth = 40

                                // Zero or negative widths leave pointWidth unset.
                                if (desiredBarWidth.value > 0) {
                                    val convertSize = desiredBarWidth.value
                                    chartItem.pointWidth = convertSize
                                }
                            }

                            chartItem.events = HIEvents()

                            chartItem
                        }

                        "footer-plot-bands-chart", "area-block-chart" -> {
                            // Bands are built only when the param has samples. This branch always
                            // yields null, so plot band params never add a series.
                            if (value.data.isEmpty().not()) {

                                // footer-plot-bands-chart extends its last band up to the current
                                // time, while area-block-chart stops at the last sample.
                                val plotBands = value.data.plotValues().plotAreas(
                                    fillArea = param.chartType == "footer-plot-bands-chart",
                                    endDate = Date()
                                )

                                val xAxis = hiChart.options.xAxis
                                // Only the first x-axis receives bands, and nothing happens when
                                // no earlier setup created one. Assigning plotBands replaces any
                                // bands that a previous plot band param put on that axis.
                                xAxis?.firstOrNull()?.apply {
                                    this.type = "datetime"
                                    val data = plotBands.map { bandData ->
                                        val plotBandItem = HIPlotBands()

                                        plotBandItem.from = bandData.startTimestamp
                                        plotBandItem.to = bandData.endTimestamp

                                        // A band's own numeric value picks its color. Bands from
                                        // string samples carry none and fall back to
                                        // plotChartIndex modulo the plot bar list size. coerceIn
                                        // clamps out-of-range indexes: with a four-entry list, 7.0
                                        // maps to index 3 and -1.0 to index 0.
                                        val colorIndex =
                                            bandData.numericValue?.toInt() ?: (plotChartIndex % ChartColors.plotBarColorsList.size)

                                        if(param.chartType == "footer-plot-bands-chart") {
                                            plotBandItem.color = HIColor.initWithHexValue(
                                                ChartColors.footerChartList[colorIndex.coerceIn(0, ChartColors.footerChartList.size - 1)]
                                            )
                                        } else {
                                            plotBandItem.color = HIColor.initWithHexValue(
                                                ChartColors.plotBarColorsList[colorIndex.coerceIn(0, ChartColors.plotBarColorsList.size - 1)]
                                            )
                                        }

                                        if(exclude) {
                                            plotBandItem.color = HIColor.initWithRGBA(10, 10, 10, 0.0)
                                        }

                                        plotBandItem
                                    }

                                    this.plotBands = ArrayList(data)

                                    // Counts params that produced bands, so the next string-valued
                                    // plot band param falls back to a different color.
                                    plotChartIndex++
                                }
                            }
                            null
                        }
                        else -> {
                            null
                        }
                    }

                    if (newSeries != null) {
                        histSeriesList.add(newSeries)
                    }

                }
                // Sort `histSeriesList` to move "column" series to the front
                histSeriesList.sortWith(Comparator { o1, o2 ->
                    fun isColumn(series: HISeries): Int {
                        return if (series.type == "column") 0 else 1
                    }
                    // Column series sort before all others. sortWith is stable, so each group
                    // keeps its inputParams order.
                    isColumn(o1) - isColumn(o2)
                })

                val options = hiChart.options
                options.series = histSeriesList as ArrayList<HISeries>
                hiChart.update(options)
            }

        )
    } else {
        // Keeps the composable emitting a node when there is nothing to chart.
        Text(text = "")
    }
}

/**
 * Ranks chart types for the setup pass in Chart's factory, where lower values are handled first;
 * null and unknown types get Int.MAX_VALUE and sort last.
 */
private fun chartPriority(type: String?): Int {
    return when (type) {
        "area-line-chart" -> 2
        "line-chart" -> 1
        "bar-chart" -> 0
        "footer-plot-bands-chart", "area-block-chart" -> 3
        null -> Int.MAX_VALUE
        else -> Int.MAX_VALUE
    }
}

/**
 * Formats a timestamp for line and area labels, always as day, month, hour and minute whatever the
 * granularity; parse failures from convertStringToLocalDate propagate.
 */
private fun String.formattedDate(
    granularity: String
): String {
    val date = this.convertStringToLocalDate()

    //12.03. 13:24
    val formatter = DateTimeFormatter.ofPattern(
        "dd.MM. HH:mm"
    )

    return date.format(formatter)
}

/**
 * Reads the parsed wall-clock time as UTC and converts it through whole epoch seconds, so any
 * fraction of a second is dropped: a time ending in :05.750 gives the same value as :05.000.
 * Points and plot bands both take their x values from here.
 */
private fun String.convertToMillisecondsSince1970(): Long {
    // Parse the ISO 8601 string into a LocalDateTime object
    val localDateTime = this.convertStringToLocalDate()

    // Convert LocalDateTime to epoch second
    val epochSecond = localDateTime.toEpochSecond(ZoneOffset.UTC)

    // Convert epoch second to milliseconds since 1970
    return epochSecond * 1000
}

/**
 * Registers axes for a spline param on the shared options and applies them with setOptions. The
 * first axis setup creates the x-axis, running from the start of fromChartDate to 01:00 on
 * toChartDate in the device zone; later calls keep the existing one. The first y-axis is opposite,
 * each new unit adds a non-opposite axis, and a unit already present adds nothing. With
 * excludeChart, the new axis takes space but draws no visible line, ticks, grid, labels or title.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun setupLineChart(
    options: HIOptions,
    hiChart: HIChartView,
    inputParam: ChartTemplateInputParam,
    excludeChart: Boolean,
    fromChartDate: LocalDate,
    toChartDate: LocalDate
) {

    val xAxis = HIXAxis()
    xAxis.type = "datetime"

    val fromDate = fromChartDate.atStartOfDay()
    // Ending at 01:00 keeps the first hour of toChartDate inside the range.
    val toDate = toChartDate.atTime(1, 0)

    // Set min and max for the X-axis
    xAxis.min = ZonedDateTime.of(
        fromDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    xAxis.max = ZonedDateTime.of(
        toDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    // When an earlier setup already made an x-axis, the one built above is discarded.
    if(options.xAxis.isNullOrEmpty()) {
        options.xAxis = arrayListOf(xAxis)
    }

    val yAxis = HIYAxis()
    yAxis.title = HITitle()
    yAxis.title.text = inputParam.unit

    if(excludeChart) {
        // Hide the axis line, ticks, grid and labels
        yAxis.lineColor = HIColor.initWithRGBA(10, 10, 10, 0.0) // Transparent line color
        yAxis.tickColor = HIColor.initWithRGBA(10, 10, 10, 0.0) // Transparent tick color
        yAxis.gridLineColor = HIColor.initWithRGBA(10, 10, 10, 0.0) // Transparent grid line color

        yAxis.maxColor = HIColor.initWithRGBA(10, 10, 10, 0.0)
        yAxis.minColor = HIColor.initWithRGBA(10, 10, 10, 0.0)
        yAxis.minorTickColor = HIColor.initWithRGBA(10, 10, 10, 0.0)
        yAxis.minorGridLineColor = HIColor.initWithRGBA(10, 10, 10, 0.0)

        yAxis.labels = HILabels()
        yAxis.labels.style = HICSSObject()
        // Same transparent 10, 10, 10 color as the RGBA values, written as a hex string whose
        // alpha is zero.
        yAxis.labels.style.color = "#0a0a0a00"

        yAxis.title.style = HICSSObject()
        yAxis.title.style.color = "#0a0a0a00"
    }

    if(options.yAxis.isNullOrEmpty()) {
        yAxis.opposite = true
        options.yAxis = arrayListOf(yAxis)
    } else if(options.yAxis.any {
            it.title.text == inputParam.unit
        }) {
        // A y-axis with this unit already exists, so series of this unit share it and no axis is
        // added.
        hiChart.setOptions(options)
        return
    } else {
        yAxis.opposite = false
        options.yAxis.add(yAxis)
    }

    hiChart.setOptions(options)
}

/**
 * Same axis registration as setupLineChart, but without the hidden-axis option, so area params get
 * visible axes even when their granularity is excluded.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun setupAreaLineChart(
    options: HIOptions,
    hiChart: HIChartView,
    inputParam: ChartTemplateInputParam,
    fromChartDate: LocalDate,
    toChartDate: LocalDate
) {

    val xAxis = HIXAxis()
    xAxis.type = "datetime"

    val fromDate = fromChartDate.atStartOfDay()
    val toDate = toChartDate.atTime(1, 0)

    // Set min and max for the X-axis
    xAxis.min = ZonedDateTime.of(
        fromDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    xAxis.max = ZonedDateTime.of(
        toDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    if(options.xAxis.isNullOrEmpty()) {
        options.xAxis = arrayListOf(xAxis)
    }

    val yAxis = HIYAxis()
    yAxis.title = HITitle()
    yAxis.title.text = inputParam.unit

    if(options.yAxis.isNullOrEmpty()) {
        yAxis.opposite = true
        options.yAxis = arrayListOf(yAxis)
    } else if(options.yAxis.any {
            it.title.text == inputParam.unit
        }) {
        hiChart.setOptions(options)
        return
    } else {
        yAxis.opposite = false
        options.yAxis.add(yAxis)
    }

    hiChart.setOptions(options)
}

/**
 * Axis registration for column params, with an x-axis range that depends on granularity. Bars have
 * the highest priority, so when any bar param is present, these bounds become the chart's x range.
 * The y-axis title falls back to an empty string when the param has no unit.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun setupBarChart(
    options: HIOptions,
    hiChart: HIChartView,
    inputParam: ChartTemplateInputParam,
    fromChartDate: LocalDate,
    toChartDate: LocalDate,
    granularity: String
) {

    val xAxis = HIXAxis()
    xAxis.type = "datetime"

    var (fromDate, toDate) = when (granularity) {
        "week" -> {
            // For week: from 20:00 on the day before fromChartDate to 05:00 on the day before
            // toChartDate.
            fromChartDate.minusDays(1).atTime(20, 0) to
            toChartDate.minusDays(1).atTime(5, 0)
        }

        "months" -> {
            // Pads a week on each side of the range.
            fromChartDate.minusDays(7).atStartOfDay() to
            toChartDate.plusDays(7).atStartOfDay()
        }

        "year" -> {
            fromChartDate.minusDays(1).atStartOfDay() to
            toChartDate.minusYears(1).atStartOfDay()
        }

        else -> {
            // Any other granularity, including day, runs from midnight of fromChartDate to
            // midnight of toChartDate.
            fromChartDate.atStartOfDay() to
            toChartDate.atStartOfDay()
        }
    }

    // Set min and max for the X-axis
    xAxis.min = ZonedDateTime.of(
        fromDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    xAxis.max = ZonedDateTime.of(
        toDate,
        ZoneId.systemDefault()
    ).toInstant().toEpochMilli()

    if(options.xAxis.isNullOrEmpty()) {
        options.xAxis = arrayListOf(xAxis)
    }

    val yAxis = HIYAxis()
    yAxis.title = HITitle()

    yAxis.title.text = inputParam.unit ?: ""

    if(options.yAxis.isNullOrEmpty()) {
        yAxis.opposite = true
        options.yAxis = arrayListOf(yAxis)
    } else if(options.yAxis.any {
            it.title.text == inputParam.unit
        }) {
        hiChart.setOptions(options)
        return
    } else {
        yAxis.opposite = false
        options.yAxis.add(yAxis)
    }

    hiChart.setOptions(options)
}

/**
 * Returns the param's display name, or an empty string when it has none. first throws
 * NoSuchElementException when no param has this id; Chart only passes keys taken from inputParams.
 */
private fun displayName(inputParams: List<ChartTemplateInputParam>, parameterId: String): String {
    return inputParams.first { param -> param.parameterId == parameterId }.displayName ?: ""
}

/**
 * Tries three timestamp shapes in order: with milliseconds and a trailing Z, without milliseconds
 * with Z, and without Z. The Z is matched as plain text, so no offset is applied. When the last
 * pattern also fails, its DateTimeParseException reaches the caller.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun String.convertStringToLocalDate(): LocalDateTime {
    return try {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    } catch (e: Exception) {
        try {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        } catch (e: Exception) {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        }
    }
}

/**
 * Builds the short date used in column labels. day returns formatHHMM of the date directly, week
 * gives dd.MM., month gives MM/dd/yyyy, and year gives the year alone. Any other granularity
 * returns the localized weekday. The returns inside the if chain skip the shared format call at
 * the end.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun String.convertStringToReadableShortDate(granularity: String): String {
    val date = this.convertStringToLocalDate()
    val formatter = if(granularity == "day") {
        return date.formatHHMM()
    } else if(granularity == "week") {
        DateTimeFormatter.ofPattern("dd.MM.")
    } else if(granularity == "month") {
        DateTimeFormatter.ofPattern("MM/dd/yyyy")
    } else if(granularity == "year") {
        DateTimeFormatter.ofPattern("yyyy")
    } else {
        val dateF = date.toLocalDate()
        return dateF.localizedWeekday()
    }

    return date.format(formatter)
}

// String values count as active only when they equal "ACTIVE"; numeric values are always active
fun List<ChartDetailsReponseValues>.plotValues(): List<PlotValue> {
    // Any value that is neither a String nor a Double gets numeric value 0.0. String samples carry
    // no numeric value, so their bands use fallback colors in Chart.
    return map { dataValue ->
        val timestamp = dataValue.timestamp.convertToMillisecondsSince1970()
        val stringValue = dataValue.value as? String
        val isActive = stringValue == "ACTIVE"
        val numericValue = dataValue.value as? Double
        if (stringValue != null) {
            PlotValue(timestamp, isActive, null, null)
        } else {
            PlotValue(timestamp, true, numericValue ?: 0.0, null)
        }
    }
}

// Builds one area per step while the values stay active; with fillArea the last area is extended up to endDate
internal fun List<PlotValue>.plotAreas(fillArea: Boolean, endDate: Date): List<PlotArea> {
    // Trace with samples A active at t0, B active at t1 and C inactive at t2. A opens a run; B
    // closes area t0..t1 and reopens at t1; C closes t1..t2. With fillArea, a last area
    // t2..endDate follows. Each area takes the numeric value of the sample that ends it.
    val areas = ArrayList<PlotArea>()
    var active = false
    var start: PlotValue? = null
    for (plotValue in this) {
        if (active != plotValue.isActive) {
            if (plotValue.isActive) {
                start = plotValue
            } else {
                // A switch to inactive can only follow an active sample, which set start, so start
                // is non-null here.
                areas.add(PlotArea(start!!.timestamp, plotValue.timestamp, plotValue.numericValue, plotValue.stringValue))
                start = null
            }
            active = plotValue.isActive
            continue
        }
        // Consecutive active samples cut the run into one area per step rather than one merged
        // area.
        if (start != null && active) {
            areas.add(PlotArea(start.timestamp, plotValue.timestamp, plotValue.numericValue, plotValue.stringValue))
            start = plotValue
        }
    }
    val lastArea = areas.lastOrNull()
    val lastValue = this.lastOrNull()
    // The trailing area is added whenever fillArea is set and any area exists, whatever the state
    // of the last sample. Input that yields no area, such as a single sample or only inactive
    // ones, returns an empty list.
    if (lastArea != null && lastValue != null && fillArea) {
        areas.add(PlotArea(lastArea.endTimestamp, endDate.time, lastValue.numericValue, lastValue.stringValue))
    }
    return areas
}
