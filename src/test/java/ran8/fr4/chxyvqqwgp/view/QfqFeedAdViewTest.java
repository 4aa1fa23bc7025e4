package ran8.fr4.chxyvqqwgp.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

    @Test
    public void rewardDialogShowsItsFeedAdOnEachChannel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String channel : Ads.CHANNELS) {
            Ads.serve("np_award_feed", channel);
            QfqRewardV2Dialog.open(main, 100, "np_award_feed", false, false);
            Intent intent = shadowOf(main).getNextStartedActivity();
            while (!intent.getComponent().getClassName().equals(QfqRewardV2Dialog.class.getName())) {
                intent = shadowOf(main).getNextStartedActivity();
            }
            QfqRewardV2Dialog dialog = Robolectric.buildActivity(QfqRewardV2Dialog.class, intent).setup().get();
            QfqFeedAdView feed = dialog.findViewById(R.id.feed_view);
            Backend.await(() -> feed.getChildCount() > 0);
            Ads.awaitReport("np_award_feed", channel, "onAdShow");
        }
    }
}
