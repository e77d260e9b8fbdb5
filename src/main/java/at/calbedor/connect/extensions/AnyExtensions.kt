/*
 * Gives the runtime class's simple name for use as a log tag.
 */
package at.calbedor.connect.extensions

fun Any.getLoggingTag(): String = this::class.java.simpleName
