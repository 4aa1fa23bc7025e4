package ran8.fr4.chxyvqqwgp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import com.rewards.app.R;
import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static String startedClass(MainActivity main) {
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("ext_webView_from_url");
    }

    @Test
    public void userCenterShowsTheWalletAndOpensEachRowTaskAndTheDebugPage() {
        BackendState state = Backend.start().state;
        state.coin = 12345;
        state.rollDay();
        state.earnedToday = 35;
        state.exAdTurn = 1;
        state.manualAdOpen = true;

        MainActivity main = Home.open();
        UserCenterFragment fragment = (UserCenterFragment) main.getSupportFragmentManager().getFragments().get(0);
        TextView total = (TextView) fragment.findViewById(R.id.totalBeanTv);
        Backend.await(() -> "12345".contentEquals(total.getText()));
        assertEquals("约1.23元", ((TextView) fragment.findViewById(R.id.moneyTv)).getText().toString());
        assertEquals("今日获得35金币", ((TextView) fragment.findViewById(R.id.dailyBeanTv)).getText().toString());

        // The feed ad fills its box; the interstitial opens as the ad dialog.
        assertTrue(((ViewGroup) fragment.findViewById(R.id.advertIv)).getChildCount() > 0);
        Map<String, String> started = new LinkedHashMap<>();
        Intent intent;
        while ((intent = shadowOf(main.getApplication()).getNextStartedActivity()) != null) {
            started.put(intent.getComponent().getShortClassName(), intent.getStringExtra("code"));
        }
        assertEquals("usercenter_interaction",
                started.get("ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqCsjAdDialogActivity"));

        RecyclerView rows = (RecyclerView) fragment.findViewById(R.id.recyclerView);
        // Laid out tall enough to hold every row, as on a long screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        Map<String, String> opened = new LinkedHashMap<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.infoTv)).getText().toString();
            row.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            opened.put(title, next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("ext_webView_from_url"));
        }
        assertTrue(opened.get("个人资料").startsWith("ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity http://test-site.example/page/member/bind"));
        assertTrue(opened.get("提现明细").endsWith("QfqWebViewActivity http://test-site.example/page/account/cashoutlist"));
        assertEquals("appshell.client.main.settings.QfqPermissionActivity null", opened.get("隐私权限管理"));
        assertTrue(opened.get("意见反馈").endsWith("QfqWebViewActivity http://test-site.example/page/help/feedbacklist"));
        assertTrue(opened.get("隐私政策").startsWith("ran8.fr4.chxyvqqwgp.web.QfqPrivacyWebActivity http://test-site.example/page/help/privacy_protocol?r="));
        assertTrue(opened.get("用户协议").startsWith("ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity http://test-site.example/page/help/protocol?r="));
        assertEquals("appshell.client.main.settings.QfqSettingsActivity null", opened.get("功能设置"));
        // The version row checks for an update; the server has none.
        assertEquals(null, opened.get("当前版本"));
        Backend.await(() -> ("当前已是最新版本1.0.0").equals(ShadowToast.getTextOfLatestToast()));

        // The task panel lists the server's user-center tasks; a task opens its page.
        ViewGroup tasks = (ViewGroup) fragment.findViewById(R.id.taskPnl);
        assertEquals(2, tasks.getChildCount());
        assertEquals("每日任务", ((TextView) tasks.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        tasks.getChildAt(0).performClick();
        assertTrue(startedClass(main).endsWith("QfqWebViewActivity http://web-test.example/task"));

        // Fifteen quick taps on the coin open the debug page.
        for (int i = 0; i < 15; i++) {
            fragment.findViewById(R.id.coin_iv).performClick();
        }
        assertEquals("ran1.kd5.ggcwt.info.QfqInfoActivity null", startedClass(main));
    }
}
