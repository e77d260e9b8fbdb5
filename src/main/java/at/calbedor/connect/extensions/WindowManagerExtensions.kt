/*
 * Reads the screen size in pixels through the window metrics API on Android 11 (API 30) and later,
 * and through the deprecated display metrics on older versions.
 */
package at.calbedor.connect.extensions

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Returns the screen size in pixels as (width, height).
 */
fun WindowManager.getSreenSizeCompat(): Pair<Int, Int> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = currentWindowMetrics.bounds
        Pair(bounds.width(), bounds.height())
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        defaultDisplay.getMetrics(metrics)
        Pair(metrics.widthPixels, metrics.heightPixels)
    }
}
