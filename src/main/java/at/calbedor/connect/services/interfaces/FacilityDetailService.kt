/*
 * Declares a callback contract that fetches one facility's detail by its id.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.FacilityDetail

interface FacilityDetailService {

    interface FacilityDetailCallback {
        fun onFacilityDetailFetched(facilityDetail: FacilityDetail)
        fun onFacilityDetailError(errorMsg: String)
        /**
         * Unlike onFacilityDetailError, this outcome carries no message.
         */
        fun onConnectionError()
        fun onInvalidCredentials()
    }

    fun fetchFacilityDetail(facilityId: Int, callback: FacilityDetailCallback)
}
