/*
 * Declares a callback contract that yields a Firebase push token or a possibly null Throwable.
 */
package at.calbedor.connect.services.interfaces

interface GetFirebasePushTokenService {

    interface GetFirebasePushTokenServiceCallback {
        fun onSuccess(pushToken: String)
        fun onError(error: Throwable?)
    }

    fun getFirebasePushToken(callback: GetFirebasePushTokenServiceCallback)
}
