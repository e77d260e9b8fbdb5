/*
 * Login result pairing numeric user id with string device id.
 */
package at.calbedor.connect.http.models.responses

data class Login(
    val userId: Int,
    val deviceId: String,
)
