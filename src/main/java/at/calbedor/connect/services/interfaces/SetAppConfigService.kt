/*
 * Declares a callback contract for setting app config, with a retry flag and no success payload.
 */
package at.calbedor.connect.services.interfaces

interface SetAppConfigService {

    interface SetAppConfigCallback {
        fun onAppConfigSet()
        fun onAppConfigError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun setAppConfig(callback: SetAppConfigCallback, doRetry: Boolean)
}
