package at.calbedor.connect.model

import com.google.gson.annotations.SerializedName

/**
 * Item-class for [ParamNotificationConfig]
 */
data class ParamNotificationConfigItem(
    @SerializedName("op")   val op: String?,
    @SerializedName("val")  val value: Double?,
    @SerializedName("text") val text: String?
)
