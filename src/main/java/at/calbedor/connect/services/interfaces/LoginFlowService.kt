/*
 * Declares a token lookup that may return null and a callback-based login that delivers an access
 * token.
 */
package at.calbedor.connect.services.interfaces

interface LoginFlowService {

    interface LoginFlowServiceCallback {
        fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String)
        fun onLoginError()
    }

    fun getTokenIfValid(): String?

    fun loginUser(loginFlowServiceCallback: LoginFlowServiceCallback)
}
