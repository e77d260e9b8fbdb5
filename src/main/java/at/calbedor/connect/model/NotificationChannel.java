/*
 * Stores one channel record: an int id, an infoType string, its value, and the receiveErrors and
 * showInApp flags. Every setter returns this, so a channel can be built in one chained expression.
 * Unlike FacilityPermission.ContactInfo, which holds the same infoType, value and showInApp trio,
 * this class has no isMail or isMobile helpers, so infoType is compared directly.
 */
package at.calbedor.connect.model;

public class NotificationChannel {
    private int id;
    private String infoType;
    private String value;
    private boolean receiveErrors;
    private boolean showInApp;

    public int getId() {
        return id;
    }

    public NotificationChannel setId(int id) {
        this.id = id;
        return this;
    }

    public String getInfoType() {
        return infoType;
    }

    public NotificationChannel setInfoType(String infoType) {
        this.infoType = infoType;
        return this;
    }

    public String getValue() {
        return value;
    }

    public NotificationChannel setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isReceiveErrors() {
        return receiveErrors;
    }

    public NotificationChannel setReceiveErrors(boolean receiveErrors) {
        this.receiveErrors = receiveErrors;
        return this;
    }

    public boolean isShowInApp() {
        return showInApp;
    }

    public NotificationChannel setShowInApp(boolean showInApp) {
        this.showInApp = showInApp;
        return this;
    }
}
