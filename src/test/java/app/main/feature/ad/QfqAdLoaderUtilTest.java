package app.main.feature.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adsdk.lib.core.listener.FeedCallback;
import app.ads.sdk.core.AdHolder;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqVideoDialog1Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog2Activity;
import support.Ads;
import support.Backend;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqAdLoaderUtilTest {

    private MainActivity main;
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() {
        Ads.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next screen the activity opened, of the class. */
    private Intent opened(Activity from, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private FrameLayout loadNativeFeed(String code) {
        FrameLayout parent = new FrameLayout(main);
        main.addContentView(parent, new ViewGroup.LayoutParams(-1, -2));
        results.clear();
        QfqAdLoaderUtil.loadNativeAdDefault(main, 1, parent, 0, 0, code, new QfqAdLoader.QfqFeedCallback() {
            @Override
            public void onAdShow() {
                results.add("show");
            }

            @Override
            public void onAdError(int code, String message) {
                results.add("error " + code);
            }
        });
        Backend.await(() -> !results.isEmpty());
        return parent;
    }

    @Test
    public void nativeFeedBindsGroMoreAdsOfFeedPositionsOnly() {
        Ads.serve(s -> {
            s.adChannels.put("np_feed", "csj_un");
            s.adChannels.put("np_reward", "csj_un");
        });
        FrameLayout parent = loadNativeFeed("np_feed");
        assertEquals(List.of("show"), results);
        assertEquals(1, parent.getChildCount());
        Ads.awaitReport("np_feed", "csj_un", "onAdShow");

        parent = loadNativeFeed("np_reward");
        assertEquals(List.of("error 404"), results);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void interstitialAlsoInItsDialogAndFullScreenVideoOnEachChannel() {
        for (String channel : Ads.CHANNELS) {
            Ads.serve(s -> {
                s.adChannels.put("tab_interaction", channel);
                s.adChannels.put("np_fullscreen", channel);
            });
            // Kuaishou and the app's own ads have no interstitial.
            boolean interstitial = !channel.equals("ks") && !channel.equals("official");
            results.clear();
            QfqAdLoaderUtil.loadInteractionAd(main, 0, "tab_interaction", false, new AdHolder.InteractionAdCallback() {
                @Override
                public void onAdShow() {
                    results.add("show");
                }

                @Override
                public void onAdClicked() {
                    results.add("click");
                }

                @Override
                public void onDismiss() {
                    results.add("dismiss");
                }

                @Override
                public void onError(int code, String message) {
                    results.add("error " + code);
                }
            });
            Backend.await(() -> results.size() == (interstitial ? 2 : 1));
            assertEquals(channel, interstitial ? List.of("show", "dismiss") : List.of("error 404"), results);
            if (interstitial) {
                Ads.awaitReport("tab_interaction", channel, "onAdShow");
            }

            // The dialog that hosts an interstitial closes with it, or at once without one.
            QfqAdLoaderUtil.loadInteractionAd(main, 1, "tab_interaction", true, null);
            QfqCsjAdDialogActivity dialog = Robolectric.buildActivity(QfqCsjAdDialogActivity.class,
                    opened(main, QfqCsjAdDialogActivity.class)).setup().get();
            Backend.await(dialog::isFinishing);

            // Every channel but the app's own has a full-screen video.
            results.clear();
            QfqAdLoaderUtil.loadFullScreenVideoDefault(main, "np_fullscreen", (ok, id) -> results.add("closed " + ok));
            Backend.await(() -> !results.isEmpty());
            assertEquals(channel, List.of("closed " + !channel.equals("official")), results);
            if (!channel.equals("official")) {
                Ads.awaitReport("np_fullscreen", channel, "onAdShow");
            }
        }
    }

    /** The app's own reward video: once its time is up the user closes it. */
    private static void closeOwnRewardVideo() {
        passTime(16);
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView close = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
    }

    @Test
    public void rewardVideoEndsInTheCallersCallbackOnEachChannel() {
        for (String channel : Ads.CHANNELS) {
            Ads.serve("np_reward", channel);
            results.clear();
            QfqAdLoaderUtil.loadRewardedVideo(main, "np_reward", (ok, id) -> results.add("closed " + ok));
            if (channel.equals("official")) {
                Ads.awaitReport("np_reward", channel, "onAdShow");
                assertTrue(results.isEmpty());
                closeOwnRewardVideo();
            }
            Backend.await(() -> !results.isEmpty());
            assertEquals(channel, List.of("closed true"), results);
            Ads.awaitReport("np_reward", channel, "onAdClose");
        }
    }

    @Test
    public void failedRewardVideoPlaysOnceOnAnotherChannel() {
        // The app's own reward video has nothing to show; the video comes from a network instead.
        Ads.serve(s -> {
            s.adChannels.put("np_reward", "official");
            s.ownAds.clear();
        });
        QfqAdLoaderUtil.loadRewardedVideo(main, "np_reward", (ok, id) -> results.add("closed " + ok));
        Backend.await(() -> !results.isEmpty());
        assertEquals(List.of("closed true"), results);
        Ads.awaitReport("np_reward", "official", "onError");
        Backend.await(() -> Ads.reports("np_reward").stream().anyMatch(r -> "onAdShow".equals(r.get("methodName"))
                && List.of("csj", "gdt", "ks").contains(r.get("platform"))));
    }

    @Test
    public void kuaishouRewardVideoOfAnotherCodeShowsAfterOne() {
        Ads.serve(s -> {
            s.adChannels.put("np_reward", "ks");
            s.adChannels.put("video_get_reward", "ks");
        });
        QfqAdLoaderUtil.loadRewardedVideo(main, "np_reward", (ok, id) -> results.add("first " + ok));
        Backend.await(() -> results.size() == 1);
        // Meanwhile the next np_reward ad has been loaded and kept.
        passTime(1);
        QfqAdLoaderUtil.loadRewardedVideo(main, "video_get_reward", (ok, id) -> results.add("second " + ok));
        Backend.await(() -> results.size() == 2);
        assertEquals(List.of("first true", "second true"), results);
    }

    @Test
    public void adsSwitchedOffInTheConfigGiveNone() {
        Ads.serve(s -> s.adTurn = 0);
        QfqAdLoaderUtil.loadRewardedVideo(main, "np_reward", (ok, id) -> results.add("reward " + ok));
        QfqAdLoaderUtil.loadFullScreenVideoDefault(main, "np_fullscreen", (ok, id) -> results.add("full " + ok));
        FrameLayout feed = new FrameLayout(main);
        main.addContentView(feed, new ViewGroup.LayoutParams(-1, -2));
        QfqAdLoaderUtil.loadFeedSimple(main, feed, "np_feed", new FeedCallback() {
            @Override
            public void onError(int code, String message) {
                results.add("feed " + code);
            }
        });
        assertEquals(List.of("reward false", "full false", "feed 404"), results);
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void videoDialogOfAnUnknownKindEndsAtOnceInTheCallback() {
        // Only kinds 1 and 2 have a dialog; any other kind is refused straight to the caller.
        QfqAdLoaderUtil.loadVideoWithDialog(main, 0, 4, "np_reward", null, 0, null, null, null, (ok, id) -> results.add("dialog " + ok));
        assertEquals(List.of("dialog false"), results);
    }

    @Test
    public void videoDialogsShowTheirTextsThenTheVideoEndsInTheCallback() {
        Ads.serve(s -> s.adChannels.put("np_fullscreen", "gdt"));
        QfqAdLoaderUtil.loadDialogVideo(main, 4, "np_reward", "再看一个视频", 300, "金币", (ok, id) -> results.add("reward " + ok));
        QfqVideoDialog1Activity first = Robolectric.buildActivity(QfqVideoDialog1Activity.class,
                opened(main, QfqVideoDialog1Activity.class)).setup().get();
        TextView coins = first.findViewById(app.adkit.client.R.id.qfq_pull_dialog_coin_tv);
        assertEquals("再看一个视频300金币", coins.getText().toString());
        passTime(3);
        assertTrue(first.isFinishing());
        Backend.await(() -> results.size() == 1);
        Ads.awaitReport("np_reward", "csj", "onAdClose");

        QfqAdLoaderUtil.loadTextVideoWithDialog(main, 5, "np_fullscreen", "恭喜获得", "看完视频再领", (ok, id) -> results.add("full " + ok));
        QfqVideoDialog2Activity second = Robolectric.buildActivity(QfqVideoDialog2Activity.class,
                opened(main, QfqVideoDialog2Activity.class)).setup().get();
        TextView title = second.findViewById(app.ad.sdk.R.id.qfq_pull_dialog_title_tv);
        assertEquals("恭喜获得", title.getText().toString());
        passTime(3);
        assertTrue(second.isFinishing());
        Backend.await(() -> results.size() == 2);
        Ads.awaitReport("np_fullscreen", "gdt", "onAdShow");
        assertEquals(List.of("reward true", "full true"), results);
    }
}
