/*
 * Declares a fetch of the notification list, reported through a callback as the list, an error
 * message or invalid credentials.
 */
package at.calbedor.connect.services.interfaces;

import at.calbedor.connect.model.Notification;

import java.util.List;

public interface NotificationListService {

    interface NotificationListCallback {

        void onNotificationList(List<Notification> notificationList);

        void onNotificationListError(String errorMessage);

        void onInvalidCredentials();
    }

    void fetchNotifications(NotificationListCallback serviceCallback);
}
