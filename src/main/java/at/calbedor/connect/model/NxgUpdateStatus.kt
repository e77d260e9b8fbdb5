/*
 * Outcomes of an update, which Gson reads and writes as the JSON strings given in each
 * @SerializedName.
 */
package at.calbedor.connect.model

import com.google.gson.annotations.SerializedName

enum class NxgUpdateStatus(type: String) {
    @SerializedName("FINISHED")
    FINISHED("FINISHED"),

    @SerializedName("PENDING")
    PENDING("PENDING"),

    @SerializedName("DUPLICATE_UPDATE")
    DUPLICATE_UPDATE("DUPLICATE_UPDATE"),

    @SerializedName("ERROR_VALUE_UPDATE")
    ERROR_VALUE_UPDATE("ERROR_VALUE_UPDATE")
}
