package at.calbedor.connect.model

import com.google.gson.annotations.SerializedName

/**
 * Model-class for the parameter notification configuration.
 *
 * @param paramNotificationConfigItems (or null if there are no configs)
 *
 */
data class ParamNotificationConfig(
    @SerializedName("paramNotificationConfigItems")
    val paramNotificationConfigItems: List<ParamNotificationConfigItem>?
)

/**
 * Extension - Function to determine whether the configurations can potentially trigger notifications
 */
fun ParamNotificationConfig.isActive(): Boolean = !paramNotificationConfigItems.isNullOrEmpty()
