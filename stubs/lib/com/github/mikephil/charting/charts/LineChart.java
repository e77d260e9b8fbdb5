// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A line chart drawn simply: a box, axis labels, and each data set as a polyline of its entries
 * (with circles and value labels) in the set's colour, scaled to the axes' fixed range or else to
 * the data's min/max. Without data it shows "No chart data available.".
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and the description are kept but never drawn here, unlike MPAndroidChart, which
     * draws both on the chart.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private float extraTopOffset;
    private float extraBottomOffset;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public void setDescription(Description description) { this.description = description; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    /** Extra space above the chart, in dp. */
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }

    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    /**
     * The four touch flags are only stored: this stub handles no touch input, whereas
     * MPAndroidChart zooms, pans and highlights entries from touches.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        int entryCount = 0;
        // Min and max are found again from the data on each draw, so setData and
        // notifyDataSetChanged only need to invalidate, where MPAndroidChart computes them when
        // the data changes.
        float[] xr = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] yr = {Float.MAX_VALUE, -Float.MAX_VALUE};
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    entryCount++;
                    xr[0] = Math.min(xr[0], e.getX());
                    xr[1] = Math.max(xr[1], e.getX());
                    yr[0] = Math.min(yr[0], e.getY());
                    yr[1] = Math.max(yr[1], e.getY());
                }
            }
        }
        if (entryCount == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] xRange = range(xAxis, xr);
        float[] yRange = range(axisLeft, yr);

        // The plot box leaves room for the axis labels and the extra offsets.
        float pad = 8 * dp;
        float left = pad + labelWidth(axisLeft, yRange, dp);
        float right = getWidth() - pad - labelWidth(axisRight, axisRight.isEnabled() ? range(axisRight, yr) : yRange, dp);
        float top = pad + extraTopOffset * dp;
        float bottom = getHeight() - pad - extraBottomOffset * dp
                - (xAxis.isEnabled() ? xAxis.getTextSize() * dp + 4 * dp : 0);
        // When the padding, labels and extra offsets leave no room, nothing but the view's
        // background is drawn.
        if (right <= left || bottom <= top) return;
        RectF box = new RectF(left, top, right, bottom);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.GRAY);
        canvas.drawRect(box, paint);
        drawXLabels(canvas, box, xRange, dp);
        drawYLabels(canvas, axisLeft, box, yRange, box.left - 4 * dp, Paint.Align.RIGHT, dp);
        if (axisRight.isEnabled()) {
            drawYLabels(canvas, axisRight, box, range(axisRight, yr), box.right + 4 * dp, Paint.Align.LEFT, dp);
        }

        canvas.save();
        canvas.clipRect(box);
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = sx(e.getX(), box, xRange);
                float py = sy(e.getY(), box, yRange);
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (Entry e : set.getEntries()) {
                float px = sx(e.getX(), box, xRange);
                float py = sy(e.getY(), box, yRange);
                if (set.getCircleRadius() > 0) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius() * dp, paint);
                    if (set.getCircleHoleRadius() > 0) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, set.getCircleHoleRadius() * dp, paint);
                    }
                }
                String label = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, px, py - set.getCircleRadius() * dp - 4 * dp, paint);
            }
        }
        canvas.restore();
    }

    /** The axis' fixed minimum/maximum where set, else the data's; never an empty range. */
    private static float[] range(AxisBase axis, float[] dataRange) {
        float min = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : dataRange[0];
        float max = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : dataRange[1];
        if (max <= min) {
            max = min + 1;
            min = min - 1;
        }
        return new float[] {min, max};
    }

    private float labelWidth(YAxis axis, float[] range, float dp) {
        if (!axis.isEnabled()) return 0;
        paint.setTextSize(axis.getTextSize() * dp);
        float width = 0;
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = range[0] + i * (range[1] - range[0]) / (LABEL_COUNT - 1);
            width = Math.max(width, paint.measureText(axis.formatLabel(value)));
        }
        return width + 4 * dp;
    }

    private void drawXLabels(Canvas canvas, RectF box, float[] range, float dp) {
        if (!xAxis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = range[0] + i * (range[1] - range[0]) / (LABEL_COUNT - 1);
            canvas.drawText(xAxis.formatLabel(value), sx(value, box, range),
                    box.bottom + 2 * dp + xAxis.getTextSize() * dp, paint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, RectF box, float[] range, float x, Paint.Align align, float dp) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTextAlign(align);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = range[0] + i * (range[1] - range[0]) / (LABEL_COUNT - 1);
            canvas.drawText(axis.formatLabel(value), x, sy(value, box, range) + axis.getTextSize() * dp / 3, paint);
        }
    }

    private static float sx(float x, RectF box, float[] range) {
        return box.left + (x - range[0]) / (range[1] - range[0]) * box.width();
    }

    private static float sy(float y, RectF box, float[] range) {
        return box.bottom - (y - range[0]) / (range[1] - range[0]) * box.height();
    }
}
