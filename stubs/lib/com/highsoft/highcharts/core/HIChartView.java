// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotBands;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart view that draws its options simply and natively: the title, the first x axis' plot bands,
 * and each visible series as a line ("spline"), a filled line ("areaspline") or columns ("column").
 * x is the point's x value when points carry one (scaled to the x axis' min/max if set, else to the
 * data), otherwise the point's index; y is scaled per y axis to the data of that axis' series.
 */
public class HIChartView extends View {

    private static final int[] PALETTE = {0xFF2CAFFE, 0xFF544FC5, 0xFF00E272, 0xFFFE6A35, 0xFF6B8ABC};

    private HIOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIOptions getOptions() { return options; }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    public void update(HIOptions options) {
        setOptions(options);
    }

    /** Releases the chart; the view draws nothing afterwards. */
    public void destroy() {
        setOptions(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (options == null) return;
        float dp = getResources().getDisplayMetrics().density;
        float top = 8 * dp;
        String title = options.getTitle() != null ? options.getTitle().getText() : null;
        if (title != null && !title.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(16 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, getWidth() / 2f, top + 16 * dp, paint);
            top += 24 * dp;
        }
        RectF box = new RectF(8 * dp, top, getWidth() - 8 * dp, getHeight() - 8 * dp);
        if (box.width() <= 0 || box.height() <= 0) return;

        // Points of each visible series as {x, y}; y is NaN for a gap, x NaN when the point has none.
        List<HISeries> series = new ArrayList<>();
        List<double[][]> points = new ArrayList<>();
        boolean hasX = false;
        if (options.getSeries() != null) {
            for (HISeries s : options.getSeries()) {
                if (s == null || Boolean.FALSE.equals(s.getVisible())) continue;
                List<?> data = s.getData() != null ? s.getData() : new ArrayList<>();
                double[][] pts = new double[data.size()][];
                for (int i = 0; i < pts.length; i++) {
                    pts[i] = point(data.get(i));
                    hasX |= !Double.isNaN(pts[i][0]);
                }
                series.add(s);
                points.add(pts);
            }
        }
        for (double[][] pts : points) {
            for (int i = 0; i < pts.length; i++) if (Double.isNaN(pts[i][0])) pts[i][0] = i;
        }

        HIXAxis xAxis = options.getXAxis() != null && !options.getXAxis().isEmpty() ? options.getXAxis().get(0) : null;
        double[] xr = {Double.MAX_VALUE, -Double.MAX_VALUE};
        double[][] yr = new double[16][];
        for (int s = 0; s < series.size(); s++) {
            int axis = axisIndex(series.get(s));
            if (yr[axis] == null) yr[axis] = new double[] {Double.MAX_VALUE, -Double.MAX_VALUE};
            if (series.get(s) instanceof HIColumn) include(yr[axis], 0);
            for (double[] p : points.get(s)) {
                include(xr, p[0]);
                if (!Double.isNaN(p[1])) include(yr[axis], p[1]);
            }
        }
        // Axis min and max take effect here only when both are set and the points carry x values;
        // Highcharts applies either one on its own, and this stub never reads y axis limits at
        // all.
        if (hasX && xAxis != null && xAxis.getMin() != null && xAxis.getMax() != null) {
            xr = new double[] {xAxis.getMin().doubleValue(), xAxis.getMax().doubleValue()};
        }
        fix(xr);

        if (xAxis != null && xAxis.getPlotBands() != null && hasX) {
            paint.setStyle(Paint.Style.FILL);
            for (HIPlotBands band : xAxis.getPlotBands()) {
                if (band.getFrom() == null || band.getTo() == null) continue;
                paint.setColor(band.getColor() != null ? band.getColor().toArgb() : 0x20000000);
                canvas.drawRect(sx(band.getFrom().doubleValue(), box, xr), box.top,
                        sx(band.getTo().doubleValue(), box, xr), box.bottom, paint);
            }
        }
        // Only a bottom baseline is drawn here, whereas Highcharts by default also draws axis
        // labels, gridlines, a legend and tooltips.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(box.left, box.bottom, box.right, box.bottom, paint);

        canvas.save();
        canvas.clipRect(box);
        for (int s = 0; s < series.size(); s++) {
            HISeries ser = series.get(s);
            double[][] pts = points.get(s);
            double[] range = yr[axisIndex(ser)];
            if (pts.length == 0 || range == null) continue;
            fix(range);
            int color = ser.getColor() != null ? ser.getColor().toArgb() : PALETTE[s % PALETTE.length];
            if (ser instanceof HIColumn) {
                HIColumn col = (HIColumn) ser;
                // Without pointWidth, each column gets half the plot width divided by the point
                // count, so 10 points in 400 px give 20 px each; Highcharts instead derives column
                // width from pointPadding and groupPadding.
                float width = col.getPointWidth() != null ? col.getPointWidth().floatValue() * dp : box.width() / (pts.length * 2f);
                if (col.getMaxPointWidth() != null) width = Math.min(width, col.getMaxPointWidth().floatValue() * dp);
                float base = sy(Math.max(0, range[0]), box, range);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                for (double[] p : pts) {
                    if (Double.isNaN(p[1])) continue;
                    float x = sx(p[0], box, xr);
                    float y = sy(p[1], box, range);
                    canvas.drawRect(x - width / 2, Math.min(y, base), x + width / 2, Math.max(y, base), paint);
                }
            } else {
                // Points are joined by straight segments, whereas Highcharts draws spline and
                // areaspline series as smoothed curves.
                Path line = new Path();
                Path area = new Path();
                boolean open = false;
                float lastX = 0;
                for (double[] p : pts) {
                    if (Double.isNaN(p[1])) {
                        if (open) area.lineTo(lastX, box.bottom);
                        open = false;
                        continue;
                    }
                    float x = sx(p[0], box, xr);
                    float y = sy(p[1], box, range);
                    if (open) {
                        line.lineTo(x, y);
                        area.lineTo(x, y);
                    } else {
                        line.moveTo(x, y);
                        area.moveTo(x, box.bottom);
                        area.lineTo(x, y);
                    }
                    open = true;
                    lastX = x;
                }
                if (open) area.lineTo(lastX, box.bottom);
                if ("areaspline".equals(ser.getType())) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor((color & 0x00FFFFFF) | ((Color.alpha(color) / 4) << 24));
                    canvas.drawPath(area, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * dp);
                paint.setColor(color);
                canvas.drawPath(line, paint);
            }
        }
        canvas.restore();
    }

    private static int axisIndex(HISeries series) {
        return series.getYAxis() == null ? 0 : Math.max(0, Math.min(15, series.getYAxis().intValue()));
    }

    /** {x, y} of one data point: a number is y, a list/array is [x, y], an object has getX()/getY(). */
    private static double[] point(Object p) {
        if (p instanceof Number) return new double[] {Double.NaN, ((Number) p).doubleValue()};
        if (p instanceof Object[]) p = java.util.Arrays.asList((Object[]) p);
        if (p instanceof List && ((List<?>) p).size() >= 2) {
            return new double[] {num(((List<?>) p).get(0)), num(((List<?>) p).get(1))};
        }
        return p == null ? new double[] {Double.NaN, Double.NaN} : new double[] {num(call(p, "getX")), num(call(p, "getY"))};
    }

    private static Object call(Object target, String getter) {
        try {
            Method m = target.getClass().getMethod(getter);
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.NaN;
    }

    private static void include(double[] range, double v) {
        range[0] = Math.min(range[0], v);
        range[1] = Math.max(range[1], v);
    }

    /** Makes an empty or unset range usable. */
    private static void fix(double[] range) {
        if (range[0] > range[1]) {
            range[0] = 0;
            range[1] = 1;
        } else if (range[0] == range[1]) {
            range[0] -= 1;
            range[1] += 1;
        }
    }

    private static float sx(double x, RectF box, double[] range) {
        return (float) (box.left + (x - range[0]) / (range[1] - range[0]) * box.width());
    }

    private static float sy(double y, RectF box, double[] range) {
        return (float) (box.bottom - (y - range[0]) / (range[1] - range[0]) * box.height());
    }
}
