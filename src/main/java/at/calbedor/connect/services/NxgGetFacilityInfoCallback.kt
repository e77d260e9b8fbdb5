/*
 * Receives facility info load results: parsed data, which may be null, an error message to show,
 * or a failed login.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgFacilityInfo

interface NxgGetFacilityInfoCallback {
        fun onFacilityInfoDataRetrieved(facilityInfo: NxgFacilityInfo?)
        fun onFacilityInfoDataError(response: String?)
        fun onInvalidCredentials()
    }
