/*
 * Wraps a single contactDataId int, which stays 0 until setContactDataId is called.
 */
package at.calbedor.connect.model;

public class NotificationSubscription {
    private int contactDataId;

    public int getContactDataId() {
        return contactDataId;
    }

    public void setContactDataId(int contactDataId) {
        this.contactDataId = contactDataId;
    }
}
