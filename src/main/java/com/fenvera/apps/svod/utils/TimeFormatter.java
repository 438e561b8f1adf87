/*
 * Formats a number of seconds as a playback clock: h:mm:ss when it is at least an hour, otherwise
 * m:ss.
 */
package com.fenvera.apps.svod.utils;

public class TimeFormatter {

    public static String format(float seconds) {

        int hours = (int) Math.floor(seconds / 3600f);
        seconds -= (hours*3600);

        int minutes = (int) Math.floor(seconds / 60f);
        seconds -= (minutes*60);

        String output = hours > 0 ? "" + hours : "";
        // Minutes are zero-padded only after an hour part: 3725 s gives "1:02:05", while 125 s
        // gives "2:05".
        output += hours > 0 ? ":" + pad(minutes) : minutes;

        output += ":";
        output += pad((int)Math.floor(seconds));

        return output;

    }

    protected static String pad(int i) {

        return (i < 10 ? "0" : "") + i;

    }

}
