package at.calbedor.connect.extensions

import android.content.SharedPreferences

/**
 * Removes every entry.
 */
fun SharedPreferences.clear() {
    edit().clear().apply()
}

/**
 * Copies every entry into other, keeping its key and type; entries already in other with the same
 * key are overwritten.
 */
fun SharedPreferences.copyTo(other: SharedPreferences) {
    val editor = other.edit()
    for ((key, value) in all) {
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
        }
    }
    editor.apply()
}
