/*
 * Custom view that draws one day's 24-hour bar: a background strip, lighter stripes on odd hours,
 * a coloured block per time frame, marker lines at 0, 6, 12, 18 and 24 h, and their labels
 * underneath. Setting mTimesFrames triggers a redraw. onDraw derives every size from the current
 * width and height and paints the layers in that order, so later layers cover earlier ones. The
 * paints are created once in init and reused on every draw.
 */
package at.calbedor.connect.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgTimeFrame

class NxgHeatingTimesView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These lateinit paints are assigned by setupPaint from init, before any onDraw can read them.
     */
    private lateinit var mTextPaint: Paint
    private lateinit var mWhitePaint: Paint
    private lateinit var mHeatingTimesEditPaint: Paint
    private lateinit var mBackgroundPaint: Paint
    private lateinit var mHourLinePaint: Paint

    /**
     * Only the hour and minute of each frame are drawn and the weekday is ignored, so frames from
     * different days would overlap on the same bar; null draws no frames.
     */
    var mTimesFrames: List<NxgTimeFrame>? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        setupPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The text size is about a fifth of the height: for height 100 it is 100 − 80 = 20,
        // replacing the 30 set in setupPaint.
        mTextPaint.textSize = height - (height * 0.8f).toInt().toFloat()
        val zeroWidth = mTextPaint.measureText("0").toInt()
        val twentyFourWidth = mTextPaint.measureText("24").toInt()
        val totalDrawWidth: Int = width - twentyFourWidth - zeroWidth
        val totalHeight = height
        // Integer division rounds the hour width down, so the 24-hour span can be shorter than the
        // space left: width 500 with label widths 10 and 20 leaves 470, giving 19 per hour and a
        // span of 456.
        val onehourWidth: Int = totalDrawWidth / 24
        val twentyFourHoursWidth: Int = 24 * onehourWidth

        // The bar fills the top 80% of the view, and the labels sit in the strip below it.
        val halfRectangleBottom: Int = (totalHeight * 0.8f).toInt()

        val whiteTop: Int = (totalHeight * 0.75).toInt()
        // whiteBottom is the smaller value and acts as the stripe top: for height 100 the stripes
        // run from y 5 to y 75.
        val whiteBottom: Int = halfRectangleBottom - whiteTop

        // Everything on the bar is shifted right by half the "0" label width, so that label, drawn
        // at x 0, is centred on the 0 h line.
        val halfZeroWidth = zeroWidth / 2

        canvas.drawRect(halfZeroWidth.toFloat(), 0f, (halfZeroWidth + twentyFourHoursWidth).toFloat(),
                halfRectangleBottom.toFloat(), mBackgroundPaint)

        // white stripes for every second hour
        for(i in 1 until 24 step 2) {
            // The odd hours 1, 3, …, 23 each get a one-hour stripe, so the even hours keep the
            // background colour.
            canvas.drawRect((i * onehourWidth + halfZeroWidth).toFloat(), whiteBottom.toFloat(),
                    (i*onehourWidth+onehourWidth + halfZeroWidth).toFloat(), whiteTop.toFloat(), mWhitePaint)
        }

        // Frames are painted before the hour lines so the lines stay visible across a heating
        // block; the bar's height is passed as the frame area.
        paintTime(canvas, onehourWidth, halfRectangleBottom, halfZeroWidth)

        // Each marker line is 3 px wide and extends to the right of its hour position.
        val widthLineZero = 3
        val widthLineHour = 3

        //draw 0 h
        canvas.drawRect(halfZeroWidth.toFloat(), 0f, (halfZeroWidth + widthLineZero).toFloat(),
                halfRectangleBottom.toFloat(), mHourLinePaint)

        //draw 6 h
        canvas.drawRect((halfZeroWidth + onehourWidth*6).toFloat(), 0f, (halfZeroWidth + onehourWidth*6 + widthLineHour).toFloat(),
                halfRectangleBottom.toFloat(), mHourLinePaint)

        //draw 12 h
        canvas.drawRect((halfZeroWidth + onehourWidth*12).toFloat(), 0f, (halfZeroWidth + onehourWidth*12 + widthLineHour).toFloat(),
            halfRectangleBottom.toFloat(), mHourLinePaint)

        //draw 18 h
        canvas.drawRect((halfZeroWidth + onehourWidth*18).toFloat(), 0f, (halfZeroWidth + onehourWidth*18 + widthLineHour).toFloat(),
            halfRectangleBottom.toFloat(), mHourLinePaint)

        //draw 24h
        canvas.drawRect((halfZeroWidth + twentyFourHoursWidth).toFloat(), 0f, (halfZeroWidth + twentyFourHoursWidth + widthLineHour).toFloat(),
            halfRectangleBottom.toFloat(), mHourLinePaint)

        // Despite its name, this is the full view height, used as the text baseline so the labels
        // rest on the bottom edge.
        val middleHeight = height.toFloat()

        val sixWidth = mTextPaint.measureText("6").toInt()
        val twelveWidth = mTextPaint.measureText("12").toInt()
        val eighteenWidth = mTextPaint.measureText("18").toInt()

        canvas.drawText("0", 0f, middleHeight, mTextPaint)
        // Each label is moved left by half its measured width so it centres on its marker line.
        canvas.drawText("6", (halfZeroWidth + onehourWidth*6 - sixWidth / 2).toFloat(), middleHeight, mTextPaint)
        canvas.drawText("12", (halfZeroWidth + onehourWidth*12 - twelveWidth / 2).toFloat(), middleHeight, mTextPaint)
        canvas.drawText("18", (halfZeroWidth + onehourWidth*18 - eighteenWidth / 2).toFloat(), middleHeight, mTextPaint)
        canvas.drawText("24", (halfZeroWidth + twentyFourHoursWidth - twentyFourWidth / 2).toFloat(), middleHeight, mTextPaint)
    }

    private fun setupPaint() {

        //text paint
        mTextPaint = Paint().apply {
            style = Paint.Style.FILL
            textSize = 30f
            color = ContextCompat.getColor(context, R.color.colorHeatingTimesText)
        }

        //white paint
        mWhitePaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, android.R.color.white)
        }

        //heating times edit paint
        mHeatingTimesEditPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        //background paint
        mBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorHeatingTimesBackground)
        }

        //vertical lines for hours 0, 6, 12, 18, 24
        mHourLinePaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorText)
        }
    }

    /**
     * Draws each frame as a block from its start time to its end time. Minutes are rounded down to
     * whole 10-minute steps of onehourWidth / 6 px. With onehourWidth 19 the step is 3, so 06:25
     * to 08:00 spans 6*19 + 2*3 = 120 to 8*19 = 152 before the halfZeroWidth shift. Both times
     * must be non-null, or !! throws.
     */
    private fun paintTime(canvas: Canvas, onehourWidth: Int, totalHeight: Int, halfZeroWidth: Int) {
        mTimesFrames?.run {

            val timeWidth = onehourWidth / 6

            val mid = totalHeight / 2
            // The block is a third of the bar's height, centred vertically: with a bar height of
            // 80, mid is 40 and a sixth is 13, so the block spans y 27 to 53.
            val rectTop: Int = mid - totalHeight / 6
            val rectBottom: Int = mid + totalHeight / 6

            for (timeFrame in this) {
                val leftTile: Int = timeFrame.startTime!!.hour * onehourWidth + (timeFrame.startTime!!.min / 10) * timeWidth

                val rightTile: Int = timeFrame.endTime!!.hour * onehourWidth + (timeFrame.endTime!!.min / 10) * timeWidth
                canvas.drawRect((leftTile + halfZeroWidth).toFloat(), rectTop.toFloat(),
                        (rightTile + halfZeroWidth).toFloat(), rectBottom.toFloat(), mHeatingTimesEditPaint)
            }
        }
    }
}
