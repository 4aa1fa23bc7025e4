package ran8.fr4.chxyvqqwgp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.helper.system.PageNavigator;
import app.user.ApiUrls;
import appshell.client.main.splash.QfqPrivacyActivity;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class QfqPrivacyWebActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void privacyPageRevokesTheConsentSoTheNextStartAsksAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(QfqPrivacyActivity.hasShow(host));
        Intent ask = shadowOf(host).getNextStartedActivityForResult().intent;
        QfqPrivacyActivity consent = Robolectric.buildActivity(QfqPrivacyActivity.class, ask).setup().get();
        consent.findViewById(appshell.client.main.R.id.tv_positive).performClick();
        assertTrue(QfqPrivacyActivity.hasShow(RuntimeEnvironment.getApplication()));

        PageNavigator.openPrivacyProtocol(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(QfqPrivacyWebActivity.class.getName(), open.getComponent().getClassName());
        QfqPrivacyWebActivity page = Robolectric.buildActivity(QfqPrivacyWebActivity.class, open).setup().get();
        WebView web = page.findViewById(ran7.pl4.rmqjfhjifqk.R.id.tbsWebview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(ApiUrls.getNbWebUrl() + "page/help/privacy_protocol?r="));

        ArrayList<View> revoke = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(revoke, "删除同意政策", View.FIND_VIEWS_WITH_TEXT);
        revoke.get(0).performClick();
        Intent refuse = shadowOf(page).getNextStartedActivityForResult().intent;
        QfqPrivacyActivity dialog = Robolectric.buildActivity(QfqPrivacyActivity.class, refuse).setup().get();
        dialog.findViewById(appshell.client.main.R.id.tv_exit_app).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        shadowOf(page).receiveResult(refuse, shadowOf(dialog).getResultCode(), null);

        assertTrue(page.isFinishing());
        assertFalse(QfqPrivacyActivity.hasShow(host));
        assertEquals(QfqPrivacyActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void privacyPageReloadsItsUrlAfterRecreate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openPrivacyProtocol(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        QfqPrivacyWebActivity page = Robolectric.buildActivity(QfqPrivacyWebActivity.class, open).setup().recreate().get();
        WebView web = page.findViewById(ran7.pl4.rmqjfhjifqk.R.id.tbsWebview);
        assertEquals(open.getStringExtra("ext_webView_from_url"), shadowOf(web).getLastLoadedUrl());
    }
}
