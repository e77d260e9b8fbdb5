/*
 * Turns holding a finger on a view into repeated long clicks that speed up over time, with an
 * optional click on press and a single click on release if nothing fired yet. ACTION_DOWN
 * schedules the runnable on the main looper, and each run reschedules itself. ACTION_UP and
 * ACTION_CANCEL stop it through clearHandler. activeView and haveClicked are shared between the
 * touch callbacks and the runnable.
 */
package at.calbedor.connect.customViews.valueItems

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

class RepeatListener(private val immediateClick: Boolean, private val interval: Int, private val intervalAcceleration: Int) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var repeatInterval = interval
    private val repeatIntervalMin = 100
    private var activeView: View? = null
    private var haveClicked = false

    private var handlerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (activeView!!.isEnabled) {
                haveClicked = true

                // The delay shrinks per repeat; e.g. interval 500 and acceleration 100 give 500,
                // then 400, 300, 200, 100, then 100 onward.
                if (repeatInterval > repeatIntervalMin) {
                    repeatInterval -= intervalAcceleration
                }

                handler.postDelayed((this), repeatInterval.toLong())
                activeView!!.performLongClick()
            } else {
                // A view disabled mid-hold stops the chain and resets state.
                clearHandler()
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Removing first keeps only one repeat chain pending.
                handler.removeCallbacks(handlerRunnable)
                handler.postDelayed(handlerRunnable, repeatInterval.toLong())

                activeView = view

                if (immediateClick) {
                    view.performClick()
                }

                // Prevents a second click on release when one already fired on press.
                haveClicked = immediateClick
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (!haveClicked) {
                    activeView!!.performClick()
                }

                clearHandler()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                clearHandler()
                return true
            }
        }

        return false
    }

    private fun clearHandler() {
        handler.removeCallbacks(handlerRunnable)
        activeView = null
        // Restores the full first delay for the next press.
        repeatInterval = interval
    }
}
