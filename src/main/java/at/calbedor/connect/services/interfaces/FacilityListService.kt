/*
 * Declares a callback contract for fetching facilities, where both the list and the error message
 * may be null.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.AbstractFacility

interface FacilityListService {

    /**
     * Keeps the List parameter free of wildcard types for Java implementers.
     */
    @JvmSuppressWildcards
    interface FacilityListCallback {
        fun onFacilityListFetched(facilityList: List<AbstractFacility>?)
        fun onFacilityListError(errorMsg: String?)
        fun onInvalidCredentials()
    }

    fun fetchFacilities(callback: FacilityListCallback, serviceFacilityList: Boolean, doRetry: Boolean)
}
