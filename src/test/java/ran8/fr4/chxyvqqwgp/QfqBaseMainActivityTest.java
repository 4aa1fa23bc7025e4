package ran8.fr4.chxyvqqwgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.ApiUrls;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;
import app.adsdk.AdManager;
import support.Backend;
import support.Home;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqBaseMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshSdkConfig() {
        // As in a fresh process: the SDK config kept by the AdManager singleton outlives one test.
        AdManager.getInstance().adConfig = null;
        AdManager.getInstance().adConfigJson = null;
    }

    @Test
    public void switchTabSelectsAnyPagerTabAndFallsBackToTheGamePages() throws Exception {
        MainActivity main = Home.afterSdkStart();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the switches open from here on
        }

        assertTrue(main.switchTab("video"));
        assertEquals("video", main.getCurModule().getConfig().getName());
        assertTrue(main.switchTab("usercenter"));
        assertEquals("usercenter", main.getCurModule().getConfig().getName());
        assertNull(shadowOf(main).getNextStartedActivity());

        assertTrue(main.switchTab("qfq_web_idiom"));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(QfqWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(ApiUrls.getWeb3Url() + "game/idiom", game.getStringExtra("ext_webView_from_url"));
        JSONObject config = new JSONObject(game.getStringExtra("ext_webView_pageconfig"));
        assertEquals("#4e01d3", config.getJSONObject("statusbar").getString("statusbarColor"));
        assertFalse(config.getJSONObject("buttonInfo").getBoolean("hasRefresh"));

        assertFalse(main.switchTab("no_such_tab"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
