/*
 * Draws a heating curve as one straight line on an MPAndroidChart LineChart. generateChart plots
 * the two given flow temperatures at outside temperatures of -10 and 10 and extends the line
 * through them to 100 degrees past each visible edge. It then styles the chart to show only the
 * -15 to 15 window, with the caller's temperature limits on the y axis. All of this runs on static
 * fields: the context saved by generateChart supplies the colours, and the facility detail from
 * setGlobalFacilityDetail decides Fahrenheit conversion and the label unit, so it must be set
 * before generateChart.
 */
package at.calbedor.connect.heatingCurve;

import android.content.Context;

import androidx.core.content.ContextCompat;

import at.calbedor.connect.R;
import at.calbedor.connect.model.FacilityDetail;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {

    /**
     * Saved by generateChart and read by both styling helpers for colour lookups.
     */
    private static Context mContext;
    /**
     * Null means Celsius, both for the x-axis conversion and for the point labels.
     */
    private static FacilityDetail globalFacilityDetail;

    static float CHART_AXIS_LABEL_FONT_SIZE = 15;
    static double CHART_VALUE_FONT_SIZE = 18;

    /**
     * Visible x window in Celsius. It is converted like the data before it reaches the axis, so
     * Fahrenheit shows 5 to 59.
     */
    static float CHART_X_AXIS_MINIMUM = -15f;
    static float CHART_X_AXIS_MAXIMUM = 15f;

    /**
     * Outside temperatures at which the two flow temperatures are plotted. They must differ,
     * because calculateY divides by their difference.
     */
    static float  CHART_OUTSIDE_TEMPERATURE_VALUE_A = -10;
    static float  CHART_OUTSIDE_TEMPERATURE_VALUE_B = 10;

    public static void generateChart(Context context, LineChart lineChart, float flowTemperatureValueA,
                                     float flowTemperatureValueB, float temperatureMin, float temperatureMax){
        // Stored first because setLineChartDataSet and setLineChartView resolve colours through
        // it.
        mContext = context;

        float xValueA = calculateTemperatureNumber(CHART_OUTSIDE_TEMPERATURE_VALUE_A);
        float yA      = flowTemperatureValueA;

        float xValueB = calculateTemperatureNumber(CHART_OUTSIDE_TEMPERATURE_VALUE_B);
        float yB      = flowTemperatureValueB;

        // Pushing the ends 100 degrees past the visible window makes the line leave the chart on
        // both sides: -115 and 115 in Celsius, -175 and 239 in Fahrenheit.
        float xMin = calculateTemperatureNumber(CHART_X_AXIS_MINIMUM - 100);
        float xMax = calculateTemperatureNumber(CHART_X_AXIS_MAXIMUM + 100);

        float yMin = calculateY(xValueA, yA, xValueB, yB, xMin);
        float yMax = calculateY(xValueA, yA, xValueB, yB, xMax);

        List<Entry> entryList = setUpValues(xValueA, yA, xValueB, yB, xMin, yMin, xMax, yMax);
        LineDataSet dataSet = setLineChartDataSet(entryList);

        setLineChartView(lineChart, dataSet, temperatureMin, temperatureMax);
    }

    // y value at xMin on the straight line through (xValueA, yA) and (xValueB, yB)
    private static float calculateY(float xValueA, float yA, float xValueB, float yB, float xMin){
        // Example: A (-10, 50) and B (10, 30) at x = -115 give (2300 + 500 + 300) / 20 = 155.
        return (xMin * (yB - yA) + yA * xValueB - yB * xValueA) / (xValueB - xValueA);
    }

    private static List<Entry> setUpValues(float xValueA, float yA, float xValueB, float yB, float xMin, float yMin, float xMax, float yMax) {
        Entry startEntry    = new Entry(xValueA, yA);
        Entry endEntry      = new Entry(xValueB, yB);
        Entry xAxisMinEntry = new Entry(xMin, yMin);
        Entry xAxisMaxEntry = new Entry(xMax, yMax);

        List<Entry> entryList = new ArrayList<>();
        entryList.clear();
        // Entries go in ascending x order, which the line renderer expects. The Fahrenheit
        // conversion is increasing, so it keeps that order.
        entryList.add(xAxisMinEntry);
        entryList.add(startEntry);
        entryList.add(endEntry);
        entryList.add(xAxisMaxEntry);

        return entryList;
    }

    private static LineDataSet setLineChartDataSet(List<Entry> entryList) {
        int accentColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
        int textColor = ContextCompat.getColor(mContext, R.color.colorComponentIcon);
        List<Integer> list = new ArrayList<>();

        LineDataSet lineDataSet = new LineDataSet(entryList, "");
        lineDataSet.setColor(accentColor);
        lineDataSet.setCircleColor(accentColor);
        lineDataSet.setCircleHoleRadius(0f);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setValueTextColor(textColor);
        lineDataSet.setValueTextSize((float)CHART_VALUE_FONT_SIZE);
        // The formatter keeps the facility detail current at this call, so a later
        // setGlobalFacilityDetail does not relabel an existing chart.
        lineDataSet.setValueFormatter(new ChartValueFormatter(0, globalFacilityDetail));
        return lineDataSet;
    }

    /**
     * Here yMin and yMax are the caller's temperature limits, not the line's end values.
     */
    private static void setLineChartView(LineChart lineChart, LineDataSet dataSet, float yMin, float yMax) {
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);

        ChartDegreeFormatter degreeFormatter = new ChartDegreeFormatter(0);

        int axisLabelColor = ContextCompat.getColor(mContext, R.color.colorComponentIcon);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setEnabled(true);
        // Pads the range by one degree each way; for example, limits 20 and 70 give an axis from
        // 19 to 71.
        leftYAxis.setAxisMinimum(yMin - 1);
        leftYAxis.setAxisMaximum(yMax + 1);
        leftYAxis.setTextColor(axisLabelColor);
        leftYAxis.setTextSize(CHART_AXIS_LABEL_FONT_SIZE);
        leftYAxis.setValueFormatter(degreeFormatter);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisMinimum(calculateTemperatureNumber(CHART_X_AXIS_MINIMUM));
        xAxis.setAxisMaximum(calculateTemperatureNumber(CHART_X_AXIS_MAXIMUM));
        xAxis.setTextSize(CHART_AXIS_LABEL_FONT_SIZE);
        xAxis.setTextColor(axisLabelColor);
        xAxis.setValueFormatter(degreeFormatter);

        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);
        lineChart.setData(lineData);
        lineChart.setDescription(null);
        lineChart.setContentDescription("");

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.setExtraTopOffset(22);
        lineChart.setExtraBottomOffset(22);
    }

    /**
     * Applies 1.8 × t + 32 only when a facility detail is set and reports Fahrenheit, so -10
     * becomes 14; otherwise t comes back unchanged.
     */
    private static float calculateTemperatureNumber(float temperature) {

        if (ChartHelper.globalFacilityDetail != null && ChartHelper.globalFacilityDetail.isFahrenheit()) {
            temperature = 1.8f  * temperature + 32f;}
        return temperature;
    }

    public FacilityDetail getGlobalFacilityDetail() {
        return globalFacilityDetail;
    }

    /**
     * Affects every later generateChart call until replaced.
     */
    public static void setGlobalFacilityDetail(FacilityDetail globalFacilityDetail) {
        ChartHelper.globalFacilityDetail = globalFacilityDetail;
    }
}
