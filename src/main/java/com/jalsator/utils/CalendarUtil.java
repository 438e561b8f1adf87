/*
 * Static helpers for the device calendar provider: pick a writable calendar, insert an event into
 * it and delete an event by id. addEventToCalendar checks calendar permissions itself, then
 * depends on getWritableCalendarID for the target calendar; the int id it returns is what
 * removeEventFromCalendar expects.
 */
package com.jalsator.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtil {

    /**
     * Returns the new event's id, or -1 if either calendar permission is missing, no writable
     * calendar exists or the insert yields no URI.
     */
    public static int addEventToCalendar(Context context, String title, String description, Calendar eventAt, long durationMS) {

        int id = -1;

        final boolean hasReadPermission = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;

        final boolean hasWritePermission = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;

        if (hasReadPermission && hasWritePermission) {

            ContentResolver contentResolver = context.getContentResolver();

            long calendarId = getWritableCalendarID(context);

            if (calendarId == -1) {

                return id;

            }

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, eventAt.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, eventAt.getTimeInMillis() + durationMS);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);

            Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri != null) {
                // The inserted event URI ends in its row id, such as .../events/42, giving 42.
                id = Integer.parseInt(uri.getLastPathSegment());
            }

        }

        return id;

    }

    /**
     * Returns the id of the first calendar the app may add events to, or -1 if none.
     */
    public static long getWritableCalendarID(Context context) {

        long calendarId = -1;

        String[] projection = new String[]{CalendarContract.Calendars._ID};
        // Contributor access is the lowest level that permits creating events, so owner and editor
        // calendars qualify as well.
        String selection = CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?";
        String[] selectionArgs = {Integer.toString(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)};

        // Sorting by IS_PRIMARY descending puts the account's primary calendar first when it
        // qualifies.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, selectionArgs, CalendarContract.Calendars.IS_PRIMARY + " DESC");

        if (cursor != null) {

            if (cursor.moveToFirst()) {

                calendarId = cursor.getLong(0);

            }

            cursor.close();

        }

        return calendarId;

    }

    public static void removeEventFromCalendar(Context context, int id) {

        // Builds the event URI from the row id, e.g. 42 gives .../events/42.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);

        ContentResolver cr = context.getContentResolver();

        cr.delete(deleteUri, null, null);

    }

}
