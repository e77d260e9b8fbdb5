/*
 * Heating circuit modes; Gson reads and writes each constant as the string in its SerializedName.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

enum class NxgHeatingCircuitType(type: String) {
	@SerializedName("RoomInfluence")
	RoomInfluence("RoomInfluence"),

	@SerializedName("HeatingCurve")
	HeatingCurve("HeatingCurve"),

	@SerializedName("Unknown")
	Unknown("Unknown")
}
