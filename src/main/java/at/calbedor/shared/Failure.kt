/*
 * Failed Result holding the exception that fold passes to onFailure.
 */
package at.calbedor.shared

data class Failure<T>(val error: Exception) : Result<T>()
