/*
 * Declares a callback contract for logout, reporting completion, an error or invalid credentials.
 */
package at.calbedor.connect.services.interfaces

interface LogoutService {

    interface LogoutCallback {
        fun onLogoutComplete()
        fun onLogoutError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun performLogout(callback: LogoutCallback)
}
