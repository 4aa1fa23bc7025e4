package ran8.fr4.chxyvqqwgp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Ads;
import support.Backend;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqRewardV2Dialog;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqFeedAdViewTest {

    @Before
    public void consent() {
        Ads.start();
    }

    /** The user taps the ad: the first view in it that takes clicks. */
    private static void tapAd(View view) {
        while (!view.hasOnClickListeners() && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardDialogShowsItsFeedAdOnEachChannelUntilTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Template (express) ads, then ads the app renders itself.
        for (int render : new int[]{1, 0}) {
            for (String channel : Ads.CHANNELS) {
                Ads.serve(s -> {
                    s.renderType = render;
                    s.adChannels.put("np_award_feed", channel);
                });
                QfqRewardV2Dialog.open(main, 100, "np_award_feed", false, false);
                Intent intent;
                do {
                    intent = shadowOf(main).getNextStartedActivity();
                } while (!intent.getComponent().getClassName().equals(QfqRewardV2Dialog.class.getName()));
                QfqRewardV2Dialog dialog = Robolectric.buildActivity(QfqRewardV2Dialog.class, intent).setup().get();
                QfqFeedAdView feed = dialog.findViewById(R.id.feed_view);
                Backend.await(() -> feed.getChildCount() > 0);
                Ads.awaitReport("np_award_feed", channel, "onAdShow");
                tapAd(feed);
                assertEquals(channel + render, 0, feed.getChildCount());
            }
        }
    }
}
