/*
 * Serializable login payload whose credential and device fields are nullable, while pushToken
 * falls back to a fixed default string.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val osType:String?,
    val deviceId:String?,
    val userName:String?,
    val password:String?,
    val pushToken: String = "YOUR_PUSH_TOKEN"
)
