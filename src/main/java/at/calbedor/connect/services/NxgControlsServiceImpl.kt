/*
 * Wraps the facility display and display-access REST endpoints behind suspend calls that return
 * Result values. Each call fills a path template with the signed-in user id, which is read from
 * UserDataManager on every access, plus facility, display or access-user ids. It then hands the
 * path to EvoRestClientKotlinHelper with string resource ids for its success or failure messages.
 * Reads turn the response JSON into typed lists with Gson, while writes send JSONObject bodies. No
 * state is kept between calls, so they can run in any order.
 */
package at.calbedor.connect.services

import at.calbedor.connect.R
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.NxgValueItemType
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.interfaces.NxgControlsService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class NxgControlsServiceImpl(
    private val userDataManager: UserDataManager,
    private val evoRestClientKotlinHelper: EvoRestClientKotlinHelper
) : NxgControlsService {

    override suspend fun getFacilityControlData(facilityId: Int): Result<List<FacilityDisplay>> {
        val url = getFacilityUrl(
            "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display",
            facilityId,
            userId
        )

        // The anonymous TypeToken subclass keeps the List<FacilityDisplay> element type, which
        // erasure would otherwise drop, so Gson builds FacilityDisplay objects rather than maps.
        return evoRestClientKotlinHelper.get(
            url,
            { json -> Gson().fromJson(json, object : TypeToken<List<FacilityDisplay>>() {}.type) },
            R.string.failed_to_load_facility_controls
        )
    }

    override suspend fun getFacilityAccessData(facilityId: Int): Result<List<FacilityAccess>> {
        // Same template filling as the display list. For example, user 42 and facility 7 give
        // /connect/v1.0/resources/service/user/42/facility/7/access.
        val url = getFacilityUrl(
            "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access",
            facilityId,
            userId
        )

        return evoRestClientKotlinHelper.get(
            url,
            { json -> Gson().fromJson(json, object : TypeToken<List<FacilityAccess>>() {}.type) },
            R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS
        )
    }

    override suspend fun createDisplayAccess(
        facilityId: Int,
        displayId: Int,
        email: String,
        allowMessages: Boolean
    ): Result<String> {
        val url = getFacilityUrl(
            "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/access",
            facilityId,
            userId
        )

        // The body keys allowMessages, displayId and email match the ones updateDisplayAccessData
        // sends for an existing access entry.
        val jsonBody = JSONObject().apply {
            put("allowMessages", allowMessages)
            put("displayId", displayId)
            put("email", email)
        }

        return evoRestClientKotlinHelper.post(
            url,
            jsonBody,
            R.string.create_display_access_successful,
            R.string.create_display_access_failed
        )
    }

    override suspend fun updateDisplayControlData(
        facilityId: Int,
        displayId: Int,
        displayName: String
    ): Result<String> {
        // Each placeholder is distinct, so the order of the replaces does not matter. For example,
        // user 42, facility 7 and display 3 give .../user/42/facility/7/display/3.
        val url = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
            .replace("{DisplayId}", displayId.toString())

        // This variant sends the new name as a plain displayName string, unlike
        // updateDisplayControlDataNxG, which wraps it in a value item.
        val jsonObject = JSONObject().apply {
            put("displayName", displayName)
        }

        return evoRestClientKotlinHelper.put(
            url,
            jsonObject,
            R.string.update_control_device_successful,
            R.string.update_control_device_failed
        )
    }

    /**
     * Targets the same path as updateDisplayControlData but sends a displayNameValueItem object. A
     * null valueItemId is passed straight into the item's id.
     */
    override suspend fun updateDisplayControlDataNxG(
        facilityId: Int,
        displayId: Int,
        displayName: String,
        valueItemId: String?
    ): Result<String> {
        val url = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
            .replace("{DisplayId}", displayId.toString())

        val jsonObject = JSONObject().apply {
            // Gson serializes the item to a string, and JSONObject re-parses it so the item is
            // nested as an object, not a quoted string. Gson's default settings leave the null
            // fields out of the output.
            put("displayNameValueItem", JSONObject(Gson().toJson(createValueItem(displayName, valueItemId))))
        }

        return evoRestClientKotlinHelper.put(
            url,
            jsonObject,
            R.string.update_control_device_successful,
            R.string.update_control_device_failed
        )
    }

    override suspend fun updateDisplayAccessData(
        facilityId: Int,
        facilityAccess: FacilityAccess,
        allowMessages: Boolean
    ): Result<String> {
        // DisplayId comes from the access record's display, and DisplayUserId comes from the
        // record's own userId, which is separate from the signed-in user filling UserId.
        val url = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
            .replace("{DisplayId}", facilityAccess.display.displayId.toString())
            .replace("{DisplayUserId}", facilityAccess.userId.toString())

        val jsonObject = JSONObject().apply {
            put("allowMessages", allowMessages)
            put("displayId", facilityAccess.display.displayId)
            put("email", facilityAccess.email)
        }

        return evoRestClientKotlinHelper.put(
            url,
            jsonObject,
            R.string.update_display_access_successful,
            R.string.update_display_access_failed
        )
    }

    /**
     * Delete calls return Result<Unit> and pass only a failure message resource, with no success
     * message.
     */
    override suspend fun deleteFacilityControlData(
        facilityId: Int,
        displayId: Int
    ): Result<Unit> = evoRestClientKotlinHelper.delete(
        "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
            .replace("{DisplayId}", displayId.toString()),
        R.string.delete_facility_control_failed
    )

    /**
     * The path matches the one updateDisplayAccessData builds, but the caller supplies the display
     * and access-user ids directly instead of a FacilityAccess.
     */
    override suspend fun deleteControlUserData(
        facilityId: Int,
        displayId: Int,
        displayUserId: Int
    ): Result<Unit> = evoRestClientKotlinHelper.delete(
        "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}"
            .replace("{UserId}", userId.toString())
            .replace("{FacilityId}", facilityId.toString())
            .replace("{DisplayId}", displayId.toString())
            .replace("{DisplayUserId}", displayUserId.toString()),
        R.string.delete_control_user_failed
    )

    // -------------------- Private functions --------------------
    private fun getFacilityUrl(url: String, facilityId: Int, userId: Int): String =
        url.replace("{FacilityId}", facilityId.toString()).replace("{UserId}", userId.toString())

    // Text value item carrying the display name
    private fun createValueItem(displayName: String, id: String?): NxgValueItem {
        // The arguments are positional, so their order must follow the NxgValueItem constructor.
        // The id goes fourth, displayName ninth, and the true and false flags fifth and
        // twenty-first, with every other argument null.
        return NxgValueItem(
            NxgValueItemType.TEXT_VALUE, null, null, id, true, null, null, null, displayName, null,
            null, null, null, null, null, null, null, null, null, null, false, null, null, null,
            null, null, null
        )
    }

    // -------------------- User info --------------------
    private val userId: Int
        get() = userDataManager.userData.id
}
