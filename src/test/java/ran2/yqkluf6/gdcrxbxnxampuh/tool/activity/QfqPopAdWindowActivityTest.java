package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.lib.core.listener.PopWindowParam;
import app.adkit.client.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import support.Ads;
import support.Backend;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqPopAdWindowActivityTest {

    private MainActivity main;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void start() {
        Ads.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The check-in reward window: its texts, the feed ad, and a button that doubles the reward. */
    private QfqPopAdWindowActivity openRewardWindow(String tag) {
        PopWindowParam param = new PopWindowParam();
        param.setTitle("获得奖励");
        param.setCoin(100);
        param.setAdCode("checkin_direct_feed");
        param.setDesc("1100≈0.11元");
        param.setButtonText("奖励翻倍");
        param.setMultiple(2);
        param.setButtonAction("double");
        param.setShowButton(true);
        param.setShowAd(true);
        answers.clear();
        QfqAdLoaderUtil.loadPopWindowWithParam(main, tag, param, answers::add);
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!QfqPopAdWindowActivity.class.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(QfqPopAdWindowActivity.class, intent).setup().get();
    }

    @Test
    public void popWindowShowsItsFeedAdOnEachChannelAndAnswersTheOpener() {
        for (String channel : Ads.CHANNELS) {
            Ads.serve("checkin_direct_feed", channel);
            QfqPopAdWindowActivity pop = openRewardWindow("checkin");
            assertEquals("获得奖励", ((TextView) pop.findViewById(R.id.qfq_pop_title_tv)).getText().toString());
            assertEquals("+100", ((TextView) pop.findViewById(R.id.qfq_pop_reward_tv)).getText().toString());
            ViewGroup ad = pop.findViewById(R.id.qfq_pop_ad_container_rl);
            Backend.await(() -> ad.getChildCount() > 0);
            Ads.awaitReport("checkin_direct_feed", channel, "onAdShow");
            // Once the ad is up the window can be closed.
            assertEquals(channel, View.VISIBLE, pop.findViewById(R.id.qfq_pop_top_close_iv).getVisibility());

            pop.findViewById(R.id.qfq_pop_top_btn).performClick();
            Backend.await(() -> !answers.isEmpty());
            assertEquals(channel, List.of("double"), answers);
            assertTrue(pop.isFinishing());
        }
        QfqPopAdWindowActivity pop = openRewardWindow("");
        Backend.await(() -> pop.findViewById(R.id.qfq_pop_top_close_iv).getVisibility() == View.VISIBLE);
        pop.findViewById(R.id.qfq_pop_top_close_iv).performClick();
        Backend.await(() -> !answers.isEmpty());
        assertEquals(List.of(""), answers);
        assertTrue(pop.isFinishing());
    }

    @Test
    public void failedFeedAdGivesWayToTheAppsOwnAd() {
        // Without GDT's app id in the config its feed ad fails.
        Ads.serve(s -> {
            s.adChannels.put("checkin_direct_feed", "gdt");
            s.platformIds.put("gdt", "");
        });
        QfqPopAdWindowActivity pop = openRewardWindow("checkin");
        ViewGroup ad = pop.findViewById(R.id.qfq_pop_ad_container_rl);
        Ads.awaitReport("checkin_direct_feed", "official", "onAdShow");
        Backend.await(() -> ad.getChildCount() > 0);
        pop.findViewById(R.id.qfq_pop_top_close_iv).performClick();
        Backend.await(() -> !answers.isEmpty());
        assertEquals(List.of(""), answers);
    }
}
