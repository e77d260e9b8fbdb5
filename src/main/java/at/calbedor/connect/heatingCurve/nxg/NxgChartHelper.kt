package at.calbedor.connect.heatingCurve.nxg

import android.content.Context
import androidx.core.content.ContextCompat
import at.calbedor.connect.R
import at.calbedor.connect.heatingCurve.ChartDegreeFormatter
import at.calbedor.connect.model.nxg.NxgPointArrayValue
import at.calbedor.connect.model.nxg.NxgValueItem
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter

/**
 * Draws the heating curve of an NXG heating circuit, the NXG counterpart of ChartHelper. The curve
 * comes either from one point-array value item (the curve points) or from two value items holding
 * the flow temperature at -10° and at +10° outside temperature; the line through those two points
 * is extended across the chart like ChartHelper does.
 */
object NxgChartHelper {

    private const val CHART_AXIS_LABEL_FONT_SIZE = 15f
    private const val CHART_VALUE_FONT_SIZE = 18f

    private const val CHART_X_AXIS_MINIMUM = -15f
    private const val CHART_X_AXIS_MAXIMUM = 15f

    private const val CHART_OUTSIDE_TEMPERATURE_VALUE_A = -10f
    private const val CHART_OUTSIDE_TEMPERATURE_VALUE_B = 10f

    fun drawChart(context: Context, chart: LineChart, valueItems: List<NxgValueItem>) {
        val first = valueItems.firstOrNull() ?: return
        val pointArray = first.value as? NxgPointArrayValue

        val entries: List<Entry>
        var xMin = CHART_X_AXIS_MINIMUM
        var xMax = CHART_X_AXIS_MAXIMUM
        val yMin: Float
        val yMax: Float
        if (pointArray != null) {
            // The curve points as they are, in increasing x order.
            entries = pointArray.points.sortedBy { it.x }.map { Entry(it.x.toFloat(), it.y.toFloat()) }
            xMin = first.xMin?.toFloat() ?: entries.minOfOrNull { it.x } ?: xMin
            xMax = first.xMax?.toFloat() ?: entries.maxOfOrNull { it.x } ?: xMax
            yMin = first.yMin?.toFloat() ?: entries.minOfOrNull { it.y } ?: 0f
            yMax = first.yMax?.toFloat() ?: entries.maxOfOrNull { it.y } ?: 0f
        } else {
            val last = valueItems.last()
            val yA = (first.value as? Number)?.toFloat() ?: return
            val yB = (last.value as? Number)?.toFloat() ?: return
            val xA = CHART_OUTSIDE_TEMPERATURE_VALUE_A
            val xB = CHART_OUTSIDE_TEMPERATURE_VALUE_B
            // The line's end points lie 100 degrees beyond the visible x range, so the line crosses
            // the whole axis.
            val xStart = CHART_X_AXIS_MINIMUM - 100
            val xEnd = CHART_X_AXIS_MAXIMUM + 100
            entries = listOf(
                Entry(xStart, calculateY(xA, yA, xB, yB, xStart)),
                Entry(xA, yA),
                Entry(xB, yB),
                Entry(xEnd, calculateY(xA, yA, xB, yB, xEnd))
            )
            yMin = first.min?.toFloat() ?: minOf(yA, yB)
            yMax = first.max?.toFloat() ?: maxOf(yA, yB)
        }

        val unit = first.displayUnit ?: ""
        val dataSet = createDataSet(context, entries, unit)
        setLineChartView(context, chart, dataSet, xMin, xMax, yMin, yMax)
    }

    // y value at x on the straight line through (xA, yA) and (xB, yB)
    private fun calculateY(xA: Float, yA: Float, xB: Float, yB: Float, x: Float): Float {
        return (x * (yB - yA) + yA * xB - yB * xA) / (xB - xA)
    }

    private fun createDataSet(context: Context, entries: List<Entry>, unit: String): LineDataSet {
        val accentColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val textColor = ContextCompat.getColor(context, R.color.colorComponentIcon)

        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.setColor(accentColor)
        lineDataSet.setCircleColor(accentColor)
        lineDataSet.setCircleHoleRadius(0f)
        lineDataSet.setCircleRadius(5f)
        lineDataSet.setValueTextColor(textColor)
        lineDataSet.setValueTextSize(CHART_VALUE_FONT_SIZE)
        // Values are labelled with the item's unit and truncated, like ChartValueFormatter.
        lineDataSet.setValueFormatter(object : DefaultValueFormatter(0) {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}$unit"
        })
        return lineDataSet
    }

    private fun setLineChartView(
        context: Context,
        lineChart: LineChart,
        dataSet: LineDataSet,
        xMin: Float,
        xMax: Float,
        yMin: Float,
        yMax: Float
    ) {
        lineChart.setScaleEnabled(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.setHighlightPerDragEnabled(false)
        lineChart.setHighlightPerTapEnabled(false)

        val degreeFormatter = ChartDegreeFormatter(0)
        val axisLabelColor = ContextCompat.getColor(context, R.color.colorComponentIcon)

        val leftYAxis = lineChart.axisLeft
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftYAxis.setEnabled(true)
        // The temperature bounds are padded by one degree on each side.
        leftYAxis.setAxisMinimum(yMin - 1)
        leftYAxis.setAxisMaximum(yMax + 1)
        leftYAxis.setTextColor(axisLabelColor)
        leftYAxis.setTextSize(CHART_AXIS_LABEL_FONT_SIZE)
        leftYAxis.setValueFormatter(degreeFormatter)

        lineChart.axisRight.setEnabled(false)

        val xAxis = lineChart.xAxis
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAxisMinimum(xMin)
        xAxis.setAxisMaximum(xMax)
        xAxis.setTextSize(CHART_AXIS_LABEL_FONT_SIZE)
        xAxis.setTextColor(axisLabelColor)
        xAxis.setValueFormatter(degreeFormatter)

        val lineData = LineData()
        lineData.addDataSet(dataSet)
        lineChart.setData(lineData)
        lineChart.setDescription(null)
        lineChart.contentDescription = ""
        lineChart.legend.setEnabled(false)

        lineChart.setExtraTopOffset(22f)
        lineChart.setExtraBottomOffset(22f)
    }
}
