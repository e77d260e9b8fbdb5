package at.calbedor.connect.utils

/**
 * This object contains global boolean flags indicating the availability and compatibility of various controls and
 * settings.
 */
object GlobalFlags {

    const val isNxgControlsEnabled: Boolean = true

    /**
     * Always returns false here, so staging-only branches never run.
     */
    fun isStaging(): Boolean {
        return false
    }
}
