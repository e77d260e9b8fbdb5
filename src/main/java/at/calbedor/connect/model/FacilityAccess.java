/*
 * Holds one user's access entry: id and name fields, access level and role as strings, the display
 * it applies to, and the user's contact entries. Every field has a plain getter and setter.
 * allowMessages has both an is-getter and a get-getter, and so does the inner entry's publish
 * flag; each pair returns the same field.
 */
package at.calbedor.connect.model;

import java.util.List;

/**
 * One user's access to a facility (or to one of its displays), with the ways to contact them.
 */
public class FacilityAccess {

    private int userId;
    private String email;
    private String fullName;
    private String firstname;
    private String surname;
    private boolean allowMessages;
    /**
     * accessLevel and userRole are kept as raw strings, and no value is checked here.
     */
    private String accessLevel;
    private String userRole;
    private FacilityDisplay display;
    /**
     * Inside this class the name ContactData means the inner class below, not the top-level model
     * ContactData of the same package. This list therefore holds the lighter entries without id,
     * description or assigned facilities. It is stored and returned as is, so callers sharing it
     * see each other's changes.
     */
    private List<ContactData> contactInfos;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public boolean isAllowMessages() {
        return allowMessages;
    }

    /**
     * Same as isAllowMessages; lets Kotlin use the property name allowMessages.
     */
    public boolean getAllowMessages() {
        return allowMessages;
    }

    public void setAllowMessages(boolean allowMessages) {
        this.allowMessages = allowMessages;
    }

    public String getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public FacilityDisplay getDisplay() {
        return display;
    }

    public void setDisplay(FacilityDisplay display) {
        this.display = display;
    }

    public List<ContactData> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<ContactData> contactInfos) {
        this.contactInfos = contactInfos;
    }

    /**
     * A contact entry (type e.g. "EMAIL" or "PHONE"); only published entries are shown to others.
     */
    public class ContactData {
        /**
         * This is a non-static inner class, so each entry holds a reference to an enclosing
         * FacilityAccess and can only be created through one.
         */
        private String type;
        private String value;
        /**
         * The flag is kept under the name publish here, whereas the top-level ContactData maps the
         * publish key onto a field called visible.
         */
        private boolean publish;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isPublish() {
            return publish;
        }

        /**
         * Same as isPublish; lets Kotlin use the property name publish.
         */
        public boolean getPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
        }
    }
}
