/*
 * Carries one notification channel's display data; isActive is mutable, the rest fixed.
 */
package at.calbedor.connect.compose.notificationChannels

import androidx.annotation.DrawableRes

data class NotificationChannelModel(
    val id: Int,
    @DrawableRes val icon: Int,
    val title: String,
    var isActive: Boolean,
)
