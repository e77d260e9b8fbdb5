/*
 * Formats nullable doubles with a fixed number of fraction digits, and null gives an empty string.
 */
package at.calbedor.connect.formatter

import java.text.DecimalFormat

class DefaultNumberFormatter(digits: Int) : IValueFormatter {
    private var mFormat: DecimalFormat = DecimalFormat("#################0" + StringBuffer().apply {
        for (i in 0 until digits) {
            // With digits 2 the pattern ends in "0.00", and zero or negative digits leave out the
            // decimal point.
            if (i == 0) {
                append(".")
            }
            append("0")
        }
    })

    override fun getFormattedValue(value: Double?): String {
        return value?.let { mFormat.format(it) } ?: ""
    }
}
