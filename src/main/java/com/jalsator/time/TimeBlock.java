/*
 * Describes a daily window between two times of day, with an optional time zone and an offset in
 * milliseconds. It reports where the current moment falls relative to the current or next
 * occurrence of that window. Every query gets now from getNow, getStart picks the day of the
 * occurrence, and getEnd builds on getStart, so each call reads the clock afresh.
 */
package com.jalsator.time;

import java.util.Calendar;
import java.util.TimeZone;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("WeakerAccess")
public class TimeBlock
{
    public Time end;
    public String ID;
    public long offset;
    public Time start;
    public TimeZone timezone;

    public TimeBlock() {

        this.start = new Time();
        this.end = new Time();
    }
    public TimeBlock(Time start, Time end) {

        this(start, end, null);
    }
    public TimeBlock(Time start, Time end, TimeZone timezone) {

        this(start, end, timezone, 0);
    }
    public TimeBlock(Time start, Time end, TimeZone timezone, long offset) {

        this.start = start;
        this.end = end;
        this.timezone = timezone;
        this.offset = offset;
    }

    public Calendar getEnd() {

        var endCalendar = (Calendar)this.getStart().clone();
        // The window counts as crossing midnight only when the start hour is later than the end
        // hour; minutes are not compared.
        var isSpanningDays = this.start.hour > this.end.hour;

        if (isSpanningDays) endCalendar.add(Calendar.DAY_OF_YEAR, 1);

        endCalendar.set(Calendar.HOUR_OF_DAY, this.end.hour);
        endCalendar.set(Calendar.MINUTE, this.end.minutes);

        return endCalendar;
    }

    public Calendar getStart() {

        var now = this.getNow();
        var start = this.getNow();
        var isSpanningDays = this.start.hour > this.end.hour;

        // In a window that crosses midnight, a time at or before the end belongs to yesterday's
        // occurrence. For example, 22:00 to 02:00 checked at 01:00 starts yesterday at 22:00.
        if (isSpanningDays && (now.get(Calendar.HOUR_OF_DAY) < this.end.hour || (now.get(Calendar.HOUR_OF_DAY) == this.end.hour && now.get(Calendar.MINUTE) <= this.end.minutes)))
        {
            start.add(Calendar.DAY_OF_YEAR, -1);
        }
        else if (!isSpanningDays && (now.get(Calendar.HOUR_OF_DAY) > this.end.hour || (now.get(Calendar.HOUR_OF_DAY) == this.end.hour && now.get(Calendar.MINUTE) >= this.end.minutes)))
        {
            // A same-day window that has already ended moves to tomorrow. For example, 09:00 to
            // 17:00 checked at 18:00 next starts tomorrow at 09:00.
            start.add(Calendar.DAY_OF_YEAR, 1);
        }

        start.set(Calendar.HOUR_OF_DAY, this.start.hour);
        start.set(Calendar.MINUTE, this.start.minutes);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);


        return start;
    }

    public long getTimeUntilStart() {

        // This method and the next two return whole seconds, cut down by integer division.
        if (this.isWithin()) return 0;

        else return  ((this.getStart().getTimeInMillis() - this.getNow().getTimeInMillis()) / 1000);
    }

    public long getTimeUntilEnd() {

        if (this.isWithin()) return  ((this.getEnd().getTimeInMillis() - this.getNow().getTimeInMillis()) / 1000);

        else return 0;
    }

    public long getTimeSinceStart() {

        if (this.isWithin()) return  ((this.getNow().getTimeInMillis() - this.getStart().getTimeInMillis()) / 1000);

        else return 0;
    }

    public boolean isWithin() {

        return this.isWithin(this.getNow());
    }

    public boolean isWithin(Calendar now) {

        return this.getStart().compareTo(now) <= 0 &&
                this.getEnd().compareTo(now) > 0;
    }

    @Override
    public Object clone() {

        var block = new TimeBlock();

        block.end = this.end != null ? (Time)this.end.clone() : null;
        block.start = this.start != null ? (Time)this.start.clone() : null;
        block.timezone = this.timezone != null ? (TimeZone)this.timezone.clone() : null;
        block.offset = this.offset;
        block.ID = this.ID;

        return block;
    }

    protected Calendar getNow() {

        var calendar = this.timezone != null ? Calendar.getInstance(this.timezone) : Calendar.getInstance();
        // The offset shifts the clock reading, so 3600000 puts now one hour ahead.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + this.offset);
        return calendar;
    }
}
