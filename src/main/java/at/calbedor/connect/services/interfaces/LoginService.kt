/*
 * Declares email and password login through a callback that keeps server errors, user errors,
 * unactivated accounts and Firebase token failures apart.
 */
package at.calbedor.connect.services.interfaces

interface LoginService {

    interface LoginCallback {
        fun onUserLoggedIn()
        fun onUserNotActivated()
        fun onServerError(errorMsg: String?)
        fun onUserError(errorMsg: String?)
        fun onGetFirebaseTokenError(error: Throwable?)
    }

    fun loginUser(email: String?, password: String?, callback: LoginCallback, doRetry: Boolean)
}
