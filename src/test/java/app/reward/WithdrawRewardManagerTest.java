package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendState;
import support.Ads;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqCheckInRewardV2Dialog;
import vip.qqf.common_library.reward.QfqNewcomerRewardV2Dialog;
import vip.qqf.common_library.reward.QfqRewardV2Dialog;
import vip.qqf.video.MainActivity;

/**
 * The V2 packets. Nothing in the program calls checkAwardState (the only place that opens them),
 * so the tests start there, from the home.
 */
@RunWith(ProcessRunner.class)
public class WithdrawRewardManagerTest {

    /** The device's calendar, as far as the app uses it: calendars, events and reminders kept in lists. */
    public static class CalendarProvider extends ContentProvider {
        static final List<ContentValues> calendars = new CopyOnWriteArrayList<>();
        static final List<ContentValues> events = new CopyOnWriteArrayList<>();
        static final List<ContentValues> reminders = new CopyOnWriteArrayList<>();

        private static List<ContentValues> table(Uri uri) {
            String table = uri.getPathSegments().get(0);
            return table.equals("calendars") ? calendars : table.equals("events") ? events : reminders;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            List<ContentValues> rows = table(uri);
            for (int i = 0; i < rows.size(); i++) {
                // The app looks events up by start, end, title, ...: the first two are enough here.
                if (args == null || (args[0].equals(rows.get(i).getAsString(CalendarContract.Events.DTSTART))
                        && args[2].equals(rows.get(i).getAsString(CalendarContract.Events.TITLE)))) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = table(uri);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits, letting time pass, until from started an activity of the class, and returns its intent;
     * the round that finds it lets the time pass too.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent intent = Launch.opened(from, screen, Duration.ofMillis(100));
        passTime(100);
        return intent;
    }

    private static <T extends Activity> T show(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, opened(from, screen)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The backend with the A/B config's newcomer video and calendar flag, and the home. */
    private static MainActivity home(String newcomerAdCode, boolean calendar) {
        BackendState state = Backend.start().state;
        synchronized (state) {
            state.abConfig.put("newcomerAdCode", newcomerAdCode);
            state.abConfig.put("supportWriteCalendar", calendar);
        }
        Ads.start();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newcomerPacketPlaysTheConfiguredVideoPaysWritesTheSevenRemindersAndLeadsToTheCheckIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
        MainActivity main = home("4,np_reward", true);
        BackendState state = Backend.start().state;
        WithdrawRewardManager.checkAwardState(main, false);
        QfqNewcomerRewardV2Dialog packet = show(main, QfqNewcomerRewardV2Dialog.class);
        assertEquals("（5s后自动打开）", text(packet, R.id.tv_tips));

        // At the countdown's end the reward video plays, then the first award pays.
        QfqRewardV2Dialog reward = show(packet, QfqRewardV2Dialog.class);
        assertTrue(Ads.reported("np_reward", "csj", "onAdShow"));
        assertTrue(state.firstAwardTaken);
        assertEquals(3000, state.coin);
        assertTrue(packet.isFinishing());

        Backend.await(() -> CalendarProvider.reminders.size() == 7);
        assertEquals(7, CalendarProvider.events.size());
        ContentValues first = CalendarProvider.events.get(0);
        String app = main.getString(R.string.app_name);
        assertEquals("紧急：【" + app + "】今天记得提现1元，别浪费哦", first.getAsString(CalendarContract.Events.TITLE));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(first.getAsLong(CalendarContract.Events.DTSTART));
        int minute = start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE);
        assertTrue(minute >= 20 * 60 + 50 && minute <= 21 * 60 + 10);
        assertEquals(59 * 60 * 1000L, first.getAsLong(CalendarContract.Events.DTEND) - start.getTimeInMillis());

        // Today's check-in is still open, so the reward's close leads to the sign packet.
        passTime(5000);
        reward.findViewById(R.id.iv_close).performClick();
        assertTrue(reward.isFinishing());
        opened(reward, QfqCheckInRewardV2Dialog.class);
    }

    @Test
    public void signPacketPaysTodaysCheckInAfterItsVideoAndIsNotOfferedAgain() {
        MainActivity main = home("4,np_reward", true);
        BackendState state = Backend.start().state;
        state.firstAwardTaken = true;
        WithdrawRewardManager.checkAwardState(main, false);
        QfqCheckInRewardV2Dialog sign = show(main, QfqCheckInRewardV2Dialog.class);
        // No countdown in this package: no countdown text either.
        assertEquals("", text(sign, R.id.tv_tips));
        assertNull(Launch.started(main, QfqNewcomerRewardV2Dialog.class));

        sign.findViewById(R.id.iv_get_reward).performClick();
        // The award is asked for 3 s after the video.
        QfqRewardV2Dialog reward = show(sign, QfqRewardV2Dialog.class);
        assertEquals(1, state.claimsToday);
        assertEquals(state.checkinCoins[0] * state.multiple, state.coin);
        assertTrue(sign.isFinishing());
        assertTrue(WithdrawRewardManager.isAwardPending());
        // Not the newcomer's reward: no calendar.
        passTime(5000);
        assertTrue(CalendarProvider.events.isEmpty());

        // Signed today: the next check opens neither packet.
        WithdrawRewardManager.checkAwardState(main, false);
        Backend.await(() -> Backend.start().hits("hong-bao-withdraw/is-award") == 2);
        passTime(1000);
        assertNull(Launch.started(main, QfqCheckInRewardV2Dialog.class));
        assertNull(Launch.started(main, QfqNewcomerRewardV2Dialog.class));
    }

    @Test
    public void aConfigWithoutTypeAndCodePlaysTheFullScreenVideoAndTheCalendarWaitsForPermission() {
        MainActivity main = home("np_reward", true);
        BackendState state = Backend.start().state;
        state.claimsToday = state.claimsPerDay;
        WithdrawRewardManager.checkAwardState(main, false);
        QfqNewcomerRewardV2Dialog packet = show(main, QfqNewcomerRewardV2Dialog.class);
        QfqRewardV2Dialog reward = show(packet, QfqRewardV2Dialog.class);
        assertTrue(Ads.reported("np_fullscreen", "csj", "onAdShow"));
        assertFalse(Ads.reported("np_reward", "csj", "onAdShow"));

        passTime(1000);
        assertEquals(List.of(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                List.of(shadowOf(reward).getLastRequestedPermission().requestedPermissions));
        assertTrue(CalendarProvider.events.isEmpty());

        // Signed today already: the close leads to no sign packet.
        passTime(5000);
        reward.findViewById(R.id.iv_close).performClick();
        assertNull(Launch.started(reward, QfqCheckInRewardV2Dialog.class));
    }

    @Test
    public void aForcedNewcomerPacketCanCloseAtOnceAndPlaysTheRewardVideo() {
        MainActivity main = home("5,np_fullscreen", false);
        WithdrawRewardManager.checkAwardState(main, true);
        QfqNewcomerRewardV2Dialog packet = show(main, QfqNewcomerRewardV2Dialog.class);
        assertEquals(android.view.View.VISIBLE, packet.findViewById(R.id.iv_close).getVisibility());
        passTime(6000);
        assertNull(Launch.started(packet, QfqRewardV2Dialog.class));

        packet.findViewById(R.id.tv_get_reward).performClick();
        show(packet, QfqRewardV2Dialog.class);
        assertTrue(Ads.reported("np_reward", "csj", "onAdShow"));
        assertFalse(Ads.reported("np_fullscreen", "csj", "onAdShow"));
    }
}
