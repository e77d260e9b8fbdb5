/*
 * Parses a timestamp string as UTC and formats it as day.month.year hour:minute:second in the
 * device's default time zone, using the caller's locale for the output.
 */
package at.calbedor.connect.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * convert a UTC dateString to a localized string in the local time zone.
     */
    public static String convertUtc2Local(Locale locale, String unformattedUtcDateString) {
        SimpleDateFormat utcFormat;
        Date date = null;
        String returnStr = "";

        if (unformattedUtcDateString != null) {
            // Locale.ROOT makes parsing independent of the device language, and the UTC time zone
            // makes the parser read the input as UTC.
            utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.ROOT);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                date = utcFormat.parse(unformattedUtcDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat localizedFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", locale);
            localizedFormat.setTimeZone(TimeZone.getDefault());

            // A null input or a failed parse leaves date null, so the method returns an empty
            // string instead of throwing.
            if (date != null) {
                returnStr = localizedFormat.format(date.getTime());
            }
        }


        return returnStr;
    }

}
