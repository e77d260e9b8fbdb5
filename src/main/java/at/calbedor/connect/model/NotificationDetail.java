/*
 * Carries the full form of one notification: the same id, text, channel flags, checked flag, date,
 * error id, type and facility fields as Notification, plus a list of error reasons with solutions.
 * Every setter returns this, so an instance can be filled in one chain. The class stands apart
 * from Notification rather than extending it, so neither can be passed where the other is
 * expected, and converting between them means copying each field.
 */
package at.calbedor.connect.model;

import java.util.List;

public class NotificationDetail {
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
     * Stays null until setSolutionList is called, and getSolutionList hands it back as is, so
     * readers must check for null. Unlike FacilityDetail.getComponents, no empty list is made on
     * demand.
     */
    private List<SolutionList> solutionList;


    public int getId() {
        return id;
    }

    public NotificationDetail setId(int id) {
        this.id = id;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public NotificationDetail setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getBody() {
        return body;
    }

    public NotificationDetail setBody(String body) {
        this.body = body;
        return this;
    }

    public boolean isSms() {
        return sms;
    }

    public NotificationDetail setSms(boolean sms) {
        this.sms = sms;
        return this;
    }

    public boolean isMail() {
        return mail;
    }

    public NotificationDetail setMail(boolean mail) {
        this.mail = mail;
        return this;
    }

    public boolean isPush() {
        return push;
    }

    public NotificationDetail setPush(boolean push) {
        this.push = push;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public NotificationDetail setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public NotificationDetail setNotificationDate(long notificationDate) {
        this.notificationDate = notificationDate;
        return this;
    }

    public int getErrorId() {
        return errorId;
    }

    public NotificationDetail setErrorId(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public NotificationDetail setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public NotificationDetail setFacilityName(String facilityName) {
        this.facilityName = facilityName;
        return this;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public NotificationDetail setFacilityId(int facilityId) {
        this.facilityId = facilityId;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's solutions.
     */
    public List<SolutionList> getSolutionList() {
        return solutionList;
    }

    public NotificationDetail setSolutionList(List<SolutionList> solutionList) {
        this.solutionList = solutionList;
        return this;
    }


    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * NotificationDetail and is created outside as detail.new SolutionList(). It pairs one
     * errorReason with one errorSolution string, both null until set.
     */
    public class SolutionList {
        private String errorReason;
        private String errorSolution;

        public String getErrorReason() {
            return errorReason;
        }

        public SolutionList setErrorReason(String errorReason) {
            this.errorReason = errorReason;
            return this;
        }

        public String getErrorSolution() {
            return errorSolution;
        }

        public SolutionList setErrorSolution(String errorSolution) {
            this.errorSolution = errorSolution;
            return this;
        }
    }
}
