/*
 * Opens the tablet or phone login screen, chosen by the isTablet resource, in a new task that
 * clears any activities above an existing login instance.
 */
package at.calbedor.connect.extensions

import android.app.Activity
import android.content.Intent
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.R
import at.calbedor.connect.tablet.LoginTabActivity

fun Activity.startLoginActivity() {
    val isTablet: Boolean = resources.getBoolean(R.bool.isTablet)
    val intent = Intent(this, if (isTablet) LoginTabActivity::class.java else LoginActivity::class.java)

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
}
