/*
 * Wraps the callback-based loginUser in a suspend function: the coroutine stays suspended until
 * one of the two callback methods resumes it, either with the token or with an exception.
 */
package at.calbedor.connect.extensions

import at.calbedor.connect.InvalidCredentialsException
import at.calbedor.connect.services.interfaces.LoginFlowService

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns a valid access token, logging in first if needed. A failed login throws
 * InvalidCredentialsException.
 */
suspend fun LoginFlowService.login(): String = suspendCancellableCoroutine { continuation ->
    loginUser(object : LoginFlowService.LoginFlowServiceCallback {
        override fun onValidTokenOrSuccessfullyLoggedIn(accessToken: String) {
            continuation.resume(accessToken)
        }

        override fun onLoginError() {
            // The error callback carries no detail, so every failed login reaches the caller as
            // the same exception type.
            continuation.resumeWithException(InvalidCredentialsException())
        }
    })
}
