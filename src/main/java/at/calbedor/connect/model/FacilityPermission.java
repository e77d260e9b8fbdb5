/*
 * Describes one person's permission on a facility: name, access level and relation strings, an
 * inherited flag and a list of contact entries. All setters return this for chaining. The nested
 * ContactInfo holds one entry as a type, a value and a showInApp flag, and it tests the type
 * through isMail and isMobile.
 */
package at.calbedor.connect.model;

import java.util.List;

public class FacilityPermission {
    private String firstName;
    private String lastName;
    private String accessLevel;
    private String relation;
    boolean inherited;
    private List<ContactInfo> contactInfos;

    public String getFirstName() {
        return firstName;
    }

    public FacilityPermission setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public FacilityPermission setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getAccessLevel() {
        return accessLevel;
    }

    public FacilityPermission setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
        return this;
    }

    public String getRelation() {
        return relation;
    }

    public FacilityPermission setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public boolean isInherited() {
        return inherited;
    }

    public FacilityPermission setInherited(boolean inherited) {
        this.inherited = inherited;
        return this;
    }

    public List<ContactInfo> getContactInfos() {
        return contactInfos;
    }

    public FacilityPermission setContactInfos(List<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
        return this;
    }

    /**
     * As a non-static inner class, each ContactInfo is tied to an enclosing FacilityPermission and
     * is created outside as permission.new ContactInfo().
     */
    public class ContactInfo {
        private String infoType;
        private String value;
        private boolean showInApp;

        /**
         * Compares infoType exactly and case-sensitively: "MAIL" gives true, while "mail" or
         * "MOBILE" give false. infoType must be set first, since calling equals on a null infoType
         * throws NullPointerException. isMobile follows the same rule.
         */
        public boolean isMail() {
            return infoType.equals("MAIL");
        }

        public boolean isMobile() {
            return infoType.equals("MOBILE");
        }

        public String getInfoType() {
            return infoType;
        }

        public ContactInfo setInfoType(String infoType) {
            this.infoType = infoType;
            return this;
        }

        public String getValue() {
            return value;
        }

        public ContactInfo setValue(String value) {
            this.value = value;
            return this;
        }

        public boolean getShowInApp() {
            return showInApp;
        }

        public ContactInfo setShowInApp(boolean showInApp) {
            this.showInApp = showInApp;
            return this;
        }
    }
}
