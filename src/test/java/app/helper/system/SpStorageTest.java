package app.helper.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.feature.ad.QfqAdLoaderUtil;
import support.Ads;
import support.Backend;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SpStorageTest {

    private MainActivity main;

    @Before
    public void start() {
        Ads.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void preloadedVideoWaitsInTheCacheOfTheUnitedChannelsForTheNextShow() {
        // The chips dialog preloads the pack reward video this way.
        String code = "home_fragment_pack_reward";
        for (String channel : Ads.CHANNELS) {
            Ads.serve(code, channel);
            assertFalse(channel, SpStorage.isVideoCached(main, code));
            SpStorage.cacheVideo(main, code);
            if (!channel.equals("csj_un") && !channel.equals("top_un")) {
                // The single networks keep no cache: their videos load when shown.
                assertFalse(channel, SpStorage.isVideoCached(main, code));
                continue;
            }
            Backend.await(() -> SpStorage.isVideoCached(main, code));
            // The show takes the cached video, and the cache loads the next one.
            List<Boolean> results = new ArrayList<>();
            QfqAdLoaderUtil.loadRewardedVideo(main, code, (ok, id) -> results.add(ok));
            assertFalse(channel, SpStorage.isVideoCached(main, code));
            Backend.await(() -> !results.isEmpty());
            assertEquals(channel, List.of(true), results);
            Backend.await(() -> SpStorage.isVideoCached(main, code));
        }
    }
}
