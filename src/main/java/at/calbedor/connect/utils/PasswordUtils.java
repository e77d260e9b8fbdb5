package at.calbedor.connect.utils;

/**
 * The password rules of the registration and password screens.
 */
public class PasswordUtils {

    private static final int MIN_LENGTH = 8;

    /**
     * A valid password has at least 8 characters with at least one lower-case letter, one
     * upper-case letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < MIN_LENGTH) {
            return false;
        }
        boolean hasLower = false;
        boolean hasUpper = false;
        boolean hasDigit = false;
        for (char c : password.toCharArray()) {
            if (Character.isLowerCase(c)) {
                hasLower = true;
            } else if (Character.isUpperCase(c)) {
                hasUpper = true;
            } else if (Character.isDigit(c)) {
                hasDigit = true;
            }
        }
        return hasLower && hasUpper && hasDigit;
    }
}
