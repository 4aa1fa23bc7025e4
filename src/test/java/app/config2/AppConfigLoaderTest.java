package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.component.base.ab.ABTestConfig;
import server.StandInServer;
import support.Backend;
import vip.qqf.common.utils.QfqStringUtil;

@RunWith(RobolectricTestRunner.class)
public class AppConfigLoaderTest {

    private static final String ROUTE = "home/pullupappconfigconfig2";
    private static final long TWELVE_HOURS = 12 * 60 * 60 * 1000L;

    private StandInServer server;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshLoader() {
        server = Backend.start();
        server.state.abConfig.put("splash2Time", 3);
        AppConfigLoader.setCachedConfig(null);
        AppConfigLoader.getCallbacks().clear();
        AppConfigLoader.setLoading(false);
    }

    @Test
    public void oneRequestServesEveryQueuedCallbackThenMemoryAndMmkvServeForTwelveHours() {
        server.state.abConfig.put("splash2Time", 7);
        int hits = server.hits(ROUTE);
        List<ABTestConfig> got = new ArrayList<>();
        AppConfigLoader.requestConfig(got::add);
        AppConfigLoader.requestConfig(got::add);
        Backend.await(() -> got.size() == 2);
        assertEquals(hits + 1, server.hits(ROUTE));
        assertEquals(7, got.get(0).getSplash2Time());
        assertEquals(7, got.get(1).getSplash2Time());
        long left = got.get(0).getExpiredAt() - System.currentTimeMillis();
        assertTrue(left > TWELVE_HOURS - 60_000 && left <= TWELVE_HOURS);

        AppConfigLoader.requestConfig(got::add);
        assertEquals(3, got.size());
        AppConfigLoader.setCachedConfig(null);
        AppConfigLoader.requestConfig(got::add);
        assertEquals(4, got.size());
        assertEquals(7, got.get(3).getSplash2Time());
        assertEquals(hits + 1, server.hits(ROUTE));
    }

    @Test
    public void expiredStoredConfigIsFetchedAgainAndFailedFetchGivesDefaultsThatAreNotStored() {
        ABTestConfig old = new ABTestConfig();
        old.setExpiredAt(System.currentTimeMillis() - 1);
        MMKV.defaultMMKV().encode("PullUpAppConfigConfig", QfqStringUtil.toJson(old));
        int hits = server.hits(ROUTE);
        List<ABTestConfig> got = new ArrayList<>();
        AppConfigLoader.requestConfig(got::add);
        Backend.await(() -> got.size() == 1);
        assertEquals(hits + 1, server.hits(ROUTE));
        assertEquals(3, got.get(0).getSplash2Time());

        AppConfigLoader.setCachedConfig(null);
        MMKV.defaultMMKV().remove("PullUpAppConfigConfig");
        server.state.abConfigDown = true;
        try {
            AppConfigLoader.requestConfig(got::add);
            Backend.await(() -> got.size() == 2);
        } finally {
            server.state.abConfigDown = false;
        }
        assertEquals(30, got.get(1).getSplash2Time());
        assertNull(MMKV.defaultMMKV().decodeString("PullUpAppConfigConfig"));
        assertFalse(AppConfigLoader.loading);
    }

    @Test
    public void callbackThatAsksAgainAfterAFailedFetchIsServedByAFreshRequest() {
        server.state.abConfigDown = true;
        List<ABTestConfig> got = new ArrayList<>();
        try {
            AppConfigLoader.requestConfig(config -> {
                got.add(config);
                AppConfigLoader.requestConfig(got::add);
            });
            Backend.await(() -> got.size() == 2);
        } finally {
            server.state.abConfigDown = false;
        }
        assertEquals(30, got.get(1).getSplash2Time());
        assertFalse(AppConfigLoader.loading);
    }
}
