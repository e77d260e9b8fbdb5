@file:JvmName("ParamNotificationConfigKt")

package at.calbedor.connect.model

/**
 * Extension - Function to determine whether the configurations can potentially trigger notifications
 */
fun ParamNotificationConfig.isActive(): Boolean = !paramNotificationConfigItems.isNullOrEmpty()
