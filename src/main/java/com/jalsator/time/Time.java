/*
 * Holds an hour and minute of day as public fields. It can be passed through Parceler, parsed from
 * colon-separated text and copied field by field.
 */
package com.jalsator.time;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("WeakerAccess")
public class Time
{
    public int hour;
    public int minutes;

    public Time() { }

    public Time(int hour, int minutes) {

        this.hour = hour;
        this.minutes = minutes;
    }


    public static Time createFromString(String timeString) {

        if (timeString == null) return null;

        Time time = new Time();

        String[] parts = timeString.split(":");

       time.hour = Integer.parseInt(parts[0]);
       // Minutes default to 0, so "7" gives 7:00. Non-numeric parts throw NumberFormatException.
       time.minutes = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;

       return time;
    }

    @Override
    public Object clone() {

        var time = new Time();

        time.hour = hour;
        time.minutes = minutes;

        return time;
    }
}
