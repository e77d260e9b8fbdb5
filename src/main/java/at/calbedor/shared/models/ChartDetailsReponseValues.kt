/*
 * Pairs a timestamp string with a nullable value of any type.
 */
package at.calbedor.shared.models

data class ChartDetailsReponseValues(
    val timestamp: String,
    val value: Any?
)
