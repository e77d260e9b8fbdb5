/*
 * Contract for turning a nullable double into display text.
 */
package at.calbedor.connect.formatter

interface IValueFormatter {
    fun getFormattedValue(value: Double?): String
}
