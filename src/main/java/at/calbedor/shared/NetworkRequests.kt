package at.calbedor.shared

import at.calbedor.shared.models.LoginData
import at.calbedor.shared.models.LoginRequest
import at.calbedor.shared.models.LoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

object NetworkRequests {

    /**
     * The token refresh passes its own client; other callers fall back to the shared one.
     */
    internal suspend fun login(client: HttpClient = httpClient): LoginData {
        val (email, password) = LocalStorage.getUserCredentials()
        val deviceId = LocalStorage.deviceId
        val url = LocalStorage.getBaseURL() + "/app/v1.0/resources/loginNew"
        // The request carries the platform name, the device id and the stored credentials.
        val request = LoginRequest(platform, deviceId, email, password)

        val builder = HttpRequestBuilder()
        builder.contentType(ContentType.Application.Json)
        builder.url(url)
        builder.accept(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        // Marked so that a rejected login fails at once instead of making the Auth plugin refresh
        // the tokens, that is log in again, while the refresh that called it waits.
        builder.attributes.put(AuthCircuitBreaker, Unit)

        // A failed login throws here, so no body or header is read from an error response.
        val response = HttpStatement(builder, client).execute()
        val loginResponse = response.body<LoginResponse>()

        // The access token is returned in the Authorization header.
        val accessToken = response.headers["Authorization"]?.replace("Bearer ", "")
            ?: throw IllegalStateException()

        // Stored before returning so the next loadTokens call sends this token.
        LocalStorage.storeAccessToken(accessToken)
        // The numeric user id is kept as a string.
        LocalStorage.userId = loginResponse.userId.toString()
        return LoginData(loginResponse.userId.toString(), loginResponse.deviceId, accessToken)
    }
}
