/*
 * Declares a callback contract for a version check that reports a supported flag or an error.
 */
package at.calbedor.connect.services.interfaces

interface VersionCheckService {

    interface VersionCheckCallback {
        fun onVersionInfo(supported: Boolean)
        fun onVersionError(errorMsg: String)
    }

    fun checkVersion(callback: VersionCheckCallback)
}
