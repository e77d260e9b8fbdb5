/*
 * Declares a lookup of one notification's detail by integer id. The outcome arrives through a
 * callback as the detail, an error message or invalid credentials.
 */
package at.calbedor.connect.services.interfaces;

import at.calbedor.connect.model.NotificationDetail;

public interface GetNotificationDetailService {

    interface GetNotificationDetailCallback {

        void onNotificationDetail(NotificationDetail notificationDetail);

        void onNotificationDetailError(String errorMessage);

        void onInvalidCredentials();
    }

    void fetchNotificationDetail(int id, GetNotificationDetailCallback serviceCallback);
}
