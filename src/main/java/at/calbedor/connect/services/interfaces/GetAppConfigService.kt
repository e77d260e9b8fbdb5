/*
 * Declares a callback contract to retrieve app config; the success callback carries no payload.
 */
package at.calbedor.connect.services.interfaces

interface GetAppConfigService {

    interface GetAppConfigCallback {
        fun onAppConfigRetrieved()
        fun onAppConfigError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun getAppConfig(callback: GetAppConfigCallback, doRetry: Boolean)
}
