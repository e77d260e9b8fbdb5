/*
 * Converts dp to pixels, truncating; e.g. 10 dp at density 2.625 gives 26.
 */
package at.calbedor.connect.extensions

import android.content.Context

fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}
