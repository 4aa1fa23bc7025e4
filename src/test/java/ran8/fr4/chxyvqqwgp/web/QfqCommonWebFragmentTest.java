package ran8.fr4.chxyvqqwgp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StandInServer;
import app.web.bridge.WebJsBridge;
import sdk.web.core.common.bridge.JsBridge;
import app.adsdk.AdManager;
import support.Backend;
import support.Home;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqCommonWebFragmentTest {

    private StandInServer server;
    private Map<String, Object> webTab;

    @Before
    public void webTabInTheServerConfig() {
        server = Backend.start();
        webTab = new LinkedHashMap<>();
        webTab.put("name", "web");
        webTab.put("title", "活动");
        webTab.put("url", "http://web-test.example/tab");
        Map<String, Object> ext = new LinkedHashMap<>();
        Map<String, Object> buttons = new LinkedHashMap<>();
        buttons.put("hasPullToRefresh", true);
        ext.put("buttonInfo", buttons);
        webTab.put("ext", ext);
        synchronized (server.state) {
            server.state.homeTabs.add(1, webTab);
        }
        // As in a fresh process: the SDK config kept by the AdManager singleton outlives one test.
        AdManager.getInstance().adConfig = null;
        AdManager.getInstance().adConfigJson = null;
    }

    @After
    public void removeWebTab() {
        synchronized (server.state) {
            server.state.homeTabs.remove(webTab);
        }
    }

    @Test
    public void webTabShowsItsPageAndHearsTabSwitches() {
        MainActivity main = Home.afterSdkStart();
        assertTrue(main.switchTab("web"));
        shadowOf(Looper.getMainLooper()).idle();
        QfqCommonWebFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QfqCommonWebFragment) {
                tab = (QfqCommonWebFragment) f;
            }
        }
        ShadowWebView web = shadowOf(tab.getWebView());
        Backend.await(() -> "http://web-test.example/tab".equals(web.getLastLoadedUrl()));
        assertTrue(tab.getSwipeRefreshLayout().isEnabled());
        assertTrue(web.getJavascriptInterface("QFQ") != null && web.getJavascriptInterface("QFQ2019") != null);

        ((JsBridge) web.getJavascriptInterface("QFQ2019")).onQfqReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onShow()", web.getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) web.getJavascriptInterface("DRQFQ");
        bridge.switchTab("video");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:QFQ.onHide()", web.getLastLoadedUrl());
        assertEquals("video", main.getCurModule().getConfig().getName());
        // The home goes to the background and back: the hidden web tab stays hidden.
        Home.pauseAndResume();
        assertEquals("javascript:QFQ.onHide()", web.getLastLoadedUrl());
        main.switchTab("web");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onShow()", web.getLastLoadedUrl());

        bridge.reloadPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://web-test.example/tab", web.getLastLoadedUrl());
    }
}
