/*
 * Adapts a Call<S> into a Call<NetworkResponse<S, E>> whose enqueue never reports failure to its
 * callback. Every outcome of the delegate, transport errors included, is passed on through
 * onResponse. Cancellation, request, timeout and execution state are forwarded to the delegate,
 * while synchronous execute is refused.
 */
package at.calbedor.connect.http

import java.io.IOException

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps a Retrofit call so that it always answers with a NetworkResponse: a successful body gives
 * Success, an error body that converts gives ApiError, an IOException gives NetworkError and
 * anything else (e.g. a missing body or a parse failure) gives UnknownError.
 */
class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val error = response.errorBody()
                val result: NetworkResponse<S, E> = if (response.isSuccessful) {
                    // A 2xx with a null body, such as an empty 204, becomes UnknownError(null).
                    if (body != null) NetworkResponse.Success(body) else NetworkResponse.UnknownError(null)
                } else {
                    val errorBody = when {
                        // An absent or zero-length error body skips the converter. A converter
                        // exception is swallowed, so a 500 with an unparseable page gives
                        // UnknownError(null) rather than ApiError.
                        error == null || error.contentLength() == 0L -> null
                        else -> try {
                            errorConverter.convert(error)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    if (errorBody != null) {
                        NetworkResponse.ApiError(errorBody, response.code())
                    } else {
                        NetworkResponse.UnknownError(null)
                    }
                }
                // The result is wrapped as a success so the awaiting caller receives the
                // NetworkResponse instead of an exception.
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // IOException covers connection, timeout and cancellation errors. Any other
                // throwable, such as a body conversion error, is kept inside UnknownError.
                val result = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * The copy wraps a clone of the delegate with the same converter, so the same request can be
     * enqueued again.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
