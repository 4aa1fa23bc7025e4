package ran1.kd5.ggcwt.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ad.callback.AdCallback;
import server.StandInServer;
import support.Ads;
import support.Backend;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqSplashManagerTest {

    private final List<String> events = new ArrayList<>();
    private StandInServer server;
    private MainActivity main;
    private FrameLayout container;

    @Before
    public void consent() {
        server = Ads.start();
    }

    /** The home screen waits for the splash (it registers with the manager); the ad goes into a container. */
    private void loadSplash() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        container = new FrameLayout(main);
        container.setId(View.generateViewId());
        main.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        events.clear();
        QfqSplashManager.getInstance().setAdCallback(new AdCallback() {
            @Override
            public void onAdShow(String code) {
                events.add("show:" + container.getChildCount());
            }

            @Override
            public void onAdFinished(int result) {
                events.add("finished:" + result);
            }
        });
        QfqSplashManager.getInstance().loadSplash(main, container, "splash", false);
    }

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashShowsInTheContainerOnEachChannelUntilItsTimeIsOver() {
        for (String channel : Ads.CHANNELS) {
            Ads.serve("splash", channel);
            loadSplash();
            Backend.await(() -> events.contains("show:1"));
            Ads.awaitReport("splash", channel, "onAdShow");
            passTime(16);
            assertEquals(channel, List.of("show:1", "finished:1"), events);
            assertTrue(channel, main.isSplashAdFinished());
        }
    }

    @Test
    public void failedSplashLoadsOnceMoreOnTheBackupChannel() {
        // The app's own splash has no ad to give; its backup channel is csj.
        Ads.serve(s -> {
            s.adChannels.put("splash", "official");
            s.ownAds.clear();
        });
        int asked = server.hits("ads/list");
        loadSplash();
        Ads.awaitReport("splash", "csj", "onAdShow");
        passTime(16);
        assertEquals(List.of("show:1", "finished:1"), events);
        assertEquals(asked + 1, server.hits("ads/list"));
    }

    @Test
    public void splashNotShownInTimeEndsTheWait() {
        Ads.serve("splash", "official");
        server.hold("ads/list");
        try {
            loadSplash();
            passTime(15);
            assertEquals(List.of("finished:4"), events);
            assertTrue(main.isSplashAdFinished());
        } finally {
            server.release("ads/list");
        }
        // The late ad still shows, but nobody waits for it any more.
        Backend.await(() -> container.getChildCount() == 1);
        passTime(16);
        assertEquals(List.of("finished:4"), events);
    }

    @Test
    public void splashPositionPlaysAFullScreenVideoInItsPlace() {
        Ads.serve(s -> s.splashPosition = 2);
        loadSplash();
        passTime(2);
        Ads.awaitReport("home_fullscreen", "csj", "onAdShow");
        Backend.await(() -> events.size() == 2);
        assertEquals(List.of("show:0", "finished:1"), events);
    }
}
