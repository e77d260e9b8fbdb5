/*
 * Gson maps the JSON fields code, message and status onto these nullable properties.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

data class NxgGetUpdateStatusResponse(

	@SerializedName("code")
	val code: String?,

	@SerializedName("message")
	val message: String?,

	@SerializedName("status")
	val status: NxgUpdateStatus?
)
