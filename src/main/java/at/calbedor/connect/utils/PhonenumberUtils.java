package at.calbedor.connect.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhonenumberUtils {


    /**
     * Checks for an international number starting with 00 or +, followed by 6 to 20 digits or spaces.
     */
    public static boolean isValidPhoneNumber(String number){
        // Spaces count toward the 6 to 20 limit. For example "+43 664 1234" matches, but dashes or
        // parentheses never do.
        String phoneNumber = "^(?:00|" + "\\+" + ")[0-9\\s]{6,20}$";

        Pattern pattern = Pattern.compile(phoneNumber);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }
}
