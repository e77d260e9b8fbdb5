/*
 * Turns callback-based HTTP calls into suspend functions that return Result. Each request first
 * gets an access token from loginFlowService.login() and sends it as a bearer Authorization
 * header. The coroutine then suspends until the handler from responseHandler resumes it. A
 * successful body goes through a success handler, which is either supplied by the caller or parses
 * a message from the body. A failure resumes with an IllegalStateException carrying a parsed
 * message, which runCatching turns into Result.failure. The companion adds Gson extensions that
 * decode response strings into typed objects or lists.
 */
package at.calbedor.connect.services

import android.content.Context
import androidx.annotation.StringRes
import at.calbedor.connect.extensions.login
import at.calbedor.connect.services.interfaces.LoginFlowService
import at.calbedor.connect.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import timber.log.Timber

class EvoRestClientKotlinHelper(
    private val application: Context,
    private val loginFlowService: LoginFlowService
) {


    /**
     * Yields a message parsed from the response body, with the text of the success resource handed
     * to the parser as its fallback.
     */
    suspend fun get(
        url: String,
        @StringRes successFallbackStringRes: Int,
        @StringRes errorFallbackStringRes: Int
    ): Result<String> = get(url, { responseString ->
        handleSuccess(responseString, successFallbackStringRes)
    }, errorFallbackStringRes)


    suspend fun <T> get(
        url: String,
        successHandler: (String) -> T,
        @StringRes errorFallbackStringRes: Int
    ): Result<T> = runCatching {
        // Login runs before the request is built, so a login exception ends in Result.failure and
        // no request is sent.
        val user = loginFlowService.login()
        // The coroutine stays suspended until the handler calls resume or resumeWithException. A
        // continuation may be resumed only once, which is why each request gets its own handler.
        suspendCancellableCoroutine { continuation ->
            EvoRestClient.get(
                application,
                url,
                getAuthHeaders(user),
                null,
                responseHandler(
                    continuation,
                    successHandler,
                    errorFallbackStringRes
                )
            )
        }
    }

    suspend fun post(
        url: String,
        params: JSONObject,
        @StringRes successFallbackStringRes: Int,
        @StringRes errorFallbackStringRes: Int
    ): Result<String> = runCatching {
        val user = loginFlowService.login()
        // The only difference from put is which EvoRestClient method sends the JSON params.
        suspendCancellableCoroutine { continuation ->
            EvoRestClient.post(
                application,
                url,
                getAuthHeaders(user),
                params,
                responseHandler(
                    continuation,
                    { responseString -> handleSuccess(responseString, successFallbackStringRes) },
                    errorFallbackStringRes
                )
            )
        }
    }

    suspend fun put(
        url: String,
        params: JSONObject,
        @StringRes successFallbackStringRes: Int,
        @StringRes errorFallbackStringRes: Int
    ): Result<String> = runCatching {
        val user = loginFlowService.login()
        suspendCancellableCoroutine { continuation ->
            EvoRestClient.put(
                application,
                url,
                getAuthHeaders(user),
                params,
                responseHandler(
                    continuation,
                    { responseString -> handleSuccess(responseString, successFallbackStringRes) },
                    errorFallbackStringRes
                )
            )
        }
    }

    /**
     * The response body is ignored, and success yields Unit.
     */
    suspend fun delete(
        url: String,
        @StringRes errorFallbackStringRes: Int
    ): Result<Unit> = delete(url, { Unit }, errorFallbackStringRes)


    suspend fun delete(
        url: String,
        @StringRes successFallbackStringRes: Int,
        @StringRes errorFallbackStringRes: Int
    ): Result<String> = delete(url, { responseString ->
        handleSuccess(responseString, successFallbackStringRes)
    }, errorFallbackStringRes)

    suspend fun <T> delete(
        url: String,
        successHandler: (String) -> T,
        @StringRes errorFallbackStringRes: Int
    ): Result<T> = runCatching {
        val user = loginFlowService.login()
        suspendCancellableCoroutine { continuation ->
            EvoRestClient.delete(
                application,
                url,
                getAuthHeaders(user),
                responseHandler(continuation, successHandler, errorFallbackStringRes)
            )
        }
    }

    /**
     * For a token abc, the single header produced is Authorization: Bearer abc.
     */
    private fun getAuthHeaders(accessToken: String): Array<Header> =
        arrayOf(BasicHeader("Authorization", "Bearer $accessToken"))

    private fun handleSuccess(responseString: String, @StringRes fallback: Int): String =
        NetworkUtils.parseResponseStringMessage(
            responseString, application.getString(fallback)
        )

    /**
     * Resolves the fallback resource to text and hands it to the parser along with a body that may
     * be null. The resulting message becomes the exception text, which callers can read from
     * Result.exceptionOrNull().
     */
    private fun <T> handleFailure(
        continuation: Continuation<T>,
        responseString: String?,
        @StringRes fallback: Int
    ) {
        val errorMessage = NetworkUtils.parseResponseStringMessage(
            responseString, application.getString(fallback)
        )
        continuation.resumeWithException(IllegalStateException(errorMessage))
    }

    /**
     * Each handler is bound to one request's continuation, so a response resumes only the
     * coroutine that issued it.
     */
    private fun <T> responseHandler(
        continuation: Continuation<T>,
        successHandler: (String) -> T,
        errorFallback: Int
    ) = object : TextHttpResponseHandler() {
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseString: String
        ) {
            Timber.tag("EvoRestClientKotlinHelper").d("Response: $responseString")
            // The success handler converts the body into T before resuming, so the caller receives
            // the converted value.
            continuation.resume(successHandler(responseString))
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseString: String?,
            throwable: Throwable?
        ) {
            Timber.tag("EvoRestClientKotlinHelper").e("Error: $responseString")
            // Only the body and the fallback resource shape the error message passed to the
            // coroutine.
            handleFailure(continuation, responseString, errorFallback)
        }

    }

    companion object {
        /**
         * Because T is reified, T::class.java is known at runtime. That suits plain types but not
         * generic ones.
         */
        inline fun <reified T> String.parseResponse(): T {
            val gson = Gson()
            return gson.fromJson(this, T::class.java)
        }

        /**
         * A Class object cannot carry the element type of List<T>. The anonymous TypeToken
         * subclass captures the full generic type instead, and the reified T makes that type
         * concrete at each call site.
         */
        inline fun <reified T> String.parseResponseList(): List<T> {
            val gson = Gson()
            val listType = object : TypeToken<List<T>>() {}.type
            return gson.fromJson(this, listType)
        }
    }

}
