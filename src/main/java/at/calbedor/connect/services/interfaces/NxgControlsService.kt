package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.FacilityDisplay

import org.json.JSONException

/**
 * Interface for handling NxG-specific control operations with Kotlin coroutines and Result-based
 * error handling. This interface centralizes all NxG controls functionality.
 */
interface NxgControlsService {

    /**
     * Gets the list of [FacilityDisplay]s for the given facility.
     *
     * @param facilityId The facility ID.
     * @return A Result containing the display list, or an Exception.
     */
    suspend fun getFacilityControlData(
        facilityId: Int
    ): Result<List<FacilityDisplay>>

    /**
     * Updates the display name of a display belonging to the facility.
     *
     * @param facilityId The facility ID.
     * @param displayId The ID of the display to update.
     * @param displayName The new display name.
     * @return A Result containing a success message, or an Exception.
     */
    @Throws(JSONException::class)
    suspend fun updateDisplayControlData(
        facilityId: Int,
        displayId: Int,
        displayName: String
    ): Result<String>

    /**
     * Updates the display name of a display belonging to the facility in an NxG facility.
     *
     * @param facilityId The facility ID.
     * @param displayId The ID of the display to update.
     * @param displayName The new display name.
     * @param valueItemId The value item ID of the selected display.
     * @return A Result containing a success message, or an Exception.
     */
    suspend fun updateDisplayControlDataNxG(
        facilityId: Int,
        displayId: Int,
        displayName: String,
        valueItemId: String?
    ): Result<String>

    /**
     * Deletes a display from the facility.
     *
     * @param facilityId The facility ID.
     * @param displayId The ID of the display to delete.
     * @return A Result containing Unit on success, or an Exception.
     */
    suspend fun deleteFacilityControlData(
        facilityId: Int,
        displayId: Int
    ): Result<Unit>

    /**
     * Gets the list of [FacilityAccess]es for the given facility.
     *
     * @param facilityId The facility ID.
     * @return A Result containing the access list, or an Exception.
     */
    suspend fun getFacilityAccessData(
        facilityId: Int
    ): Result<List<FacilityAccess>>

    /**
     * Deletes the access and user from the facility.
     *
     * @param facilityId The facility ID.
     * @param displayId The ID of the display.
     * @param displayUserId The ID of the display user to delete.
     * @return A Result containing Unit on success, or an Exception.
     */
    suspend fun deleteControlUserData(
        facilityId: Int,
        displayId: Int,
        displayUserId: Int
    ): Result<Unit>

    /**
     * update the restriction from FacilityAccess.
     *
     * @param facilityId The facility ID.
     * @param facilityAccess The ControlAccess of the selected user to be restricted.
     * @param allowMessages The restriction will be set to this value.
     * @return A Result containing a success message, or an Exception.
     */
    suspend fun updateDisplayAccessData(
        facilityId: Int,
        facilityAccess: FacilityAccess,
        allowMessages: Boolean
    ): Result<String>

    /**
     * create a new controlaccess.
     *
     * @param facilityId The facility ID.
     * @param displayId The ID of the display.
     * @param email The email address of the new user.
     * @param allowMessages The access will be set to this value.
     * @return A Result containing a success message, or an Exception.
     */
    suspend fun createDisplayAccess(
        facilityId: Int,
        displayId: Int,
        email: String,
        allowMessages: Boolean
    ): Result<String>
}
