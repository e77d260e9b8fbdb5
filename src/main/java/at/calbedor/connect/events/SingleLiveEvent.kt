/*
 * Wraps a value so it can be taken once: consume returns the content on the first call and null on
 * every later call.
 */
package at.calbedor.connect.events

open class SingleLiveEvent<out T>(val content: T) {
    var consumed = false
        private set

    fun consume(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleLiveEvent<*>

        if (content != other.content) return false
        // Two wrappers with equal content stop being equal once only one is consumed, and the hash
        // code also changes after consume.
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }
}
