/*
 * Static helpers that insert an event into calendar 1 and delete an event by id. Unlike
 * CalendarEventManager, they never ask for permissions: the insert happens only when both calendar
 * permissions are already granted. The new row id is returned so that a caller can later pass it
 * to removeEventFromCalendar.
 */
package com.jalsator.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtil {

    public static int addEventToCalendar(Context context, String title, String description, Calendar eventAt, long durationMS) {

        int id = -1;

        final boolean hasReadPermission = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;

        final boolean hasWritePermission = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;

        // Without both permissions nothing is inserted and -1 is returned.
        if (hasReadPermission && hasWritePermission) {

            ContentResolver contentResolver = context.getContentResolver();

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, eventAt.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, eventAt.getTimeInMillis() + durationMS);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, 1);

            Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri != null) {
                // The provider returns the new row's URI, and its last path segment is the row id.
                // For example, a URI ending in "/42" gives 42.
                id = Integer.parseInt(uri.getLastPathSegment());
            }

        }

        return id;

    }

    public static void removeEventFromCalendar(Context context, int id) {

        // Builds the single-event URI from the id, so the delete targets only that row.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);

        ContentResolver cr = context.getContentResolver();

        cr.delete(deleteUri, null, null);

    }

}
