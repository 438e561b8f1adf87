/*
 * Adds, looks up and deletes events in the device calendar provider, always in the calendar chosen
 * by CalendarUtil.getWritableCalendarID. addEvent passes performAddEvent as a deferred action to
 * checkPermissionsAndPerformAction, so the insert runs at once or only after the user grants both
 * calendar permissions. removeEvent finds its target through getEventID, which matches title and
 * time window, and then deletes by that id. The injected permission manager is the only state
 * shared between calls.
 */
package com.jalsator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.jalsator.app.permissions.PermissionManager;
import com.jalsator.utils.function.Action;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarEventManager {

    /**
     * Answers permission checks and issues runtime requests; must be non-null before any add.
     */
    protected PermissionManager m_permissionMgr;

    public CalendarEventManager(PermissionManager permissionManager) {

        m_permissionMgr = permissionManager;

    }

    public void addEvent(final Activity activity, String title, String description, Calendar eventAt, long durationMS) {

        checkPermissionsAndPerformAction(activity, () -> performAddEvent(activity, title, description, eventAt, durationMS));

    }

    /**
     * Returns the _ID of the first event matching title and window, or -1 when none matches, the
     * cursor is null or calendar access throws SecurityException.
     */
    public long getEventID(Context context, String title, Calendar eventAt, long durationMS) {

        long eventId = -1;

        try {

            ContentResolver contentResolver = context.getContentResolver();

            String[] projection = new String[]{CalendarContract.Events._ID};

            // An event matches only if it lies wholly inside the window: eventAt 10:00 with
            // durationMS 3600000 accepts 10:00–11:00 or 10:15–10:45, but not 09:30–10:30.
            String selection = CalendarContract.Events.CALENDAR_ID + "=? and " + CalendarContract.Events.TITLE + "=? and " + CalendarContract.Events.DTSTART + ">=? and " + CalendarContract.Events.DTEND + "<=?" + "";
            String[] selectionArgs = {Long.toString(CalendarUtil.getWritableCalendarID(context)), title, Long.toString(eventAt.getTimeInMillis()), Long.toString(eventAt.getTimeInMillis() + durationMS)};

            Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    eventId = cursor.getLong(0);

                }

                // Closed only after reading, so the id survives; the cursor is never reused.
                cursor.close();

            }

        } catch (SecurityException e) {

        }

        return eventId;

    }

    /**
     * No calendar permission is checked here; the caller must already hold it.
     */
    public void removeEvent(Context context, String title, Calendar eventAt, long durationMS) {

        long eventId = getEventID(context, title, eventAt, durationMS);

        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        ContentResolver cr = context.getContentResolver();
        cr.delete(deleteUri, null, null);

    }

    /**
     * Requests both calendar permissions together because getting a writable calendar needs read
     * access and inserting needs write access.
     */
    protected void checkPermissionsAndPerformAction(Activity activity, Action action) {

        String[] permissionsToRequest = {
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR};

        boolean hasReadPermission = m_permissionMgr.hasPermission(Manifest.permission.READ_CALENDAR);
        boolean hasWritePermission = m_permissionMgr.hasPermission(Manifest.permission.WRITE_CALENDAR);

        if (hasReadPermission && hasWritePermission) {

            action.perform();

        } else {

            // When the grant result arrives, the action runs only if both permissions were
            // granted; otherwise it is dropped without notice.
            m_permissionMgr.requestPermissions(activity, permissionsToRequest).subscribe(permissionsGranted -> {

                if (permissionsGranted.get(Manifest.permission.READ_CALENDAR)
                        && permissionsGranted.get(Manifest.permission.WRITE_CALENDAR)) {

                    action.perform();

                }

            });

        }

    }

    protected void performAddEvent(Activity activity, String title, String description, Calendar eventAt, long durationMS) {

        ContentResolver contentResolver = activity.getContentResolver();

        long calendarId = CalendarUtil.getWritableCalendarID(activity);

        // Without a calendar at contributor access or above there is nowhere to insert, so nothing
        // is written.
        if (calendarId == -1) {

            return;

        }

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, eventAt.getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, eventAt.getTimeInMillis() + durationMS);
        // The provider needs a time zone for timed events; the device default is used, so the
        // stored time follows eventAt's millisecond instant.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);

        try {

            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

        } catch (SecurityException e) {

        }

    }

}
