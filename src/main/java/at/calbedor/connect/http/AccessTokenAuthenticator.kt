package at.calbedor.connect.http

import at.calbedor.connect.http.models.requests.LoginBody
import at.calbedor.connect.http.models.responses.Login
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.connect.prefs.interfaces.DeviceIdHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/***
 * This class calls the login endpoint again if there is an error 401 (for real unauthorized).
 */
class AccessTokenAuthenticator : KoinComponent, Authenticator {

    private val accessTokenHolder: AccessTokenHolder by inject()
    private val deviceIdHolder: DeviceIdHolder by inject()

    /**
     * OkHttp calls this after a 401. Returning null gives up, and the 401 response reaches the
     * caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // prevent an endless loop
        if (!isRequestWithAccessToken(response)) {
            // Only requests that carried a Bearer token are retried with a fresh login. Anything
            // else ends here.
            return null
        }

        // fail quickly and silently if we do not have the necessary data for login
        val username = accessTokenHolder.userName ?: ""
        val password = accessTokenHolder.password ?: ""
        if (username.isEmpty() || password.isEmpty()) {
            return null
        }

        // Concurrent 401s log in one at a time. Each waiting thread still performs its own login
        // once it gets the lock.
        synchronized (this) {
            // This blocks the OkHttp thread until the login finishes. An IllegalArgumentException
            // from FcmToken gives up and the 401 response reaches the caller.
            val loginResponse: retrofit2.Response<Login> = try { runBlocking {
                val token = FcmToken.getToken()
                API.retrofitService.login(
                    LoginBody(
                        username,
                        password,
                        "ANDROID",
                        token,
                        deviceIdHolder.deviceId
                    )
                ).execute()
            } } catch (e: IllegalArgumentException) { return null }

            // If the header is absent, the stored token is kept and the request is not retried.
            val newAccessToken = loginResponse.headers().get("Authorization") ?: ""
            if (newAccessToken.isEmpty()) {
                return null
            }
            accessTokenHolder.setAccessToken(newAccessToken, username, password)

            return newRequestWithAccessToken(response.request, newAccessToken)
        }
    }


    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        // This is a prefix check only, so "BearerX" also counts as a token.
        return header != null && header.startsWith("Bearer")
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build()
    }

}
