/*
 * Lets fragments open the login screen and run coroutine blocks that restart whenever the fragment
 * or its view reaches a lifecycle state.
 */
package at.calbedor.connect.extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.R
import at.calbedor.connect.tablet.LoginTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Fragment.startLoginActivity() {
    // A detached fragment has no context, so resources would throw.
    if (!this.isAdded) {
        return
    }

    val isTablet: Boolean = resources.getBoolean(R.bool.isTablet)
    val intent = Intent(activity, if (isTablet) LoginTabActivity::class.java else LoginActivity::class.java)

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
}

/**
 * The action is cancelled below minLifecycleState and relaunched on reaching it again; the Job
 * ends with the fragment.
 */
fun Fragment.repeatOnLifecycle(
    minLifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    (this@repeatOnLifecycle as LifecycleOwner).repeatOnLifecycle(minLifecycleState, action)
}

/**
 * Needs an existing view, since viewLifecycleOwner throws otherwise; stops when the view is
 * destroyed.
 */
fun Fragment.repeatOnViewLifecycle(
    minLifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.() -> Unit
): Job = viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(minLifecycleState, action)
}
