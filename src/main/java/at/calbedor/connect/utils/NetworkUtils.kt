/*
 * Turns a response body into a message: null or empty gives the fallback, a JSON object gives its
 * "message" field or the fallback, and non-JSON text is returned unchanged.
 */
package at.calbedor.connect.utils

import org.json.JSONException
import org.json.JSONObject

object NetworkUtils {

    fun parseResponseStringMessage(responseString: String?, fallback: String): String {
        return if (responseString.isNullOrEmpty()) fallback else {
            try {
                JSONObject(responseString).run {
                    if (has("message")) getString("message") else fallback
                }
            } catch (ignored: JSONException) {
                responseString
            }
        }
    }
}
