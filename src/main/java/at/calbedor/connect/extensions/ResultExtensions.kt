package at.calbedor.connect.extensions

/**
 * Lets a Result be destructured as (value, throwable): exactly one of the two is non-null (the
 * value may also be null for a successful Result of a nullable type).
 */
operator fun <T> Result<T>.component1(): T? = getOrNull()

operator fun <T> Result<T>.component2(): Throwable? = exceptionOrNull()
