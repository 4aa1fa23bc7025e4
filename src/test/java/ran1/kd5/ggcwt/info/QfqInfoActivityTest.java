package ran1.kd5.ggcwt.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ran1.kd5.ggcwt.R;
import ran1.kd5.ggcwt.info.lib.JsonRecyclerView;
import ran1.kd5.ggcwt.info.lib.view.JsonItemView;
import support.Home;
import vip.qqf.common.utils.QfqPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class QfqInfoActivityTest {

    /** The text of every row the JSON viewer shows, laid out tall enough to hold them. */
    private static String rows(JsonRecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            JsonItemView row = (JsonItemView) view.getChildAt(i);
            text.append(row.leftText.getText()).append(row.getRightText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void debugPageShowsTheIdsTemplateAndAdConfigAndSevenTapsClearTheWechatLogin() {
        Home.open();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the splash and the user center's ad dialog
        }
        QfqInfoActivity.open(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        QfqInfoActivity page = Robolectric.buildActivity(QfqInfoActivity.class, intent).setup().get();

        String info = ((TextView) page.findViewById(R.id.tv_app_info)).getText().toString();
        assertTrue(info, info.contains("appId: qfq_leisure_treasure\n"));
        assertTrue(info, info.contains("channelId: official\nmemberId: 10001\ntoken: standin-token\n"));
        // The template and the whole ad config from the server, as JSON trees.
        String template = rows(page.findViewById(R.id.rv_template_info));
        assertTrue(template, template.contains("\"masterControl\":{...}"));
        assertTrue(template, template.contains("\"weChatAppID\":\"wx00standin0000\""));
        String config = rows(page.findViewById(R.id.rv_ad_info));
        assertTrue(config, config.startsWith("{\n\"status\":0,\n"));
        assertTrue(config, config.contains("\"model\":{...}"));

        assertEquals("o-standin-user", QfqPreferencesUtil.getString(app, "login_wx_openid", ""));
        for (int i = 0; i < 7; i++) {
            page.findViewById(R.id.toogle_wechat_tv).performClick();
        }
        assertEquals("", QfqPreferencesUtil.getString(app, "login_wx_openid", ""));
        assertTrue(MMKV.defaultMMKV().decodeBool("login_with_wx_once"));
        assertEquals("请重新打开APP", ShadowToast.getTextOfLatestToast());
    }
}
