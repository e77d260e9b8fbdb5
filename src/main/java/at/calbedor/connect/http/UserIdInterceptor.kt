/*
 * OkHttp interceptor that rewrites each outgoing request URL, putting the current user's id from
 * UserDataManager into placeholder path segments before the request continues down the chain.
 */
package at.calbedor.connect.http

import at.calbedor.connect.prefs.UserDataManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserIdInterceptor : KoinComponent, Interceptor {

    /**
     * Resolved lazily from Koin on first intercept, so Koin must be started before any request
     * runs.
     */
    private val userDataManager: UserDataManager by inject()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(newRequestWithReplacedUserId(chain.request(), userDataManager.getUserData().id.toString()))

    // Replaces every "___userid___" path segment with the current user's id
    private fun newRequestWithReplacedUserId(
        request: Request,
        userId: String?
    ): Request {
        val newUrlBuilder = request.url.newBuilder()
        // Index-based replacement keeps the segment count unchanged, so indices stay aligned; e.g.
        // /users/___userid___/devices with id 42 becomes /users/42/devices.
        for (i in 0 until request.url.pathSize){
            if ("___userid___" == request.url.pathSegments[i]) {
                // A null id becomes an empty path segment.
                newUrlBuilder.setPathSegment(i,userId ?: "")
            }
        }
        // Only the URL changes; method, headers and body carry over.
        return request.newBuilder().url(newUrlBuilder.build()).build()
    }
}
