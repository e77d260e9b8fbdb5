/*
 * Sends each HTTP client log line to Logcat at debug level.
 */
package at.calbedor.shared

import android.util.Log

fun logNetworkCall(message: String) {
    Log.d("HTTPClient", message)
}
