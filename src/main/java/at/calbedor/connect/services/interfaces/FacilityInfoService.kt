/*
 * Declares read and save operations on a facility's info for a given user and facility id. All of
 * them report through one generic callback whose type parameter fixes the success payload: JSON
 * for info data, a FacilityHeader for the header, and a String for each save.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.http.models.responses.FacilityHeader

import org.json.JSONObject

interface FacilityInfoService {

    interface FacilityInfoCallback<T> {
        fun onFacilityInfoSuccess(result: T)
        fun onFacilityInfoError(response: String?)
        fun onInvalidCredentials()
    }

    fun getFacilityInfoData(userId: Int, facilityId: Int, callback: FacilityInfoCallback<JSONObject?>)

    /**
     * A second variant of getFacilityInfoData with the same parameters and result type.
     */
    fun getFacilityInfoDataV2(userId: Int, facilityId: Int, callback: FacilityInfoCallback<JSONObject?>)

    fun getFacilityInfoHeader(userId: Int, facilityId: Int, callback: FacilityInfoCallback<FacilityHeader?>)

    fun saveFacilityInfoData(userId: Int, facilityId: Int, facility: JSONObject?, callback: FacilityInfoCallback<String?>)

    fun saveFacilityName(userId: Int, facilityId: Int, newFacilityName: String, callback: FacilityInfoCallback<String?>)

    fun saveDisplayPassword(userId: Int, facilityId: Int, displayPassword: JSONObject, callback: FacilityInfoCallback<String?>)
}
