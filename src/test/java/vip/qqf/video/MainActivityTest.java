package vip.qqf.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import appshell.client.main.splash.QfqSplashActivity;
import cute.tiger.leisuretreasure.R;
import ran8.fr4.chxyvqqwgp.view.QfqBottomTabView;
import ran8.fr4.chxyvqqwgp.view.QfqConcaveLayout;
import server.BackendState;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.review.habit.HabitFragment;
import vip.qqf.common_library.review.weight.WeightFragment;
import ran8.fr4.chxyvqqwgp.user.UserCenterFragment;

@RunWith(ProcessRunner.class)
public class MainActivityTest {

    private BackendState state;

    @Before
    public void backend() {
        state = Backend.start().state;
    }

    @Test
    public void opensTheSplashOverItselfAndShowsTheHomeWhenTheSplashEnds() {
        Launch.privacyAgreedBefore();
        Launch.permissionsGranted();
        ActivityController<MainActivity> main = Launch.launcher();
        View content = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.INVISIBLE, content.getVisibility());

        ActivityController<QfqSplashActivity> splash = Launch.cover(main, QfqSplashActivity.class);
        Backend.await(() -> splash.get().isFinishing());
        Launch.back(main, splash);

        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(4, main.get().qfqPager.getPageSize());
    }

    @Test
    public void showsTheServerTabsAndSwitchesTheirPages() {
        synchronized (state) {
            state.homeTabs.get(2).put("protruding", true);
        }
        MainActivity main = Launch.home().get();
        QfqBottomTabView tabs = main.qfqPager.tabView;
        assertEquals(Arrays.asList("赚钱", "视频", "习惯", "体重"), titles(tabs));
        assertEquals(UserCenterFragment.class, shownPage(main));

        assertTrue(tabs.getChildAt(2) instanceof QfqConcaveLayout);
        // The protruding tab draws its own white bar and bump.
        assertFalse(tabs.getChildAt(2).willNotDraw());
        tabs.getChildAt(2).findViewById(R.id.iv_icon).performClick();
        assertEquals(HabitFragment.class, shownPage(main));

        tabs.getChildAt(3).performClick();
        assertEquals(WeightFragment.class, shownPage(main));
    }

    @Test
    public void showsAnInterstitialAfterEveryNthTabTap() {
        synchronized (state) {
            state.abConfig.put("tabClickInterval", 2);
        }
        QfqBottomTabView tabs = Launch.home().get().qfqPager.tabView;
        for (int tap = 1; tap <= 4; tap++) {
            tabs.getChildAt(tap % 2 + 2).performClick();
            int shown = tap / 2;
            Backend.await(() -> interstitials() == shown);
        }
        assertEquals(2, interstitials());
    }

    @Test
    public void backTwiceWithinASecondSendsTheTaskBack() {
        MainActivity main = Launch.home().get();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());

        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void refreshesTheSettingsEveryMinuteWhileResumed() {
        int before = settingsLoads();
        ActivityController<MainActivity> main = Launch.home();
        Backend.await(() -> settingsLoads() == before + 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Backend.await(() -> settingsLoads() == before + 2);

        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, settingsLoads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Backend.await(() -> settingsLoads() == before + 3);
    }

    private static List<String> titles(QfqBottomTabView tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }

    /** The class of the one page in the pager's container that shows. */
    private static Class<?> shownPage(MainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container && fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    private static int settingsLoads() {
        return Backend.start().hits("home/getcheckinsetting");
    }

    /** The interstitials the ad layer reported shown for the tab code. */
    private int interstitials() {
        synchronized (state) {
            int n = 0;
            for (Map<String, String> r : state.reports) {
                if ("tab_interaction".equals(r.get("code")) && "onAdShow".equals(r.get("methodName"))) {
                    n++;
                }
            }
            return n;
        }
    }
}
