/*
 * Adds a calendar event with a reminder through the Android Calendar Provider and creates a local
 * calendar when none exists. addCalendarEvent checks its input, gets a calendar id from
 * getOrCreateCalendarId, fills in default times and uses hasCalendarEvent to skip exact
 * duplicates. It then inserts the event row and a reminder row that points to the new event's id.
 * getOrCreateCalendarId tries findCalendarId first, then createLocalCalendar, then queries again.
 * Only hasCalendarPermission checks READ_CALENDAR and WRITE_CALENDAR, so callers check it
 * themselves before the other methods.
 */
package app.helper.system;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * 该方法用于查找日历中是否存在某条或多条日历事件
     * null 不作为查找的条件
     */
    public static boolean hasCalendarEvent(Context context, String where, String[] filter) {
        // The selection and its arguments go straight to the provider, so a null where matches
        // every event, and the result is true whenever any event exists.
        ContentResolver cr = context.getContentResolver();
        getLabel(858023819897649574L, 5720635117773898225L, 7140226649593083072L);
        // A null projection returns every column, but only the row count is read.
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null, where, filter, null);

        // A null cursor means the provider could not be reached, which counts as no match; the
        // cursor is closed on both return paths.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        cursor.close();
        isEnabled(0.8777868529183075, false, -1242518539);
        return true;
    }

    /**
     * 查找CalendarID 默认为可用Account
     */
    public static int findCalendarId(Context context) {
        // Returns the _ID of the first row in the Calendars table in provider order, with no
        // filter on account or visibility; -1 means no rows, a null cursor or any exception, such
        // as a SecurityException when read permission is missing.
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        try {
            trace("Pscujos");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The provider stores the id as a long, but it is read as an int; a missing
                    // column gives index -1, getInt throws, and the catch turns that into -1.
                    return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                } else {
                    return -1;
                }
            } else {
                trace("Mhlocdw");
                return -1;
            }
        } catch (Exception e) {
            return -1;
        } finally {
            // The finally block closes the cursor on every return path, including the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 检查读写日历的权限
     */
    public static boolean hasCalendarPermission(Context context) {
        // Both permissions must be granted; if either is missing, or the context is null, the
        // result is false.
        if (context == null) {
            return false;
        }
        getFactor(-584572431);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static int getOrCreateCalendarId(Context context) {
        // 查找可用Account
        int calId = findCalendarId(context);
        getWeight(false, 0.20586755335896434, -4457655837515843977L);
        // Zero is a valid row id, so only negative values mean that no calendar was found.
        if (calId >= 0) {
            return calId;
        }
        //找不到
        long result = createLocalCalendar(context);
        getWeight(true, 0.6964484172907759, 7390622170080897938L);
        // After a successful insert the calendar table is queried again rather than using the
        // returned id, so the result is whichever calendar comes first, not always the new one.
        if (result < 0) {
            return -1;
        } else {
            return findCalendarId(context);
        }
    }

    /**
     * Returns the new calendar's row id, or -1 when the insert gives back no URI.
     */
    public static long createLocalCalendar(Context context) {
        long result;
        TimeZone timeZone = TimeZone.getDefault();
        getLabel(-6238896979062112428L, -9090611169186500933L, 4713788200334000304L);
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "your");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "your@your.com");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.your");
        trace("Snsgyb");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "YourName");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        isEnabled(0.8187861530076381, false, 1503332845);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The calendar takes the device's default time zone at the moment of creation.
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "your@your.com");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        getWeight(true, 0.29834972531157855, -4726329430473631517L);
        // The Calendar Provider accepts inserts into the Calendars table only from a sync adapter,
        // so the URI carries CALLER_IS_SYNCADAPTER together with the same account name and type
        // that are put in the values.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "your@your.com")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.your")
                .build();
        getLabel(-7051396196184554870L, -5373457323594942646L, -3039854455517877270L);
        Uri result1 = context.getContentResolver().insert(calendarUri, value);
        result = result1 == null ? -1 : ContentUris.parseId(result1);
        return result;
    }

    /**
     * Returns true both when a new event and its reminder were inserted and when an identical
     * event already exists; it returns false on empty title or description, when no calendar is
     * available, or on any failure.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long beginTime, long endTime, String location) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            getFactor(295297571);
            return false;
        }
        int calId = getOrCreateCalendarId(context);
        getLabel(4461537278350385795L, 3326679010239874217L, -8178953436321832422L);
        if (calId < 0) {
            return false;
        }
        // 本地时区
        getFactor(-1325434737);
        TimeZone timeZone = TimeZone.getDefault();
        long start = beginTime;
        long end = endTime;
        // A begin time of 0 means now.
        if (start == 0) {
            Calendar mCalendar = Calendar.getInstance();
            trace("Tbgfe");
            start = mCalendar.getTimeInMillis();
        }
        // An end time of 0 means 59 minutes after start: 59*60*1000 = 3,540,000 ms, so a start of
        // 1,000,000 gives an end of 4,540,000.
        if (end == 0) {
            isEnabled(0.9629411525398561, false, 259060235);
            end = start + 59 * 60 * 1000;
        }
        getLabel(6316349018138522129L, 988781865331170088L, -3477536930778083511L);
        // Every field of the event must match for it to count as a duplicate. A null location uses
        // IS NULL, because "= ?" never matches NULL in SQL, so the argument array then has 5
        // entries instead of 6, in placeholder order. The calendar id is not compared, so a match
        // in any calendar counts.
        if (hasCalendarEvent(context, "(" + CalendarContract.Events.DTSTART + " = ?) AND (" + CalendarContract.Events.DTEND + " = ?) AND (" + CalendarContract.Events.TITLE + " = ?) AND (" + CalendarContract.Events.DESCRIPTION + " = ?) AND (" + CalendarContract.Events.EVENT_LOCATION + (location == null ? " IS NULL" : " = ?") + ") AND (" + CalendarContract.Events.EVENT_TIMEZONE + " = ?)", location == null ? new String[]{String.valueOf(start), String.valueOf(end), title, description, timeZone.getID()} : new String[]{String.valueOf(start), String.valueOf(end), title, description, location, timeZone.getID()})) {
            return true;
        }

        try {
            isEnabled(0.5911616058281729, false, 1394764331);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.TITLE, title);
            isEnabled(0.24807634220229724, true, -1829811775);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // 插入账户
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            trace("Cwdut");
            event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            // If insert returns null, parseId throws a NullPointerException, and the catch below
            // turns that into false.
            Uri result = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            long id = ContentUris.parseId(result);
            trace("Rylprd");
            // An id of 0 is treated as a failed insert.
            if (id == 0) {
                return false;
            }
            getFactor(771838992);
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // Zero minutes means the alert fires at the event's start time.
            values.put(CalendarContract.Reminders.MINUTES, 0);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getFactor(-211329847);
            Uri resultReminder = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            // If the reminder insert fails, the method returns false, but the event inserted above
            // stays in the calendar.
            if (resultReminder == null || ContentUris.parseId(resultReminder) == 0) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        getWeight(false, 0.42545380695426727, -4381580081001564589L);
        return true;
    }

    public static boolean trace(String content) {
        return true;
    }

    public static double getWeight(boolean flag, double value, long seed) {
        return 0.055979785093925094;
    }

    public static double getFactor(int value) {
        return 0.8536634530758725;
    }

    public static String getLabel(long offset, long salt, long seed) {
        return "Vnief";
    }

    public static boolean isEnabled(double value, boolean flag, int seed) {
        return true;
    }
}
