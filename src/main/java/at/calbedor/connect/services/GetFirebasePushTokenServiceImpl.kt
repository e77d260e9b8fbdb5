/*
 * Fetches the current Firebase Cloud Messaging registration token asynchronously and hands it to a
 * callback the caller supplies. The request is logged to Crashlytics first. When the task
 * completes, a failure goes to onError with the task's exception, and a success goes to onSuccess
 * with the token.
 */
package at.calbedor.connect.services

import at.calbedor.connect.services.interfaces.GetFirebasePushTokenService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class GetFirebasePushTokenServiceImpl() : GetFirebasePushTokenService {
    /**
     * Resolved on every access rather than stored, so the instance is looked up again at each log
     * call.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    override fun getFirebasePushToken(callback: GetFirebasePushTokenService.GetFirebasePushTokenServiceCallback) {
        crashlytics.log("Fetching Firebase push token")

        // Returns immediately; the listener runs once the token task finishes.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task: Task<String> ->
                if (!task.isSuccessful) {
                    callback.onError(task.exception)
                    return@OnCompleteListener
                }

                Timber.d("Firebase push token: " + task.getResult())
                crashlytics.log("Firebase push token fetched")

                // Only if the task is SUCCESSFUL we are able
                // to retrieve the generated FCM registration token
                val firebasePushToken: String = task.getResult()

                callback.onSuccess(firebasePushToken)
            })
    }
}
