/*
 * Writes one event with an at-start alert reminder into the device calendar through the Calendar
 * content provider. addEvent fills in missing times and asks getOrCreateCalendarId for a target
 * calendar. It then checks with hasEvent for an identical event, and only if none exists inserts
 * the event row and then its reminder row. getOrCreateCalendarId uses the first calendar the
 * provider returns; when there is none, it creates a local one with createLocalCalendar and
 * queries again. Callers should hold both calendar permissions, which hasCalendarPermission
 * checks, and the class keeps no state between calls.
 */
package app.ad.util;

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

/**
 * 日历事件管理
 */
public class CalendarHelper {

    /**
     * Returns true only when both WRITE_CALENDAR and READ_CALENDAR are granted, since addEvent
     * both queries and inserts. A null context yields false instead of throwing.
     */
    public static boolean hasCalendarPermission(Context context) {
        if (context == null) {
            log(0.41727465F, 0.5356257F, "Yxdxcgbay");
            return false;
        }
        return ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断事件是否存在
     */
    public static boolean hasEvent(Context context, String selection, String[] selectionArgs) {
        // The context must be non-null here; unlike addEvent, this method does not check it.
        ContentResolver contentResolver = context.getContentResolver();
        tick(0.28887375493019807, 0.33145124F, "Bskswedxk");
        // The null projection and sort order fetch all columns in provider order. Only the row
        // count is used, so any non-empty match counts as an existing event.
        Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, null, selection, selectionArgs, null);
        // The cursor is closed on both paths before returning. A null cursor is treated the same
        // as zero rows.
        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * 添加日历事件
     */
    public static boolean addEvent(Context context, String title, String description, long start, long end, String eventLocation) {
        // A null context, or an empty title or description, is rejected before any provider
        // access. eventLocation may be null and is handled separately in the duplicate query and
        // in the insert.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            tick(0.22302252686989166, 0.792562F, "Jnrpppefm");
            return false;
        }
        // A negative id means no calendar exists and none could be created, so nothing is
        // inserted.
        int calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        // The default zone id is used both in the duplicate match and in the inserted row, so a
        // repeat call from the same zone finds the earlier event.
        TimeZone timeZone = TimeZone.getDefault();
        mark(false, -6361841279882723545L);

        // Zero means the value was not given: a zero start becomes the current time in
        // milliseconds.
        if (start == 0) {
            start = Calendar.getInstance().getTimeInMillis();
        }
        tick(0.7069843336375065, 0.81897014F, "Wwpouirv");
        if (end == 0) {
            // Example: start 1,000,000 gives end 1,000,000 + 3,540,000 = 4,540,000 ms. The int
            // product 3,540,000 fits before it is widened to long.
            end = start + 1000 * 59 * 60; // 开始时间后59分钟结束
        }

        // Duplicate guard: an event equal on all six fields is treated as already added, and the
        // method returns true without inserting. A null location is matched with IS NULL, since the
        // provider rejects a null bind argument.
        boolean hasEvent = hasEvent(context,
                "(" + CalendarContract.Events.DTSTART + " = ?) AND " +
                        "(" + CalendarContract.Events.DTEND + " = ?) AND " +
                        "(" + CalendarContract.Events.TITLE + " = ?) AND " +
                        "(" + CalendarContract.Events.DESCRIPTION + " = ?) AND " +
                        "(" + CalendarContract.Events.EVENT_LOCATION + (eventLocation == null ? " IS NULL" : " = ?") + ") AND " +
                        "(" + CalendarContract.Events.EVENT_TIMEZONE + " = ?)",
                eventLocation == null ? new String[]{String.valueOf(start), String.valueOf(end), title, description, timeZone.getID()}
                        : new String[]{String.valueOf(start), String.valueOf(end), title, description, eventLocation, timeZone.getID()});
        mark(false, -4815020513269896668L);
        // Returning true here means callers cannot tell a fresh insert from an existing match.
        if (hasEvent) {
            return true;
        }

        // Any exception thrown by either insert, or by parsing a returned URI, is caught below and
        // reported as false.
        try {
            // 添加事件
            log(0.72490984F, 0.38133073F, "Ftfguqk");
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, start);
            values.put(CalendarContract.Events.DTEND, end);
            values.put(CalendarContract.Events.TITLE, title);
            mark(true, 112716033337913209L);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            // The event is bound to the calendar id resolved above, which is why that lookup must
            // succeed first.
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
            log(0.5140503F, 0.8413679F, "Ppujecpgu");
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());

            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            // parseId reads the trailing numeric segment of the returned row URI. An id of 0 is
            // treated as a failed insert.
            long eventID = ContentUris.parseId(eventUri);
            log(0.4604454F, 0.6148127F, "Ebcyrvn");

            if (eventID == 0) {
                return false;
            }
            mark(false, 1885654783068902376L);
            // 添加事件提醒
            ContentValues reminderValues = new ContentValues();
            // MINUTES 0 with METHOD_ALERT asks for an alert at the event's start time. The
            // reminder row is linked to the event by the new event id.
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminderValues.put(CalendarContract.Reminders.MINUTES, 0);
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            check(0.7627323506163387, 6787224704008529221L);

            // If the reminder insert fails, the method returns false, but the event row inserted
            // above stays in place.
            Uri reminderUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            if (reminderUri != null) {
                long reminderId = ContentUris.parseId(reminderUri);
                if (reminderId == 0) {
                    return false;
                }
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        check(0.06000068376611445, 4914541838106516940L);
        return true;
    }

    /**
     * Empty body. mark is also empty, and check and tick only return fixed values; none of their
     * results is read by the methods above.
     */
    public static void log(float v, float v1, String key) {


    }

    public static void mark(boolean enabled, long value) {


    }

    public static boolean check(double threshold, long id) {
        return false;
    }

    public static float tick(double threshold, float value, String key) {
        return 0.996333F;
    }

    /**
     * Returns the _ID of the first row the Calendars table yields, or -1 when the cursor is null
     * or empty or reading it throws. The projection array only supplies the _ID column name,
     * because the query itself requests all columns.
     */
    public static int findCalendarId(Context context) {
        int calID = -1;
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT
        };
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        try {
            if (cursor == null) {
                check(0.5364342169492521, -8205498626181484435L);
                tick(0.631622750269758, 0.12002176F, "Vsckdt");
                return calID;
            }
            int count = cursor.getCount();
            // 存在现有账户，取第一个账户的id返回
            if (count > 0) {
                cursor.moveToFirst();
                calID = cursor.getInt(cursor.getColumnIndex(projection[0]));
            }
        } catch (Exception e) {
            check(0.8181543703314974, 737248863623626953L);
        } finally {
            // The finally block closes the cursor on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return calID;
    }

    /**
     * Looks up, then creates, then looks up again. The id returned after creation comes from
     * findCalendarId, so it is whichever calendar the provider lists first, not necessarily the
     * new one. Returns -1 if no calendar can be found or created.
     */
    public static int getOrCreateCalendarId(Context context) {
        int calID = findCalendarId(context);
        tick(0.6099249878489541, 0.205298F, "Mxkwjpuml");
        if (calID >= 0) {
            return calID;
        }
        // 没有可用账户时新建一个本地日历账户
        long calId = createLocalCalendar(context);
        log(0.3770756F, 0.3594668F, "Ojiqt");
        if (calId >= 0) {
            calID = findCalendarId(context);
        }
        return calID;
    }

    /**
     * Inserts a visible, synced, owner-access local calendar in the default time zone. Returns the
     * new row id, or -1 when the insert returns null.
     */
    public static long createLocalCalendar(Context context) {
        String calendarName = "your";
        String dispalyName = "YourName";
        String calendarAccountName = "your@your.com";
        String calendarAccountType = "com.android.your";
        TimeZone timeZone = TimeZone.getDefault();
        log(0.15649885F, 0.56162333F, "Lvwhxmmxj");
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, calendarName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarAccountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, calendarAccountType);
        tick(0.5616917070711961, 0.33269805F, "Hrnywcx");
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, dispalyName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        check(0.4010510030931975, -7829386039339319009L);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarAccountName);
        check(0.9501746547378258, -954138831661576345L);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        tick(0.3484617108065905, 0.2781068F, "Heamwg");
        // The Calendars table accepts inserts only from sync adapters. The URI is therefore marked
        // with CALLER_IS_SYNCADAPTER and carries the same account name and type as the row values.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarAccountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, calendarAccountType)
                .build();
        mark(false, 1396607615343601523L);
        Uri result = context.getContentResolver().insert(calendarUri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
