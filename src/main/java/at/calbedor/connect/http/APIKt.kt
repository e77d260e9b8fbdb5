/*
 * Builds the single OkHttp client and Retrofit instance that API turns into the APIService
 * implementation. Application interceptors run in the order added: headers, then access token,
 * then user id. After them, the Chucker network interceptor sees each request as it goes out on
 * the wire. When a response carries an authentication challenge, OkHttp hands it to
 * AccessTokenAuthenticator.
 */
@file:JvmName("APIKt")

package at.calbedor.connect.http

import androidx.annotation.VisibleForTesting
import at.calbedor.connect.common.Features
import at.calbedor.shared.AndroidContext
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A top-level property, so the client is built once when this file's class is first loaded, and
 * every Retrofit call shares its connection pool.
 */
private val okHttpClient = OkHttpClient()
    .newBuilder()
    .retryOnConnectionFailure(true)
    .proxy(
        if (Features.proxy != null) {
            Proxy(Proxy.Type.HTTP, InetSocketAddress(Features.proxy, 8888))
        } else null
    )
    .addNetworkInterceptor(ChuckerInterceptor(AndroidContext.application))
    .authenticator(AccessTokenAuthenticator())
    .addInterceptor(HeaderInterceptor())
    .addInterceptor(AccessTokenInterceptor())
    .addInterceptor(UserIdInterceptor())
    .build()

/**
 * The base URL has no path, so relative endpoint paths resolve directly under the host. The call
 * adapter factory is what lets APIService methods return NetworkResponse, and Gson converts the
 * request and response bodies.
 */
@VisibleForTesting
internal val retrofit: Retrofit = Retrofit.Builder()
    .baseUrl("https://connect-api.vendor.example")
    .addCallAdapterFactory(NetworkResponseAdapterFactory())
    .addConverterFactory(GsonConverterFactory.create())
    .client(okHttpClient)
    .build()

@VisibleForTesting
fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
    val naiveTrustManager = object : X509TrustManager {
        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    val insecureSocketFactory = SSLContext.getInstance("TLSv1.2").apply {
        val trustAllCerts = arrayOf<TrustManager>(naiveTrustManager)
        init(null, trustAllCerts, SecureRandom())
    }.socketFactory

    sslSocketFactory(insecureSocketFactory, naiveTrustManager)
    hostnameVerifier { _, _ -> true }
    return this
}
