package at.calbedor.connect.utils

import android.content.Context

object JsonUtils {

    /**
     * Read JSON data into a String value from a file in assets folder.
     */
    fun readJsonFileAsString(fileName: String, context: Context): String {
        val inputStream = context.assets.open(fileName)
        // use closes the reader and asset stream, even when reading throws.
        return inputStream.bufferedReader().use {
            it.readText()
        }
    }
}
