/*
 * Declares a callback contract for updating the push token; the method takes no token argument.
 */
package at.calbedor.connect.services.interfaces

interface UpdatePushTokenService {
    interface UpdatePushTokenCallback {
        fun onUpdatePushToken()
        fun onUpdatePushTokenError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun updatePushToken(callback: UpdatePushTokenCallback)
}
