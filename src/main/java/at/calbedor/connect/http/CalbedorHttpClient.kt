/*
 * Sends asynchronous GET requests over OkHttp, limited to the modern or compatible TLS specs, with
 * an Accept-Language header taken from the current locale. Paths are resolved against the base URL
 * given at construction, and results arrive through the caller's Callback.
 */
package at.calbedor.connect.http

import android.content.Context
import at.calbedor.connect.utils.LanguageUtils
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

class CalbedorHttpClient(val context: Context, private val baseUrl: String) {

    private var client: OkHttpClient? = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
        .build()

    fun get(url: String, headers: Headers, callback: Callback) {
        val customAcceptLanguage = LanguageUtils.getCurrentLocaleLanguageAsString(context)
        // add() appends, so an Accept-Language header supplied by the caller stays and this value
        // follows it as a second one.
        val acceptLangHeaders = headers.newBuilder().add("Accept-Language", customAcceptLanguage).build()

        val request = Request.Builder()
            .url(getAbsoluteUrl(url))
            .headers(acceptLangHeaders)
            .get()
            .build()

        client?.let { client ->
            client.newCall(request)?.enqueue(callback)
        }
    }

    /**
     * Check if the passed relativeUrl is relative or already the whole absolute URL.
     */
    private fun getAbsoluteUrl(relativeUrl: String): String {
        // Only http: and https: prefixes count as absolute. Anything else is concatenated to
        // baseUrl exactly as given, so the caller must supply any slash between them.
        return if (relativeUrl.startsWith("http:") || relativeUrl.startsWith("https:")) {
            relativeUrl
        } else {
            "$baseUrl$relativeUrl"
        }
    }

}
