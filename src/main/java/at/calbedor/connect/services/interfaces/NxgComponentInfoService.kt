package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgValueItem

/**
 * Interface for fetching component information for NxG facilities.
 *
 * Defines the contract for accessing NxG heating system data and component details.
 *
 * Provides methods for retrieving facility overview, all components, and detailed information for
 * individual components.
 *
 * All methods are suspending functions and return the appropriate model objects on success.
 */
interface NxgComponentInfoService {
    /** Get the NxG list of all [NxgBaseComponent]s belonging to the requested facility. */
    suspend fun getComponentList(facilityId: Int): List<NxgBaseComponent>

    /** Get the detail information for any [NxgComponentDetail]. */
    suspend fun getComponentDetail(componentId: Int, facilityId: Int): NxgComponentDetail

    /** Get all relevant information for the NxG overview page for [NxgFacilityInfo]. */
    suspend fun getFacilityInfo(facilityId: Int): NxgFacilityInfo

    /** Post a new value for components based on the [NxgValueItem]. */
    suspend fun postNxgValueItemList(
        facilityId: Int,
        nxgValueItemId: String,
    ): NxgValueItem
}
