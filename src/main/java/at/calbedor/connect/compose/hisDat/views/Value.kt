/*
 * Optional named point with a timestamp-like x and numeric y.
 */
package at.calbedor.connect.compose.hisDat.views

data class Value(
    val name: String? = null,
    val x: Long? = null,
    val y: Double? = null,
)
