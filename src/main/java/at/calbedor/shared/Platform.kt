/*
 * Supplies the platform name sent at login and a client factory using the Android engine.
 */
package at.calbedor.shared

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android

val platform: String
    get() = "ANDROID"

fun httpClient(config: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(Android) {
    this.config()
}
