package app.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.reward.WithdrawRewardManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.risk.QfqRiskActivity;
import server.BackendState;
import server.StandInServer;
import support.Backend;
import support.Home;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RiskGuardTest {

    private static final String RISK = QfqRiskActivity.class.getName();

    /** The pages the app opened since the last call. */
    private static Set<String> opened(MainActivity main) {
        Set<String> pages = new HashSet<>();
        Intent intent;
        while ((intent = shadowOf(main.getApplication()).getNextStartedActivity()) != null) {
            pages.add(intent.getComponent().getShortClassName());
        }
        return pages;
    }

    @Test
    public void serverFlagsTheDeviceAndTheGuardsOpenTheRiskNoticeAndBlockScreenshots() {
        StandInServer server = Backend.start();
        BackendState state = server.state;
        state.riskCheckOn = true;
        state.riskDevice = true;
        state.screenshotAllowed = false;

        MainActivity main = Home.open();
        // The server forbids screenshots: the home's window becomes secure.
        Backend.await(() -> (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertFalse(MMKV.defaultMMKV().decodeBool("is_risk_device", false));
        assertFalse(RiskGuard.openRiskIfEnabled(main));

        // Three seconds after the config arrived, the app asks the server about the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.await(() -> MMKV.defaultMMKV().decodeBool("is_risk_device", false));
        assertTrue(server.hits("riskdevicecheck") > 0);
        assertTrue(opened(main).contains(RISK));

        // From now on the guards stop the flagged device: the home on resume, and withdraw.
        Home.pauseAndResume();
        assertTrue(opened(main).contains(RISK));
        WithdrawRewardManager.showWithdraw(main, "我的页面v2");
        assertEquals(Set.of(RISK), opened(main));
    }
}
