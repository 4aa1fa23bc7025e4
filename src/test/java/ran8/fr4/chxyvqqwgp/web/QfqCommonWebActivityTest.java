package ran8.fr4.chxyvqqwgp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.user.ApiUrls;
import app.web.bridge.WebJsBridge;
import support.Backend;
import support.Launch;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqCommonWebActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void chipsPageOpensFromTheMainActivityWithItsBridgesAndThePageOpensInnerPages() {
        Backend.runningTask();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openChipsWeb();
        Intent intent = Launch.started(main, QfqCommonWebActivity.class);
        assertNotNull("QfqCommonWebActivity not started", intent);
        QfqCommonWebActivity page = Robolectric.buildActivity(QfqCommonWebActivity.class, intent).setup().get();

        ShadowWebView web = shadowOf(page.getWebView());
        assertEquals(ApiUrls.getWeb3Url() + "raise/home", web.getLastLoadedUrl());
        assertTrue(page.getSwipeRefreshLayout().isEnabled());
        assertNotNull(web.getJavascriptInterface("QFQ"));
        assertNotNull(web.getJavascriptInterface("QFQ2019"));

        WebJsBridge bridge = (WebJsBridge) web.getJavascriptInterface("DRQFQ");
        while (shadowOf(page).getNextStartedActivity() != null) {
            // only what the page opens from here on
        }
        bridge.openWebModuleWithType(1, "http://web-test.example/other", null);
        bridge.openInnerWeb("http://web-test.example/inner", "{\"toolbar\":{\"title\":\"内页\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent inner = shadowOf(page).getNextStartedActivity();
        assertEquals(QfqCommonWebActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals("http://web-test.example/inner", inner.getStringExtra("ext_webView_from_url"));
        assertTrue(inner.getBooleanExtra("fromweb", false));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        QfqCommonWebActivity innerPage = Robolectric.buildActivity(QfqCommonWebActivity.class, inner).setup().get();
        assertEquals("内页", ((TextView) innerPage.findViewById(app.web.sdk.R.id.title_tv)).getText().toString());
    }
}
