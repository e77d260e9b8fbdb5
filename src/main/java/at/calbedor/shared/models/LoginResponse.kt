/*
 * Serializable login reply pairing a numeric user id with a non-null device id.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val userId: Int,
    val deviceId: String,

)
