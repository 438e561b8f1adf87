/*
 * Formats clock times, hour-and-minute durations and calendar dates as display strings; the
 * seconds-based duration splits its input into whole hours and minutes and passes them to the
 * hour/minute formatter.
 */
package com.fenvera.apps.svod.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeUtil {

    // Methods

    public static String getDisplayTime(int hour, int minute) {

        // Hours wrap modulo 24 before am/pm is chosen, so 25 becomes 1am.
        hour = (hour % 24);
        String suffix = (hour > 11) ? "pm" : "am";

        hour = hour % 12;
        // Midnight and noon show as 12, not 0: hour 0 gives 12am and hour 12 gives 12pm.
        hour = (hour == 0) ? 12 : hour;

        return hour + ":" + ((minute < 10) ? "0" : "") + minute + suffix;

    }

    public static String getDisplayDuration(int hour, int minute) {

        StringBuilder sb = new StringBuilder();
        // Zero parts are left out, so (1, 0) gives "1 hr " with a trailing space and (0, 0) gives
        // an empty string.
        sb.append( hour > 0 ? hour + " hr " : "" );
        sb.append( minute > 0 ? minute + " min" : "" );
        return sb.toString();

    }

    public static String getDisplayDurationForSeconds(long seconds) {

        double minutes = ((double)seconds)/60.0d;
        double hours = minutes/60;

        hours = Math.floor(hours);
        // Example: 3725 s is 62.08 min and 1.03 h, giving 1 hr and 62 - 60 = 2 min; leftover
        // seconds are dropped.
        minutes = Math.floor(minutes) - hours*60;

        return getDisplayDuration((int) hours, (int) minutes);

    }

    public static String getDisplayDateFromMilliseconds(long timeInMilliseconds){
        return getDisplayDateFromMilliseconds(timeInMilliseconds, 0);
    }

    public static String getDisplayDateFromMilliseconds(long timeInMilliseconds, long timezoneOffset){
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM  dd, yyyy");
        Calendar calendar = Calendar.getInstance();
        // The offset is added to the epoch value, so it must be in milliseconds; the Calendar
        // still uses the device's default zone.
        calendar.setTimeInMillis(timeInMilliseconds + timezoneOffset);
        return formatter.format(calendar.getTime());
    }

}
