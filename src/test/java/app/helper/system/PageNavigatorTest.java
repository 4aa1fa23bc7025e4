package app.helper.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.user.ApiUrls;
import app.webpage.config.WebPageConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class PageNavigatorTest {

    private Activity host;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void accountPagesOpenTheAppWebPageWithTheirUrlAndToolbar() {
        PageNavigator.openFeedback(host);
        Intent feedback = next(QfqWebViewActivity.class);
        assertEquals(ApiUrls.getNbWebUrl() + "page/help/feedbacklist", feedback.getStringExtra("ext_webView_from_url"));
        QfqWebViewActivity page = Robolectric.buildActivity(QfqWebViewActivity.class, feedback).setup().get();
        assertEquals(ApiUrls.getNbWebUrl() + "page/help/feedbacklist", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("意见反馈", ((TextView) page.findViewById(app.web.sdk.R.id.title_tv)).getText().toString());
        // A link to another site leaves the app's JS bridges behind: it opens in the plain web page.
        shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "https://other.example/b");
        assertEquals(ApiUrls.getNbWebUrl() + "page/help/feedbacklist", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("https://other.example/b", next(QfqExtWebActivity.class).getStringExtra("ext_webView_from_url"));

        AppConfig config = QfqManager.getInstance().getAppConfig();
        PageNavigator.openCashout(host);
        assertEquals(ApiUrls.getNbWebUrl() + "page/account/cashout?_av=" + AppInfoUtils.getVersionName(host)
                        + "&_ch=" + config.getChannel() + "&_appid=" + config.getAppId(),
                next(QfqWebViewActivity.class).getStringExtra("ext_webView_from_url"));
        PageNavigator.openCashoutList(host);
        assertEquals(ApiUrls.getNbWebUrl() + "page/account/cashoutlist",
                next(QfqWebViewActivity.class).getStringExtra("ext_webView_from_url"));

        PageNavigator.openUserProtocol(host);
        Intent protocol = next(QfqExtWebActivity.class);
        assertTrue(protocol.getStringExtra("ext_webView_from_url").startsWith(ApiUrls.getNbWebUrl() + "page/help/protocol?r="));
        assertFalse(protocol.hasExtra("ext_webView_pageconfig"));

        PageNavigator.openPage(host, 0, "https://other.example/a", null);
        assertEquals("https://other.example/a", next(QfqWebViewActivity.class).getStringExtra("ext_webView_from_url"));
        PageNavigator.openPage(host, 0, "", null);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pageConfigOpensItsTargetPageOrElseTheAppWebPage() {
        WebPageConfig config = new WebPageConfig().setUrl("http://web-test.example/a").setTitle("活动");
        config.targetClass = QfqCommonWebActivity.class;
        config.extra = "usercenter";
        PageNavigator.openPageConfig(host, config);
        Intent target = next(QfqCommonWebActivity.class);
        assertEquals("http://web-test.example/a", target.getStringExtra("ext_webView_from_url"));
        assertEquals(config.toString(), target.getStringExtra("ext_webView_pageconfig"));
        assertEquals("usercenter", target.getStringExtra("bottomTabName"));

        config.targetClass = null;
        PageNavigator.openPageConfig(host, config);
        Intent web = next(QfqWebViewActivity.class);
        assertEquals("http://web-test.example/a", web.getStringExtra("ext_webView_from_url"));
        assertEquals(config.toString(), web.getStringExtra("ext_webView_pageconfig"));
    }

    private Intent next(Class<?> page) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
