/*
 * Fetches the Firebase Cloud Messaging registration token synchronously, blocking the calling
 * thread until the task completes.
 */
package at.calbedor.connect.http

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException
import kotlin.jvm.JvmStatic

/**
 * Use this class to get a valid FCM token in a blocking way.
 */
object FcmToken {

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun getToken(): String {
        val fcmToken = FirebaseMessaging.getInstance().token
        var token = ""
        try {
            // A failed task and an interruption are both rethrown as IllegalArgumentException, the
            // type AccessTokenAuthenticator catches to give up a re-login.
            token = Tasks.await(fcmToken)
        } catch (e: ExecutionException) {
            throw IllegalArgumentException("")
        } catch (e: InterruptedException) {
            throw IllegalArgumentException("")
        }
        return token
    }
}
