/*
 * Parses duration text into whole seconds. It accepts a plain number, a number with an s, m or h
 * suffix, or colon-separated m:s or h:m:s.
 */
package com.jalsator.utils;

public class TimeUtil {

    private TimeUtil() {

    }

    /**
     * Converts a String with human readable time into seconds (int).
     *
     * @param time time text such as "90", "2m" or "1:30"
     * @return time in seconds as int
     */
    public static int convertStringToSeconds(String time) {

        // Empty text gives 0. The time must not be null.
        if (time.length() < 1) return 0;

        try {

            int result = 0;

            time = time.replace(",", ".");
            String[] quarters = time.split(":");

            String lastChar = time.substring(time.length() - 1);

            // A suffix is checked before any colons, so "2m" gives 120 and "1:30s" fails to parse
            // and gives 0.
            if (lastChar.equals("s")) {

                result = Integer.parseInt(time.substring(0, time.length() - 1));

            } else if (lastChar.equals("m")) {

                result = Integer.parseInt(time.substring(0, time.length() - 1)) * 60;

            } else if (lastChar.equals("h")) {

                result = Integer.parseInt(time.substring(0, time.length() - 1)) * 3600;

            } else {

                // "1:30" gives 30 + 1*60 = 90, and "1:02:03" gives 3 + 120 + 3600 = 3723. With
                // four or more parts, only the last three count.
                if (quarters.length > 1) {

                    result += Integer.parseInt(quarters[quarters.length - 1]);
                    result += Integer.parseInt(quarters[quarters.length - 2]) * 60;

                    if (quarters.length == 3) {

                        result += Integer.parseInt(quarters[quarters.length - 3]) * 3600;

                    }

                } else {

                    result = Integer.parseInt(time);

                }

            }

            return result;

        } catch (Exception e) {

            // Any text that cannot be parsed gives 0 rather than an exception.
            return 0;

        }

    }

}
