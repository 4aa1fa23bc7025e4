package ran8.fr4.chxyvqqwgp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.module.checkin.R;
import app.user.UserViewModel;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import server.BackendState;
import support.Ads;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqCheckInDialogTest {

    /** The main looper's time moves on by millis; the dialog's buttons pulse forever, so no idle runs dry. */
    private static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A user past the newcomer gift, with a check-in streak of days before today. */
    private static BackendState user(int daysBefore) {
        BackendState state = Ads.start().state;
        state.firstAwardTaken = true;
        for (int i = 1; i <= daysBefore; i++) {
            state.checkinDays.add(state.today().minusDays(i));
        }
        return state;
    }

    /** The home's setting refresh opens the check-in dialog over it. */
    private static QfqCheckInDialog checkIn(ActivityController<MainActivity> main) {
        Intent intent = Launch.opened(main.get(), QfqCheckInDialog.class, Duration.ofMillis(100));
        main.pause();
        // The buttons pulse forever: frames come only as time passes, so an idle of the looper ends.
        ShadowChoreographer.setPaused(true);
        QfqCheckInDialog dialog = Robolectric.buildActivity(QfqCheckInDialog.class, intent).setup().get();
        main.stop();
        return dialog;
    }

    @Test
    public void homeOpensTheCheckInWhoseNormalCheckInPaysAndItsVideoDoublesIt() {
        BackendState state = user(2);
        QfqCheckInDialog dialog = checkIn(Launch.home());
        assertEquals("已领取", text(dialog, R.id.tv_day1_state));
        assertEquals("已领取", text(dialog, R.id.tv_day2_state));
        assertEquals("可领1次", text(dialog, R.id.tv_day3_state));
        assertEquals("100", text(dialog, R.id.tv_day1_coin));
        assertEquals("350", text(dialog, R.id.tv_day6_coin));
        assertEquals("普通签到(200金币)", text(dialog, R.id.btn_normal));
        // Shown as a link on the white card: its text is not the card's colour.
        TextView normal = dialog.findViewById(R.id.btn_normal);
        View card = (View) normal.getParent().getParent();
        assertNotEquals(((GradientDrawable) card.getBackground()).getColor().getDefaultColor(), normal.getCurrentTextColor());

        dialog.findViewById(R.id.btn_normal).performClick();
        QfqPopAdWindowActivity reward = Launch.show(dialog, QfqPopAdWindowActivity.class, Duration.ofMillis(100)).get();
        assertEquals(200, state.coin);
        assertEquals("+200", text(reward, app.adkit.client.R.id.qfq_pop_reward_tv));
        reward.findViewById(app.adkit.client.R.id.qfq_pop_top_btn).performClick();
        // The reward video plays, then the doubled part comes in its own window.
        QfqPopAdWindowActivity doubled = Launch.show(dialog, QfqPopAdWindowActivity.class, Duration.ofMillis(100)).get();
        assertEquals(400, state.coin);
        assertEquals("+200", text(doubled, app.adkit.client.R.id.qfq_pop_reward_tv));
        assertEquals(3, state.keepDays());
    }

    @Test
    public void theRedPacketPlaysItsVideoThenChecksInWithTheDaysCoins() {
        BackendState state = user(0);
        QfqCheckInDialog dialog = checkIn(Launch.home());
        assertEquals("可领1次", text(dialog, R.id.tv_day1_state));
        dialog.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(dialog.isFinishing());
        QfqCheckInPacketDialog packet = Launch.show(dialog, QfqCheckInPacketDialog.class, Duration.ofMillis(100)).get();
        assertEquals("最高100金币", text(packet, com.rewards.app.R.id.tv_content));

        // The video starts by itself after 1.5 s; once it is watched the check-in pays.
        QfqPopAdWindowActivity reward = Launch.show(packet, QfqPopAdWindowActivity.class, Duration.ofMillis(100)).get();
        assertEquals(100, state.coin);
        assertEquals("+100", text(reward, app.adkit.client.R.id.qfq_pop_reward_tv));
        assertTrue(packet.isFinishing());
    }

    @Test
    public void thePacketOffersTheDaysCoinsAndCashOnTheFourthAndSeventhDay() {
        BackendState state = user(0);
        int[] days = {2, 4, 6, 7};
        String[] offers = {"最高150金币", "最高5元", "最高350金币", "最高15元"};
        for (int i = 0; i < days.length; i++) {
            int day = days[i];
            state.checkinDays.clear();
            for (int d = 1; d < day; d++) {
                state.checkinDays.add(state.today().minusDays(d));
            }
            UserViewModel.getInstance().refreshHomeSetting(null, 0);
            Backend.await(() -> UserViewModel.getInstance().getHomeSetting().getValue() != null
                    && UserViewModel.getInstance().getHomeSetting().getValue().getCheckinKeepDays() == day);
            QfqCheckInPacketDialog packet = Robolectric.buildActivity(QfqCheckInPacketDialog.class).setup().get();
            assertEquals(offers[i], text(packet, com.rewards.app.R.id.tv_content));
        }
        // A streak day outside the seven-day coin list offers the fallback.
        UserViewModel.getInstance().getHomeSetting().getValue().setCheckinKeepDays(0);
        QfqCheckInPacketDialog packet = Robolectric.buildActivity(QfqCheckInPacketDialog.class).setup().get();
        assertEquals("最高1元", text(packet, com.rewards.app.R.id.tv_content));
    }

    @Test
    public void aCheckInTheServerRefusesSaysWhyAndCloses() {
        BackendState state = user(0);
        QfqCheckInDialog dialog = checkIn(Launch.home());
        // Checked in meanwhile, on another device.
        synchronized (state) {
            state.claimsToday = state.claimsPerDay;
        }
        dialog.findViewById(R.id.btn_normal).performClick();
        Backend.await(() -> {
            passTime(100);
            return dialog.isFinishing();
        });
        assertEquals("今日已签到，明日再来吧", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, state.coin);
    }

    @Test
    public void afterTodaysCheckInTheDaysUpToTodayAreClaimedAndThePacketButtonOnlyCloses() {
        BackendState state = user(1);
        state.checkinDays.add(state.today());
        state.claimsToday = state.claimsPerDay;
        UserViewModel.getInstance().refreshHomeSetting(null, 0);
        Backend.await(() -> UserViewModel.getInstance().getHomeSetting().getValue() != null);
        // Opened without fresh data, the dialog asks for it and shows the answer.
        ShadowChoreographer.setPaused(true);
        QfqCheckInDialog dialog = Robolectric.buildActivity(QfqCheckInDialog.class).setup().get();
        Backend.await(() -> "已领取".equals(text(dialog, R.id.tv_day2_state)));
        assertEquals("已领取", text(dialog, R.id.tv_day1_state));
        assertEquals("明日再来吧", text(dialog, R.id.tv_check_in_info));
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.btn_normal).getVisibility());

        dialog.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(null, shadowOf(dialog).getNextStartedActivity());
    }
}
