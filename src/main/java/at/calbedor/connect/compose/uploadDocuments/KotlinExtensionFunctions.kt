package at.calbedor.connect.compose.uploadDocuments

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

/**
 * Finds the [AppCompatActivity] associated with the current [Context].
 *
 * This extension function works by traversing the context hierarchy, checking each context to see if
 * it is an instance of [AppCompatActivity]. If an activity is found, it is returned. If no activity
 * is found, the function returns null.
 *
 * @return The [AppCompatActivity] associated with the current [Context], or null if none is found.
 */
fun Context.findActivity(): AppCompatActivity? {
    var currentContext = this
    // The walk ends at the first context that is not a ContextWrapper, so an application context
    // yields null.
    while (currentContext is ContextWrapper) {
        // The check runs before unwrapping because an activity is itself a ContextWrapper.
        if (currentContext is AppCompatActivity) return currentContext
        currentContext = currentContext.baseContext
    }
    return null
}

/**
 * Replaces placeholders in the string with corresponding values from the provided key-value pairs.
 *
 * This extension function allows you to replace placeholders in a string with values from a vararg
 * of pairs where each pair consists of a key and a value. The placeholders in the format `{key}` will be
 * replaced with the provided values, ignoring case.
 *
 * @param pairs A vararg of key-value pairs where the key is the placeholder name and the value is
 *              the replacement string.
 * @return A string with all placeholders replaced with their corresponding values.
 */
fun String.replace(vararg pairs: Pair<String, String>): String {
    var result = this

    pairs.forEach {
        val (key, value) = it
        // Keys match case-insensitively: "Hi {USER}".replace("user" to "x") gives "Hi x". Pairs
        // apply in order, so a value containing a later key's placeholder is replaced again.
        result = result.replace(oldValue = "{$key}", newValue = value, ignoreCase = true)
    }

    return result
}
