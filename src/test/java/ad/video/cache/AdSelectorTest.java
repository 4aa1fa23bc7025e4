package ad.video.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import server.BackendState;
import support.Ads;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {

    private BackendState state;

    @Before
    public void start() {
        state = Ads.start().state;
    }

    private static String pick(String code, int type) {
        QfqAdInfo info = AdSelector.loadAd(code, type);
        return info.getChannel() + " " + info.getAdId();
    }

    @Test
    public void positionsChannelWinsAndOtherCodesKeepTheDefault() {
        Ads.serve(s -> {
            s.defaultAdChannel = "ks";
            s.adChannels.put("np_reward", "gdt");
        });
        assertEquals("gdt " + state.adId("np_reward", "gdt"), pick("np_reward", 4));
        assertEquals("ks " + state.adId("video_get_reward", "ks"), pick("video_get_reward", 4));
        // A code without a position takes the default channel's own slot of the type.
        assertEquals("ks " + state.slotId("ks", 4), pick("no_such_code", 4));
    }

    @Test
    public void unitedChannelsWinOverTheWeightsTopOnFirst() {
        Ads.serve(s -> {
            s.adChannels.put("np_reward", "csj:9,csj_un");
            s.adChannels.put("np_feed", "gdt,csj_un,top_un");
        });
        for (int i = 0; i < 20; i++) {
            assertEquals("csj_un " + state.adId("np_reward", "csj_un"), pick("np_reward", 4));
            assertEquals("top_un " + state.adId("np_feed", "top_un"), pick("np_feed", 0));
        }
    }

    @Test
    public void weightsShareThePicks() {
        Ads.serve("np_reward", "csj:3,gdt:1");
        Map<String, Integer> picks = new HashMap<>();
        for (int i = 0; i < 400; i++) {
            picks.merge(AdSelector.loadAd("np_reward", 4).getChannel(), 1, Integer::sum);
        }
        assertEquals(2, picks.size());
        // Weights 3 and 1 give csj four shares in six.
        assertTrue(picks.toString(), picks.get("csj") > 200 && picks.get("gdt") > 70);
    }
}
