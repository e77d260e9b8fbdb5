package at.calbedor.shared

/**
 * Holds the value that Result.fold passes to onSuccess.
 */
data class Success<T>(val value: T) : Result<T>()
