/*
 * Draws a one-day, 24-hour timeline bar with alternating hour stripes on a background, heating
 * phases as coloured blocks, tick marks every six hours, and the labels 0, 6, 12, 18 and 24 below
 * the bar. setTimeWindow stores the phases and invalidates the view, so the next onDraw repaints
 * from them. Until a value is set, only the empty timeline is drawn. All geometry is recomputed
 * from the current width and height on every draw.
 */
package at.calbedor.connect.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;

public class HeatingTimesView extends View {

    private Paint mTextPaint;
    private Paint mWhitePaint;
    private Paint mHeatingTimesEditPaint;
    private Paint mBackgroundPaint;
    private Paint mHourLinePaint;

    /**
     * Phases to paint; while this is null, paintTime returns without drawing anything.
     */
    private Component.TimeWindows mTime;

    public HeatingTimesView(Context context) {
        this(context, null);
    }

    public HeatingTimesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeatingTimesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPaint();
    }

    private void setupPaint() {

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        // This size is replaced in onDraw, which derives the text size from the view height.
        mTextPaint.setTextSize(30);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorHeatingTimesText));

        mWhitePaint = new Paint();
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));

        mHeatingTimesEditPaint = new Paint();
        mHeatingTimesEditPaint.setStyle(Paint.Style.FILL);
        mHeatingTimesEditPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorHeatingTimesBackground));

        mHourLinePaint = new Paint();
        mHourLinePaint.setStyle(Paint.Style.FILL);
        mHourLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorText));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // These measurements use the label text size for the current height, so the padding is the
        // same on every frame.
        mTextPaint.setTextSize(getHeight() - (int) (getHeight() * 0.8F));
        int zeroWidth = (int) mTextPaint.measureText("0");
        int twentyFourWidth = (int) mTextPaint.measureText("24");

        // Width of one hour slot after reserving the widths of "0" and "24". Example: width 500,
        // "0" 10 wide and "24" 20 wide gives (500-30)/24 = 19, so the bar is 456 wide and starts
        // at x = 5.
        int eventSize = (getWidth() - twentyFourWidth - zeroWidth) / 24;
        int x = zeroWidth / 2;

        int height = getHeight();
        int width = eventSize * 24;

        // The bar uses the top 80% of the height, and the labels use the rest.
        int bottom = (int) (height * 0.8F);
        int top = (int) (height * 0.75);

        // The label size equals the strip under the bar, so the text drawn on the bottom edge fits
        // below the bar.
        mTextPaint.setTextSize(height - bottom);

        canvas.drawRect(x, 0, x + width, bottom, mBackgroundPaint);

        for (int a = 1; a < 24; a += 2) {
            int w = x + a * eventSize;
            // Odd hours get a white stripe from bottom - top to top. With a height of 100 that
            // runs from y 5 to y 75, leaving 5-pixel bands of background above and below.
            canvas.drawRect(w, bottom - top, w + eventSize, top, mWhitePaint);
        }

        // Phases are painted after the stripes and before the ticks, so the ticks stay visible on
        // top of the phase blocks.
        paintTime(canvas, eventSize, width, bottom, x);

        // Each tick is 3 pixels wide.
        canvas.drawRect(x +  0 * eventSize, 0, x + 0 * eventSize + 3, bottom, mHourLinePaint);
        canvas.drawRect(x +  6 * eventSize, 0, x + 6 * eventSize + 3, bottom, mHourLinePaint);
        canvas.drawRect(x + 12 * eventSize, 0, x + 12 * eventSize + 3, bottom, mHourLinePaint);
        canvas.drawRect(x + 18 * eventSize, 0, x + 18 * eventSize + 3, bottom, mHourLinePaint);
        canvas.drawRect(x + 24 * eventSize, 0, x + 24 * eventSize + 3, bottom, mHourLinePaint);

        int t6 = (int) mTextPaint.measureText("6");
        int t12 = (int) mTextPaint.measureText("12");
        int t18 = (int) mTextPaint.measureText("18");

        // Each label is centred on its tick by subtracting half its width. Because x is half the
        // width of "0", drawing "0" at 0 centres it on the first tick too.
        int txt6 = x +  6 * eventSize - (t6 / 2);
        int txt12 = x + 12 * eventSize - (t12 / 2);
        int txt18 = x + 18 * eventSize - (t18 / 2);

        canvas.drawText("0", 0, height, mTextPaint);
        canvas.drawText("6", txt6, height, mTextPaint);
        canvas.drawText("12", txt12, height, mTextPaint);
        canvas.drawText("18", txt18, height, mTextPaint);
        canvas.drawText("24", width - twentyFourWidth / 2 + x, height, mTextPaint);
    }

    private void paintTime(Canvas canvas, int eventSize, int width, int bottom, int x) {
        if (mTime == null) return;

        // Each hour is split into six 10-minute steps of eventPadding pixels.
        int eventPadding = eventSize / 6;
        // Blocks fill the middle third of the bar. With bottom 80 they run from y 27 to y 53.
        int top = (bottom / 2) - (bottom / 6);
        int bot = (bottom / 2) + (bottom / 6);

        for (Component.TimeWindows.Phase phase : mTime.getPhases()) {
            Component.TimeWindows.Phase.Ref start = phase.getStart();
            Component.TimeWindows.Phase.Ref end = phase.getEnd();

            // A phase missing its start or end is skipped.
            if (start == null || end == null) continue;

            // the minute value from 0-59 is transferred to 0-5 values
            int startX = x + (start.getHours() * eventSize) + ((start.getMinutes() / 10) * eventPadding);
            // Example with eventSize 19 and padding 3: an end of 7:45 gives x + 133 + 4*3 = x +
            // 145. Minutes are truncated to whole 10-minute steps.
            int endX = x + (end.getHours() * eventSize) + ((end.getMinutes() / 10) * eventPadding);
            canvas.drawRect(startX, top, endX, bot, mHeatingTimesEditPaint);
        }
    }

    /**
     * Stores the windows and requests a redraw. Passing null clears the painted phases.
     */
    public synchronized void setTimeWindow(Component.TimeWindows time) {
        mTime = time;
        invalidate();
    }
}
