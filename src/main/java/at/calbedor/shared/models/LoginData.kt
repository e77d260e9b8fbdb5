/*
 * Login identifiers and access token, serializable by kotlinx.serialization with every field
 * required.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val userId: String,
    val deviceId: String,
    val accessToken: String
)
