/*
 * Declares a callback contract for fetching a list of maintenance info, with no
 * invalid-credentials outcome.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.MaintenanceInfo

interface MaintenanceService {

    @JvmSuppressWildcards
    interface MaintenanceCallback {
        fun onMaintenanceInfo(infoList: List<MaintenanceInfo>)
        fun onMaintenanceError(errorMsg: String)
    }

    fun getMaintenanceInfo(callback: MaintenanceCallback)
}
