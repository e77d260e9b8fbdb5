/*
 * Checks that a string is non-empty and wholly matches Android's email pattern.
 */
package at.calbedor.connect.helper

import android.text.TextUtils
import android.util.Patterns

fun String.isValidEmail() = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
