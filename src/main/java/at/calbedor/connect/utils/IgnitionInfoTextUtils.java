/*
 * Builds the ignition information text from configuration parameters. The start-ignition value
 * picks a localized template, whose {Date}, {Time} and {BufferTempBelow} placeholders are replaced
 * with values parsed from the ignition date, ignition time and buffer-temperature parameters and
 * then reformatted. Parsing uses the two static SimpleDateFormat patterns. A parse failure is
 * logged and yields an empty string, so the text is still returned with that placeholder blank.
 */
package at.calbedor.connect.utils;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.ConfigParameter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IgnitionInfoTextUtils {

    private static final String TAG = "IgnitionInfoTextUtils";

    /**
     * With a start value of "0", an ignition date equal to this constant selects the daily text
     * instead of the scheduled one.
     */
    private static final String TIME_FORMAT_DAILY = "0000-00-00T00:00";
    /**
     * Digits are not pattern letters in SimpleDateFormat, so the date prefix and T must match
     * literally and only hour and minute are read.
     */
    private static final SimpleDateFormat IGNITION_TIME_FORMAT = new SimpleDateFormat("0000-00-00'T'HH:mm");
    /**
     * Reads year, month and day; the trailing T00:00 must appear literally.
     */
    private static final SimpleDateFormat IGNITION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'00:00");

    /**
     * Returns an empty string when the ignition-date parameter is null, whatever the start value.
     * The start-ignition parameter and its value must be non-null. Values "0" to "4" choose a
     * template, and any other value gives the not-configured text.
     */
    public static String getIgnitionInfoText(Context context, ConfigParameter config) {
        String result = "";

        String ignitionStartValue = config.getStartIgnition().getValue();

        if (config.getIgnitionDate() != null) {
            String ignitionDateValue = config.getIgnitionDate().getValue();
            if (ignitionStartValue.equals("0") && ignitionDateValue.equals(TIME_FORMAT_DAILY)) {
                String dailyText = context.getString(R.string.ignition_text_daily);
                result = dailyText.replace("{Time}", getIgnitionTime(config));
            } else if (ignitionStartValue.equals("0") && !ignitionDateValue.equals(TIME_FORMAT_DAILY)) {
                String scheduledText = context.getString(R.string.ignition_text_scheduled);
                result = scheduledText.replace("{Date}", getIgnitionDate(config))
                        .replace("{Time}", getIgnitionTime(config));
            } else if (ignitionStartValue.equals("1")) {
                result = context.getString(R.string.FACILITY___IGNITION_INFORMATION___IGNITE_IMMEDIATELY);
            } else if (ignitionStartValue.equals("2")) {
                result = context.getString(R.string.FACILITY___IGNITION_INFORMATION___WITH_EXTERNAL_APPROVAL);
            } else if (ignitionStartValue.equals("3")) {
                String bufferTempText = context.getString(R.string.ignition_text_buffer);
                result = bufferTempText.replace("{Date}", getIgnitionDate(config))
                        .replace("{Time}", getIgnitionTime(config))
                        .replace("{BufferTempBelow}", getBufferTempBelowWithUnit(config));
            } else if (ignitionStartValue.equals("4")) {
                String dailyText = context.getString(R.string.ignition_text_vl_max);
                result = dailyText.replace("{Date}", getIgnitionDate(config))
                        .replace("{Time}", getIgnitionTime(config));
            } else {
                result = context.getString(R.string.FACILITY___IGNITION_INFORMATION___NOT_CONFIGURED);
            }
        }

        return result;
    }

    /**
     * Joins value and unit with a space; empty when the parameter is missing.
     */
    public static String getBufferTempBelowWithUnit(ConfigParameter config) {
        if (config.getIgnitionWhenBufferTempBelow() != null) {
            return config.getIgnitionWhenBufferTempBelow().getValue() + " " + config.getIgnitionWhenBufferTempBelow().getUnit();
        } else {
            return "";
        }
    }

    /**
     * Example: a value ending in T07:05 after the literal prefix parses to 07:05 and is returned
     * as "07:05". A missing parameter or a value that does not match yields an empty string.
     */
    private static String getIgnitionTime(ConfigParameter config) {
        String result = "";

        if (config.getIgnitionTime() != null) {
            String time = config.getIgnitionTime().getValue();
            try {
                Date date = IGNITION_TIME_FORMAT.parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                result = formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }

        }

        return result;
    }

    private static String getIgnitionDate(ConfigParameter config) {
        String result = "";

        if (config.getIgnitionDate() != null) {
            String date = config.getIgnitionDate().getValue();
            try {
                Date d = IGNITION_DATE_FORMAT.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                // Calendar.MONTH is zero-based, hence the +1; the output has the form dd.MM.yyyy.
                result = formatDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.YEAR));
            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }

        }

        return result;
    }

    private static String formatDate(int day, int month, int year) {
        return String.format(Locale.getDefault(),"%1$02d.%2$02d.%3$d", day, month, year);
    }

    /**
     * Same as above without the year: two-digit day and month separated by a dot.
     */
    private static String formatDate(int day, int month) {
        return String.format(Locale.getDefault(),"%1$02d.%2$02d", day, month);
    }

    /**
     * Zero-padded HH:mm, e.g. 7 and 5 give "07:05".
     */
    private static String formatTime(int hour, int minute) {
        return String.format(Locale.getDefault(),"%1$02d:%2$02d", hour, minute);
    }

}
