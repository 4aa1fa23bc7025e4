package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.main.feature.ad.QfqAdLoaderUtil;
import server.BackendState;
import support.Ads;
import support.Backend;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqEventReporterTest {

    @Test
    public void rewardVideoReportsEachStepOnceWithItsCodeAdIdAndChannel() {
        BackendState state = Ads.start().state;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ads.serve("np_reward", "gdt");
        List<Boolean> results = new ArrayList<>();
        QfqAdLoaderUtil.loadRewardedVideo(main, "np_reward", (ok, id) -> results.add(ok));
        Backend.await(() -> !results.isEmpty());
        Backend.await(() -> Ads.reports("np_reward").size() >= 4);

        TreeSet<String> steps = new TreeSet<>();
        List<Map<String, String>> reports = Ads.reports("np_reward");
        for (Map<String, String> r : reports) {
            steps.add(r.get("methodName"));
            assertEquals("QFQRewardVideoAd", r.get("className"));
            assertEquals("gdt", r.get("platform"));
            assertEquals(state.adId("np_reward", "gdt"), r.get("codeId"));
        }
        assertEquals(Set.of("onAdShow", "onVideoComplete", "onRewardVerify", "onAdClose"), steps);
        assertEquals(4, reports.size());
    }
}
