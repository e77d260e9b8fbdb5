/*
 * Retrofit call adapter that declares successType as the body type to decode and wraps each call
 * in a NetworkResponseCall that is given the error-body converter.
 */
package at.calbedor.connect.http

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<S : Any, E : Any>(
        private val successType: Type,
        private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Retrofit uses this type to pick the converter for successful response bodies.
     */
    override fun responseType(): Type = successType
    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
            NetworkResponseCall(call, errorBodyConverter)
}
