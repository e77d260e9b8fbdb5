/*
 * Stamps each request passing through the OkHttp chain with the stored access token as a Bearer
 * Authorization header.
 */
package at.calbedor.connect.http

import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/***
 * This Interceptor sets the access token of the current user.
 */
class AccessTokenInterceptor : KoinComponent, Interceptor {

    private val accessTokenHolder: AccessTokenHolder by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every call rather than cached, so a token saved after a re-login is used by the
        // next request.
        val accessToken = accessTokenHolder.accessToken
        val request = chain.request()
        return chain.proceed(newRequestWithAccessToken(request, accessToken))
    }

    private fun newRequestWithAccessToken(
            request: Request,
            accessToken: String?
    ): Request {
        // header() replaces any existing Authorization value, and the Bearer prefix is what
        // AccessTokenAuthenticator checks before it tries a re-login.
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build()
    }

}
