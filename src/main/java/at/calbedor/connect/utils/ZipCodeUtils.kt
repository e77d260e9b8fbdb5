package at.calbedor.connect.utils

import java.util.regex.Pattern

/**
 * The util class ZipCodeUtils performs operations for zip codes.
 * Can be also used from Java source.
 *
 * The allowed regex expression is "^[a-zA-Z0-9 -]+$"
 */
object ZipCodeUtils {

    /**
     * isValidZipCode checks if the given zip code is valid, returns true if it is, otherwise false.
     */
    @JvmStatic
    fun isValidZipCode(zipCode: String): Boolean {

        // The whole input must be ASCII letters, digits, spaces or hyphens; an empty string fails
        // because of +.
        val pattern = Pattern.compile(VALID_ZIPCODE_REGEX)
        val matcher = pattern.matcher(zipCode)

        return matcher.matches()
    }

    // Private constants
    private const val VALID_ZIPCODE_REGEX = "^[a-zA-Z0-9 -]+$"
}
