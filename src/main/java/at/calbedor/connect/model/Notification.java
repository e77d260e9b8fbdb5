/*
 * Holds one notification as flat fields: ids, subject and body text, sms, mail and push flags, a
 * checked flag, a long date value, an error id, a type string, the facility's name and id, and a
 * service flag. Every setter returns this for chaining except setServiceFacility, which returns
 * void. NotificationDetail repeats these fields except the service flag and adds solutions, but
 * the two classes share no code, so a field added here is not carried over there.
 */
package at.calbedor.connect.model;

public class Notification {

    private int id;
    private String subject;
    private String body;
    private boolean sms;
    private boolean mail;
    private boolean push;
    private boolean checked;
    private long notificationDate;
    private int errorId;
    private String notificationType;
    private String facilityName;
    private int facilityId;
    /**
     * Explicitly starts false, the same as Java's default. Only setServiceFacility changes it, and
     * isServiceFacility() reads it.
     */
    private boolean isServiceFacility = false;

    public int getId() {
        return id;
    }

    public Notification setId(int id) {
        this.id = id;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public Notification setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getBody() {
        return body;
    }

    public Notification setBody(String body) {
        this.body = body;
        return this;
    }

    public boolean isSms() {
        return sms;
    }

    public Notification setSms(boolean sms) {
        this.sms = sms;
        return this;
    }

    public boolean isMail() {
        return mail;
    }

    public Notification setMail(boolean mail) {
        this.mail = mail;
        return this;
    }

    public boolean isPush() {
        return push;
    }

    public Notification setPush(boolean push) {
        this.push = push;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public Notification setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public Notification setNotificationDate(long notificationDate) {
        this.notificationDate = notificationDate;
        return this;
    }

    public int getErrorId() {
        return errorId;
    }

    public Notification setErrorId(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public Notification setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public Notification setFacilityName(String facilityName) {
        this.facilityName = facilityName;
        return this;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public Notification setFacilityId(int facilityId) {
        this.facilityId = facilityId;
        return this;
    }

    public boolean isServiceFacility() {
        return isServiceFacility;
    }

    /**
     * Returns void, unlike the other setters, so in new
     * Notification().setId(1).setServiceFacility(true) it can only be the last call of the chain.
     */
    public void setServiceFacility(boolean serviceFacility) {
        isServiceFacility = serviceFacility;
    }
}
