package vip.qqf.common_library.review.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.common_library.R;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    private static String open(MainActivity main, View page, int id) {
        page.findViewById(id).performClick();
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("ext_webView_from_url");
    }

    @Test
    public void aboutOpensItsPagesAndTheHiddenDebugAndInfoPages() {
        BackendState state = Backend.start().state;
        Map<String, Object> about = new LinkedHashMap<>(state.homeTabs.get(0));
        about.put("name", "about");
        about.put("title", "关于");
        state.homeTabs.add(about);
        MainActivity main;
        try {
            main = Home.open();
        } finally {
            state.homeTabs.remove(about);
        }
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // the splash and the user center's ad dialog
        }
        View page = Home.tab(main, "about").getView();
        assertEquals("v1.0.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_logo)).getDrawable());

        assertTrue(open(main, page, R.id.ll_privacy).startsWith("ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity http://test-site.example/page/help/privacy_protocol?r="));
        assertTrue(open(main, page, R.id.ll_protocol).startsWith("ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity http://test-site.example/page/help/protocol?r="));
        assertTrue(open(main, page, R.id.ll_feedback).endsWith("QfqWebViewActivity http://test-site.example/page/help/feedbacklist"));
        assertEquals("appshell.client.main.settings.QfqPermissionActivity null", open(main, page, R.id.ll_permission));

        for (int i = 0; i < 6; i++) {
            page.findViewById(R.id.ll_version).performClick();
        }
        assertTrue(open(main, page, R.id.ll_version).contains("http://test-site.example/page/help/debug?r="));
        for (int i = 0; i < 14; i++) {
            page.findViewById(R.id.iv_logo).performClick();
        }
        assertEquals("ran1.kd5.ggcwt.info.QfqInfoActivity null", open(main, page, R.id.iv_logo));
    }
}
