/*
 * Fetches component and facility data through the APIService held by API and adjusts some results
 * before returning them. A component detail is fetched first, and its SVG data is loaded in a
 * second request only when it carries an svgUrl. Component lists drop entries of type UNKNOWN. A
 * single value item id is wrapped in a one-element list for the list endpoint.
 */
package at.calbedor.connect.services

import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.services.interfaces.NxgComponentInfoService

class NxgComponentInfoServiceImpl(
): NxgComponentInfoService {

    private val api: APIService = API.retrofitService

    override suspend fun getComponentDetail(
        componentId: Int,
        facilityId: Int
    ): NxgComponentDetail {
        val componentInfo = api.getComponentDetail(componentId, facilityId)
        if(componentInfo.svgUrl != null) {
            // The detail request has to finish first, because its svgUrl decides whether this
            // second request runs at all. Without a URL, setSvg is never called.
            componentInfo.setSvg(api.getSVGData(componentInfo.svgUrl))
        }

        return componentInfo
    }

    override suspend fun getFacilityInfo(facilityId: Int): NxgFacilityInfo {
        return api.getFacilityInfo(facilityId)
    }

    override suspend fun getComponentList(facilityId: Int): List<NxgBaseComponent> {
        // The !== check compares identity, which for enum constants gives the same result as
        // equality.
        return api.getComponentList(facilityId).filter { nxgBaseComponent -> nxgBaseComponent.type !== NxgComponentType.UNKNOWN }
    }

    override suspend fun postNxgValueItemList(facilityId: Int, nxgValueItemId: String): NxgValueItem {
        val ids = listOf(nxgValueItemId)
        // Only the first returned item is used. first() throws NoSuchElementException if the
        // server answers with an empty list.
        return api.postNxgValueItemList(facilityId, ids).first()
    }
}
