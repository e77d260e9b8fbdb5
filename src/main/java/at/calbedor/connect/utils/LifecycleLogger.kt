/*
 * Logs the create, start, resume, stop and destroy events of a lifecycle it observes, one debug
 * line each with the given name; pause has no override and is not logged.
 */
package at.calbedor.connect.utils

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleLogger(private val loggingName: String) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.d(LOG_TAG, "onCreate $loggingName")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.d(LOG_TAG, "onDestroy $loggingName")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d(LOG_TAG, "onResume $loggingName")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(LOG_TAG, "onStart $loggingName")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d(LOG_TAG, "onStop $loggingName")
    }

    companion object {
        /**
         * One tag is shared by all instances; the name given at construction tells owners apart in
         * the message.
         */
        private const val LOG_TAG = "LifecycleLogger"
    }
}
