package at.calbedor.connect.model;

/**
 * An account manager of the user: someone the user allowed to manage the account.
 */
public class AccountManagerData {
    private String managerId;
    private String firstname;
    private String surname;
    private String email;
    private boolean allowMessages;

    public String getManagerId() {
        return managerId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAllowMessages() {
        return allowMessages;
    }
}
