/*
 * Checks that a client number is a 2 followed by five or six digits, so six or seven digits in
 * all.
 */
package at.calbedor.connect.utils;

import java.util.regex.Pattern;

public class ClientNumberUtils {

    public static boolean isValidClientNumber(String clientNumber) {
        String regex = "^2\\d{5,6}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(clientNumber).matches();
    }

}
