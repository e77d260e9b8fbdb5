/*
 * Declares a class that inherits everything from NotificationsConfigurationScreen and adds no
 * members.
 */
package at.calbedor.connect.compose.notificationsConfiguration

class NotificationsTabActivity : NotificationsConfigurationScreen()
