package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgComponentDetail

/**
 * There are two forms for one component. The callback form reports outcomes through
 * NxgComponentDetailCallback, and the suspend form returns the detail. In
 * NxgComponentDetailServiceImpl the suspend form throws InvalidCredentialsException or IOException
 * instead. loadAllComponents skips components that fail, so its list may be shorter than
 * componentIds.
 */
interface NxgComponentDetailService {
    /**
     * Fetch all details for the component with the given component ID.
     *
     * @param useAll set to true if retrieving all component data is necessary (uses the /all/ api call)
     * @param callback a callback that receives the resulting values
     * @param userId the Services user-id
     * @param facilityId the current facility id
     * @param componentId the component to load
     */
    fun loadComponent(
        userId: Int,
        facilityId: Int,
        componentId: Int,
        useAll: Boolean,
        callback: NxgComponentDetailCallback
    )

    /**
     * Fetch all details for the component with the given component ID.
     *
     * @param useAll set to true if retrieving all component data is necessary (uses the /all/ api call)
     * @param userId the Services user-id
     * @param facilityId the current facility id
     * @param componentId the component to load
     */
    suspend fun loadComponent(
        userId: Int,
        facilityId: Int,
        componentId: Int,
        useAll: Boolean
    ): NxgComponentDetail

    /**
     * Fetch all details for the components with the given component IDs.
     *
     * @param useAll set to true if retrieving all component data is necessary (uses the /all/ api call)
     * @param userId the Services user-id
     * @param facilityId the current facility id
     * @param componentIds the components for this facility
     */
    suspend fun loadAllComponents(
        userId: Int,
        facilityId: Int,
        componentIds: List<Int>,
        useAll: Boolean
    ): List<NxgComponentDetail>
}
