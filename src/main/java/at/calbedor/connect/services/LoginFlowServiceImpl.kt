/*
 * Supplies a bearer token to callers. It reuses the token stored in the injected AccessTokenHolder
 * while that token is still valid, and otherwise logs in through the injected LoginService.
 * getTokenIfValid answers synchronously, while loginUser reports through a callback with either a
 * non-null token or onLoginError. Every failure path of the login, including push-token and
 * activation failures, collapses into the same onLoginError.
 */
package at.calbedor.connect.services

import android.util.Log
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.connect.services.interfaces.LoginFlowService
import at.calbedor.connect.services.interfaces.LoginService
import org.koin.java.KoinJavaComponent.inject

class LoginFlowServiceImpl : LoginFlowService {
    /**
     * Koin injection is lazy, so the holder is resolved on the first access of value.
     */
    private val tokenHolderLazy = inject<AccessTokenHolder>(AccessTokenHolder::class.java)
    private val loginService = inject<LoginService>(LoginService::class.java)


    override fun getTokenIfValid(): String? {
        val tokenHolder = tokenHolderLazy.value
        val accessToken = tokenHolder.accessToken
        // Gated by areCredentialsValid rather than tokenValid, so this check may differ from the
        // one loginUser uses.
        return if (tokenHolder.areCredentialsValid()) accessToken else null
    }

    override fun loginUser(loginFlowServiceCallback: LoginFlowService.LoginFlowServiceCallback) {
        val tokenHolder = tokenHolderLazy.value
        // The fast path needs a stored user name, password and token, and tokenValid must also
        // hold; any missing piece forces a fresh login.
        if (tokenHolder.password != null && tokenHolder.userName != null && tokenHolder.accessToken != null && tokenHolder.tokenValid()) {
            // login information & token still valid, no login needed
            Log.d(TAG, "valid credentials are stored, do not perform login")
            val accessToken = tokenHolder.accessToken
            // The property is read again here, so its null-ness is checked rather than assumed
            // from the condition above.
            if (accessToken != null) {
                loginFlowServiceCallback.onValidTokenOrSuccessfullyLoggedIn(accessToken)
            } else {
                loginFlowServiceCallback.onLoginError()
            }
        } else {
            Log.d(TAG, "no valid credentials stored, perform login")
            loginService.value.loginUser(
                tokenHolder.userName,
                tokenHolder.password,
                object : LoginService.LoginCallback {
                    override fun onUserLoggedIn() {
                        // After a successful login the token is read back from the holder; if none
                        // is there, the caller gets onLoginError.
                        val accessToken = tokenHolder.accessToken
                        if (accessToken != null) {
                            loginFlowServiceCallback.onValidTokenOrSuccessfullyLoggedIn(accessToken)
                        } else {
                            loginFlowServiceCallback.onLoginError()
                        }
                    }

                    override fun onUserError(errorMsg: String?) {
                        loginFlowServiceCallback.onLoginError()
                    }

                    override fun onServerError(errorMsg: String?) {
                        loginFlowServiceCallback.onLoginError()
                    }

                    override fun onGetFirebaseTokenError(error: Throwable?) {
                        loginFlowServiceCallback.onLoginError()
                    }

                    override fun onUserNotActivated() {
                        loginFlowServiceCallback.onLoginError()
                    }
                }, true)
        }
    }

    companion object {
        private const val TAG = "LoginFlowServiceImpl"
    }
}
