/*
 * Holds a message type, an HTML message string and an allowLogin flag, each set through a setter
 * that returns this for chaining. allowLogin starts false and the strings start null until their
 * setters run.
 */
package at.calbedor.connect.model;

public class MaintenanceInfo {
    private String messageType;
    private String htmlMessage;
    private boolean allowLogin;

    public String getMessageType() {
        return messageType;
    }

    public MaintenanceInfo setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }

    public MaintenanceInfo setHtmlMessage(String htmlMessage) {
        this.htmlMessage = htmlMessage;
        return this;
    }

    public boolean isAllowLogin() {
        return allowLogin;
    }

    public MaintenanceInfo setAllowLogin(boolean allowLogin) {
        this.allowLogin = allowLogin;
        return this;
    }
}
