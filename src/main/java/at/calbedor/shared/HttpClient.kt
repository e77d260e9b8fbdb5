/*
 * Builds one shared Ktor client on first use that decodes JSON, logs headers through
 * logNetworkCall and adds a bearer token to requests. The token comes from LocalStorage; when the
 * server rejects it, the Auth plugin calls NetworkRequests.login with this client, which logs in
 * again and stores the new token.
 */
package at.calbedor.shared

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

val httpClient by lazy {
    HttpClient {
        // Any non-2xx response makes the call throw instead of returning.
        expectSuccess = true

        install(ContentNegotiation) {
            val json = Json {
                prettyPrint = true
                // Unknown response fields are skipped, and null properties are left out of request
                // bodies.
                ignoreUnknownKeys = true
                this.explicitNulls = false
            }
            register(
                ContentType.Application.Json,
                KotlinxSerializationConverter(json)
            )
        }

        install(Logging) {
            this.level = LogLevel.HEADERS
            this.logger = object : Logger {
                override fun log(message: String) {
                    logNetworkCall(message)
                }
            }
            // LogLevel.HEADERS prints headers, so the Authorization value is masked to keep the bearer
            // token out of logs.
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }

        install(Auth) {
            bearer {
                // The refresh token is left empty because refreshing logs in again with the stored
                // credentials.
                loadTokens { BearerTokens(LocalStorage.getAccessToken(), "") }

                refreshTokens {
                    val loginData = NetworkRequests.login(this.client)
                    BearerTokens(loginData.accessToken, "")
                }
            }
        }
    }
}
