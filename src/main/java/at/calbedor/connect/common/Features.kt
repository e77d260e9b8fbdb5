/*
 * Holds one feature setting, proxy, which is always null here.
 */
package at.calbedor.connect.common

object Features {

    val proxy: String? = null
}
