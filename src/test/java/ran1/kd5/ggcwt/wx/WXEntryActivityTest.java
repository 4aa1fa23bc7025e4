package ran1.kd5.ggcwt.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appshell.client.main.splash.QfqSplashActivity;
import server.BackendState;
import server.StandInServer;
import support.Backend;
import support.Home;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat's answer of the given type, as it opens the app's WXEntryActivity. */
    private static Intent answer(int type, String code) {
        return new Intent().putExtra(WXAPIFactory.EXTRA_RESP_TYPE, type).putExtra(WXAPIFactory.EXTRA_RESP_CODE, code);
    }

    @Test
    public void firstLaunchLogsInWithWechatBindsItAndHandlesShareAndMiniProgramAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        StandInServer server = Backend.start();
        BackendState state = server.state;

        // The app's WeChat-first setting (the App logs in by device otherwise).
        ((vip.qqf.video.App) app).getQfqSdkConfig().setNotificationEnabled(true);
        // No login stored: once the SDK has its config, the splash offers the WeChat login.
        QfqSplashActivity splash = Home.launchToSplash();
        View login = splash.findViewById(ran8.fr4.chxyvqqwgp.R.id.btn_wx_login);
        Backend.await(() -> login.getVisibility() == View.VISIBLE);
        login.performClick();
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastRequest).scope);

        // WeChat answers with a login code: the app trades it for the WeChat user, stores the
        // login, logs in with the openid, binds WeChat to the account and opens the home.
        Robolectric.buildActivity(WXEntryActivity.class, answer(SendAuth.TYPE, "wx-code-1")).setup();
        MainActivity main = Home.home();
        Backend.await(() -> main.qfqPager != null && main.qfqPager.getPageSize() > 0);
        String openId = (String) state.wechatUsers.get("wx-code-1").get("openid");
        assertEquals(openId, QfqPreferencesUtil.getString(app, "login_wx_openid", ""));
        assertEquals(openId, state.adLoginId);
        Backend.await(() -> QfqPreferencesUtil.getBoolean(app, "login_wx_info_detail_bind_success", false));
        assertTrue(state.wechatBound);
        assertEquals(openId, state.openId);
        assertEquals("微信用户", state.nickname);

        // A share's result goes out as a local broadcast.
        List<Integer> shares = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shares.add(intent.getIntExtra("SHARE_RESULT", -1));
            }
        }, new IntentFilter("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE"));
        Robolectric.buildActivity(WXEntryActivity.class, answer(2, null)).setup();
        assertEquals(List.of(1), shares);

        // Back from a mini program: the app checks the binding with the server and opens itself.
        int userRequests = server.hits("getuser");
        WXEntryActivity back = Robolectric.buildActivity(WXEntryActivity.class, answer(19, null)).setup().get();
        assertTrue(back.isFinishing());
        Intent open = shadowOf(back).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        Backend.await(() -> server.hits("getuser") > userRequests);
    }
}
