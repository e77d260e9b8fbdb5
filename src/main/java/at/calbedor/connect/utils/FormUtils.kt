/*
 * Checks whether a whole string matches Android's built-in email address pattern.
 */
package at.calbedor.connect.utils

import android.util.Patterns

object FormUtils {

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email)
        .matches()
}
