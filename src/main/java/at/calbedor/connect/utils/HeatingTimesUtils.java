/*
 * Works out heating-schedule state and builds the status text for heating circuits, boilers and
 * buffers from a component's weekly time windows. The time-window list is indexed 0 to 6 from
 * Monday to Sunday, matching getDayOfWeekArrayIndex. createTimeWindowPhaseBitset turns each day's
 * phases into a per-minute BitSet. The text builders look up today's BitSet at getCurrentDayMinute
 * and report a phase boundary later today. If there is none, they walk the following days until
 * one has a phase, adding a short weekday name once that start lies more than 24 hours ahead.
 * sortHeatingTimeWindowPhases only reorders phases; every other method reads the clock on each
 * call, so results depend on the moment of the call.
 */
package at.calbedor.connect.utils;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Has no fields, so any instance gives the same results at a given moment.
 */
public class HeatingTimesUtils {

    /**
     * Returns true when the current minute falls inside one of today's phases; a missing list, day
     * entry or phase list counts as not heating. Example: a phase from 06:30 to 08:00 sets minutes
     * 390 to 479, so at 07:59 (minute 479) the result is true and at 08:00 (minute 480) it is
     * false, because the end is exclusive.
     */
    public boolean isInHeatingPhase (Component component) {
        List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
        if (timeWindowsList == null) return false;

        int day = getDayOfWeekArrayIndex();
        // Requires the list to hold an entry for each index 0 to 6; a shorter list throws
        // IndexOutOfBoundsException.
        Component.TimeWindows timeWindows = timeWindowsList.get(day);
        if (timeWindows == null) return false;

        List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
        if (phaseList == null) return false;

        // Current time in minutes of day
        int minuteOfDay = getCurrentDayMinute();

        BitSet bitSet = createTimeWindowPhaseBitset(phaseList);

        return bitSet.get(minuteOfDay);
    }

    /**
     * Sorts each of the first seven days' phases in place by start time. Null phases come first,
     * then phases with a null start, and the rest are ordered by start minute, e.g. 18:00 (1080)
     * after 06:30 (390).
     */
    public static void sortHeatingTimeWindowPhases(Component component) {
        List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
        if (timeWindowsList == null) return;

        for (int i = 0; i < 7; i++) {
            Component.TimeWindows timeWindows = timeWindowsList.get(i);
            if (timeWindows == null) continue;

            List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
            if (phaseList == null) continue;

            Collections.sort(phaseList, new Comparator<Component.TimeWindows.Phase>() {
                @Override
                public int compare(Component.TimeWindows.Phase phase1, Component.TimeWindows.Phase phase2) {
                    if (phase1 == null && phase2 == null) {
                        return 0;
                    } else if (phase1 == null) {
                        return -1;
                    } else if (phase2 == null) {
                        return 1;
                    }

                    if (phase1.getStart() == null && phase2.getStart() == null) {
                        return 0;
                    } else if (phase1.getStart() == null && phase2.getStart() != null) {
                        return -1;
                    } else if (phase2.getStart() == null && phase1.getStart() != null) {
                        return 1;
                    }

                    // Turns the start into minutes since midnight so that hours and minutes
                    // compare as a single number.
                    int phase1StartMinute = phase1.getStart().getHours() * 60 + phase1.getStart().getMinutes();
                    int phase2StartMinute = phase2.getStart().getHours() * 60 + phase2.getStart().getMinutes();
                    return Integer.valueOf(phase1StartMinute).compareTo(phase2StartMinute);
                }
            });

            // Collections.sort has already reordered this list in place; it is set back on the
            // same TimeWindows object.
            timeWindows.setPhases(phaseList);
        }
    }

    /**
     * Builds a 1440-minute map of one day in which bit m is set when minute m lies in some phase;
     * overlapping phases simply merge. Phases missing a start or end, or whose start lies after
     * their end (such as 22:00 to 02:00 across midnight), are skipped. Example: 06:30 to 08:00
     * gives 390 and 480 and sets bits 390 to 479.
     */
    public BitSet createTimeWindowPhaseBitset(List<Component.TimeWindows.Phase> phaseList) {
        BitSet bitSet = new BitSet(24 * 60);

        for (Component.TimeWindows.Phase phase : phaseList) {
            if (phase.getStart() == null || phase.getEnd() == null) continue;

            int startMinuteOfDay = phase.getStart().getHours() * 60 + phase.getStart().getMinutes();
            int endMinuteOfDay = phase.getEnd().getHours() * 60 + phase.getEnd().getMinutes();

            if (startMinuteOfDay > endMinuteOfDay) continue; // Start time greater than end

            // Equal start and end set nothing, so a zero-length phase never counts as active.
            bitSet.set(startMinuteOfDay, endMinuteOfDay); // start inclusive; end exclusive
        }

        return bitSet;
    }

    /**
     * OFF, EXTRA_HEAT, PERMANENT_REDUCE, PERMANENT_PARTY, PARTY_SWITCH and any mode not handled
     * below yield an empty string. Only REDUCE and AUTO read the time windows. Both fill
     * time_windows_cool_untill when the result is a phase start, while AUTO uses
     * time_windows_heat_untill for the end of the current phase.
     */
    public String getHeatingTimeStringForHeatingCircuit(Context context, Component component, OperatingModeHeatingCircuit operatingModeHeatingCircuit) {
        if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.OFF) {
            return "";
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.EXTRA_HEAT) {
            return "";
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.PERMANENT_REDUCE) {
            return "";
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.PERMANENT_PARTY) {
            return "";
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.PARTY_SWITCH) {
            return "";
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.REDUCE) {
            // REDUCE: the text always names the start of a phase, either later today or on a
            // following day.
            List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
            if (timeWindowsList == null) return "";

            int startDay = getDayOfWeekArrayIndex();
            Component.TimeWindows timeWindows = timeWindowsList.get(startDay);
            if (timeWindows == null) return "";

            List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
            if (phaseList == null) return "";

            BitSet bitSet = createTimeWindowPhaseBitset(phaseList);
            int minuteOfDay = getCurrentDayMinute();

            if (bitSet.get(minuteOfDay)) {
                // in a heating phase: report the start of the following one today
                int nextStopMinuteOfDay = bitSet.nextClearBit(minuteOfDay);
                // From inside a phase this skips to the first free minute and then takes the next
                // set bit from there. Example: with phases 06:00 to 08:00 and 17:00 to 22:00, at
                // 07:00 the free minute is 480 and the next start is 1020, shown as 17:00. When no
                // later phase exists today, control falls through to the search over the following
                // days.
                if (nextStopMinuteOfDay != -1) {
                    int startHeatingPhaseMinuteOfDay = bitSet.nextSetBit(nextStopMinuteOfDay);
                    if (startHeatingPhaseMinuteOfDay != -1) {
                        int startHeatingPhaseHour = startHeatingPhaseMinuteOfDay / 60;
                        int startHeatingPhaseMinute = startHeatingPhaseMinuteOfDay % 60;
                        String heatingTimeString = formatHourMinute(startHeatingPhaseHour) + ":" + formatHourMinute(startHeatingPhaseMinute);
                        String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_cool_untill), heatingTimeString);

                        return finalString;
                    }
                }
            } else {
                // Outside a phase, the next set bit from now is the start of today's next phase.
                int startHeatingPhaseMinuteOfDay = bitSet.nextSetBit(minuteOfDay);
                if (startHeatingPhaseMinuteOfDay != -1) {
                    int startHeatingPhaseHour = startHeatingPhaseMinuteOfDay / 60;
                    int startHeatingPhaseMinute = startHeatingPhaseMinuteOfDay % 60;
                    String heatingTimeString = formatHourMinute(startHeatingPhaseHour) + ":" + formatHourMinute(startHeatingPhaseMinute);
                    String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_cool_untill), heatingTimeString);

                    return finalString;
                }
            }

            // dayOffset holds the minutes from now to the start of the day being examined.
            // Example: at 22:00 (minute 1320) it starts at 120, so a start at 06:00 tomorrow lies
            // 120 + 360 = 480 minutes ahead and no day name is added.
            int day = startDay;
            int dayOffset = 24 * 60 - minuteOfDay; //minutes to end of day
            // Days advance modulo 7, wrapping from Sunday (6) to Monday (0). The body runs for the
            // six following days and finally for startDay again, whose whole day then stands for
            // the same weekday a week later.
            do {
                day += 1;
                day %= 7;

                timeWindows = timeWindowsList.get(day);
                if (timeWindows == null) {
                    // A day without an entry still adds a full day, so later days get the right
                    // distance from now.
                    dayOffset += 24 * 60;
                    // In a do-while, continue jumps to the condition, so the loop still stops once
                    // it is back at startDay.
                    continue;
                }

                phaseList = timeWindows.getPhases();
                if (phaseList == null) {
                    dayOffset += 24 * 60;
                    continue;
                }
                bitSet = createTimeWindowPhaseBitset(phaseList);
                // The first set bit is that day's earliest phase start, whatever the order of the
                // list.
                int startHeatingPhaseMinuteOfDay = bitSet.nextSetBit(0);
                if (startHeatingPhaseMinuteOfDay != -1) {
                    int startHeatingPhaseHour = startHeatingPhaseMinuteOfDay / 60;
                    int startHeatingPhaseMinute = startHeatingPhaseMinuteOfDay % 60;
                    String dayString = "";
                    // The weekday name is added only when the start is more than 1440 minutes
                    // away; exactly 24 hours shows the time alone.
                    if (isTimeSpanOver24Hours(dayOffset + startHeatingPhaseMinuteOfDay)) {
                        String dayStringString = getDayString(context, day);
                        dayString = dayStringString + ", ";
                    }
                    String heatingTimeString = formatHourMinute(startHeatingPhaseHour) + ":" + formatHourMinute(startHeatingPhaseMinute);
                    String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_cool_untill), dayString + heatingTimeString);

                    return finalString;
                }
                // A day whose phases are all skipped advances the offset just as a missing day
                // does.
                dayOffset += 24 * 60;
            } while (day != startDay);
        } else if (operatingModeHeatingCircuit == OperatingModeHeatingCircuit.AUTO) {
            // AUTO: inside a phase the text gives the minute the phase ends; outside one it gives
            // the next start.
            List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
            if (timeWindowsList == null) return "";

            int startDay = getDayOfWeekArrayIndex();
            Component.TimeWindows timeWindows = timeWindowsList.get(startDay);
            if (timeWindows == null) return "";

            List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
            if (phaseList == null) return "";

            // Current time in minutes of day
            int minuteOfDay = getCurrentDayMinute();

            BitSet bitSet = createTimeWindowPhaseBitset(phaseList);

            if (bitSet.get(minuteOfDay)) {
                // heat in phase
                int nextStartMinute = bitSet.nextClearBit(minuteOfDay);
                if (nextStartMinute != -1) {
                    int hour = nextStartMinute / 60;
                    int minute = nextStartMinute % 60;

                    String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                    String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_heat_untill), timeString);
                    return finalString;
                }
            } else {
                // cool in phase
                String heatString = context.getString(R.string.time_windows_cool_untill);
                // Outside a phase, the next set bit from now is the next start today.
                int nextStartMinute = bitSet.nextSetBit(minuteOfDay);
                if (nextStartMinute != -1) {
                    int hour = nextStartMinute / 60;
                    int minute = nextStartMinute % 60;

                    String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                    String finalString = String.format(Locale.getDefault(), heatString, timeString);
                    return finalString;
                }
            }

            // When today has no later phase, this searches the following days exactly as in
            // REDUCE, with dayOffsetMinutes counting the minutes from now to the start of each
            // day.
            int day = startDay;
            int dayOffsetMinutes = 24 * 60 - minuteOfDay; //minutes to end of day
            String heatString = context.getString(R.string.time_windows_cool_untill);
            do {
                day += 1;
                day %= 7;

                timeWindows = timeWindowsList.get(day);
                if (timeWindows == null) {
                    dayOffsetMinutes += 24 * 60;
                    continue;
                }

                phaseList = timeWindows.getPhases();
                if (phaseList == null) {
                    dayOffsetMinutes += 24 * 60;
                    continue;
                }
                // Each following day is scanned from its first minute.
                int startMinuteOfInactivePhaseNextDay = 0;
                bitSet = createTimeWindowPhaseBitset(phaseList);
                int startMinuteOfNextPhase = bitSet.nextSetBit(startMinuteOfInactivePhaseNextDay);
                if (startMinuteOfNextPhase != -1) {
                    // found one
                    int hour = startMinuteOfNextPhase / 60;
                    int minute = startMinuteOfNextPhase % 60;

                    String dayString = "";

                    // Prefixes the weekday only beyond 1440 minutes. Example: at 20:00 (offset
                    // 240) with tomorrow empty and a start at 07:00 the day after, 240 + 1440 +
                    // 420 = 2100, so that day's name is shown.
                    if (isTimeSpanOver24Hours(dayOffsetMinutes + startMinuteOfNextPhase)) {
                        dayString = getDayString(context, day);
                        dayString += ", ";
                    }
                    String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                    String finalString = String.format(Locale.getDefault(), heatString, dayString + timeString);
                    return finalString;
                } else {
                    dayOffsetMinutes += 24 * 60;
                    continue;
                }
            } while (day != startDay);
        }
        // Reached for modes without time-window handling, and when none of the days examined has a
        // usable phase.
        return "";
    }

    /**
     * Inside a phase this returns boiler_heating_until with the phase end; otherwise it returns
     * time_windows_inactive_untill with the next start, searching later days as for heating
     * circuits. The mode is compared with the localized operating_mode_extra_load text, so the
     * caller must pass text in the same locale; a null mode is not equal and goes on to the time
     * windows.
     */
    public String getHeatingTimeStringForBoiler(Context context, Component component, String operatingModeBoiler) {
        if (context.getString(R.string.operating_mode_extra_load).equals(operatingModeBoiler)) {
            // Extra load is active, ignore time windows
            return "";
        }

        List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
        if (timeWindowsList == null) return "";

        int startDay = getDayOfWeekArrayIndex();
        Component.TimeWindows timeWindows = timeWindowsList.get(startDay);
        if (timeWindows == null) return "";

        List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
        if (phaseList == null) return "";

        // Current time in minutes of day
        int minuteOfDay = getCurrentDayMinute();

        BitSet bitSet = createTimeWindowPhaseBitset(phaseList);

        if (bitSet.get(minuteOfDay)) {
            // heat in phase
            int nextStartMinute = bitSet.nextClearBit(minuteOfDay);
            // Example: inside a phase that ends at 12:30, this gives minute 750 and the text shows
            // 12:30.
            if (nextStartMinute != -1) {
                int hour = nextStartMinute / 60;
                int minute = nextStartMinute % 60;

                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.boiler_heating_until), timeString);

                return finalString;
            }
        } else {
            // cool in phase
            int nextStartMinute = bitSet.nextSetBit(minuteOfDay);
            // Outside a phase, the next set bit today is the minute heating resumes.
            if (nextStartMinute != -1) {
                int hour = nextStartMinute / 60;
                int minute = nextStartMinute % 60;

                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_inactive_untill), timeString);

                return finalString;
            }
        }

        // Walks the following days modulo 7, adding 1440 minutes to the offset for each day that
        // has no phase, and ends after startDay has been checked again.
        int day = startDay;
        int dayOffsetMinutes = 24 * 60 - minuteOfDay; //minutes to end of day
        do {
            day += 1;
            day %= 7;

            timeWindows = timeWindowsList.get(day);
            if (timeWindows == null) {
                dayOffsetMinutes += 24 * 60;
                continue;
            }

            phaseList = timeWindows.getPhases();
            if (phaseList == null) {
                dayOffsetMinutes += 24 * 60;
                continue;
            }
            int startMinuteOfInactivePhaseNextDay = 0;
            bitSet = createTimeWindowPhaseBitset(phaseList);
            int startMinuteOfNextPhase = bitSet.nextSetBit(startMinuteOfInactivePhaseNextDay);
            if (startMinuteOfNextPhase != -1) {
                // found one
                int hour = startMinuteOfNextPhase / 60;
                int minute = startMinuteOfNextPhase % 60;

                String dayString = "";

                // Same 1440-minute threshold as for heating circuits: only starts more than a day
                // away get the weekday prefix.
                if (isTimeSpanOver24Hours(dayOffsetMinutes + startMinuteOfNextPhase)) {
                    dayString = getDayString(context, day);
                    dayString += ", ";
                }

                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_inactive_untill), dayString + timeString);

                return finalString;
            } else {
                dayOffsetMinutes += 24 * 60;
                continue;
            }
        } while (day != startDay);

        // Empty when none of the seven days examined has a phase.
        return "";
    }



    /**
     * Same flow as the boiler text, using buffer_heating_until while inside a phase and
     * time_windows_inactive_untill otherwise. There is no mode check here, so the time windows are
     * always read.
     */
    public String getHeatingTimeStringForBuffer(Context context, Component component) {
        List<Component.TimeWindows> timeWindowsList = component.getTimeWindows();
        if (timeWindowsList == null) return "";

        int startDay = getDayOfWeekArrayIndex();
        Component.TimeWindows timeWindows = timeWindowsList.get(startDay);
        if (timeWindows == null) return "";

        List<Component.TimeWindows.Phase> phaseList = timeWindows.getPhases();
        if (phaseList == null) return "";

        // Current time in minutes of day
        int minuteOfDay = getCurrentDayMinute();

        BitSet bitSet = createTimeWindowPhaseBitset(phaseList);

        if (bitSet.get(minuteOfDay)) {
            // heat in phase
            int nextStartMinute = bitSet.nextClearBit(minuteOfDay);
            if (nextStartMinute != -1) {
                int hour = nextStartMinute / 60;
                int minute = nextStartMinute % 60;

                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.buffer_heating_until), timeString);

                return finalString;
            }
        } else {
            // cool in phase
            int nextStartMinute = bitSet.nextSetBit(minuteOfDay);
            if (nextStartMinute != -1) {
                int hour = nextStartMinute / 60;
                int minute = nextStartMinute % 60;

                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_inactive_untill), timeString);

                return finalString;
            }
        }

        int day = startDay;
        int dayOffsetMinutes = 24 * 60 - minuteOfDay; //minutes to end of day
        do {
            day += 1;
            day %= 7;

            timeWindows = timeWindowsList.get(day);
            if (timeWindows == null) {
                dayOffsetMinutes += 24 * 60;
                continue;
            }

            phaseList = timeWindows.getPhases();
            if (phaseList == null) {
                dayOffsetMinutes += 24 * 60;
                continue;
            }
            int startMinuteOfInactivePhaseNextDay = 0;
            bitSet = createTimeWindowPhaseBitset(phaseList);
            int startMinuteOfNextPhase = bitSet.nextSetBit(startMinuteOfInactivePhaseNextDay);
            if (startMinuteOfNextPhase != -1) {
                // found one
                int hour = startMinuteOfNextPhase / 60;
                int minute = startMinuteOfNextPhase % 60;

                String dayString = "";

                // The weekday is added only when the next start lies more than 24 hours from now.
                if (isTimeSpanOver24Hours(dayOffsetMinutes + startMinuteOfNextPhase)) {
                    dayString = getDayString(context, day);
                    dayString += ", ";
                }
                String timeString = formatHourMinute(hour) + ":" + formatHourMinute(minute);
                String finalString = String.format(Locale.getDefault(), context.getString(R.string.time_windows_inactive_untill), dayString + timeString);

                return finalString;
            } else {
                dayOffsetMinutes += 24 * 60;
                continue;
            }
        } while (day != startDay);

        return "";
    }

    /**
     * Pads a value below 10 with a leading zero and serves for both hours and minutes, e.g. 7
     * becomes "07" and 45 stays "45".
     */
    private String formatHourMinute(int hour) {
        if (hour < 10) return "0" + hour;
        return Integer.toString(hour);
    }

    /**
     * Minutes since local midnight in the default time zone, from 0 to 1439; e.g. 13:05 gives 785.
     */
    public int getCurrentDayMinute() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int dayMinute = hour * 60 + minute;
        return dayMinute;
    }

    /**
     * Maps Calendar's Sunday-first DAY_OF_WEEK values to the Monday-first index 0 to 6 used for
     * the time-window list; the final return 0 is reached only for a value outside the switch.
     */
    public int getDayOfWeekArrayIndex() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
            case Calendar.SUNDAY:
                return 6;
        }
        return 0;
    }

    /**
     * Reverses getDayOfWeekArrayIndex for display: indexes 0 to 5 take the ___1 to ___6 resources
     * and index 6 takes ___0; any other index gives an empty string.
     */
    public String getDayString(Context context, int dayOfWeekArrayIndex) {
        switch (dayOfWeekArrayIndex) {
            case 0:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___1);
            case 1:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___2);
            case 2:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___3);
            case 3:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___4);
            case 4:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___5);
            case 5:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___6);
            case 6:
                return context.getString(R.string.COMMON___DAY_OF_WEEK_SHORT___0);
        }
        return "";
    }

    /**
     * Strictly greater than 1440, so a span of exactly 24 hours returns false.
     */
    public boolean isTimeSpanOver24Hours (int minutesSpan) {
        if (minutesSpan > 24 * 60) {
            return true;
        }
        return false;
    }

}
