/*
 * Login payload with credentials and OS type; push token and device id are nullable.
 */
package at.calbedor.connect.http.models.requests

data class LoginBody(val userName:String, val password: String, val osType: String, val pushToken: String?, val deviceId: String?)
