package vip.qqf.common_library.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.update.ui.UpdateDialog;
import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.common_library.R;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqUserAccountFragmentTest {

    private final BackendState state = Backend.start().state;
    private Map<String, Object> accountTab;

    @After
    public void restore() {
        state.homeTabs.remove(accountTab);
        state.updateInfo.clear();
    }

    private static Intent next(MainActivity main) {
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void accountShowsTheWalletAndMenuWithdrawsAndOffersTheUpdate() throws Exception {
        state.coin = 25000;
        state.rollDay();
        state.earnedToday = 120;
        accountTab = new java.util.LinkedHashMap<>(state.homeTabs.get(0));
        accountTab.put("name", "account");
        accountTab.put("title", "我的");
        state.homeTabs.add(accountTab);

        MainActivity main = Home.open();
        while (next(main) != null) {
            // the splash and the user center's ad dialog
        }
        QfqUserAccountFragment account = (QfqUserAccountFragment) Home.tab(main, "account");
        View page = account.getView();
        TextView coin = page.findViewById(R.id.tv_coin);
        Backend.await(() -> "25000".contentEquals(coin.getText()));
        assertEquals("约2.5¥", ((TextView) page.findViewById(R.id.tv_cash)).getText().toString());
        assertEquals("今日获得：120金币", ((TextView) page.findViewById(R.id.tv_today_coin)).getText().toString());

        // The home has cached the withdraw list, so withdraw opens the wallet.
        Backend.await(() -> app.reward.WithdrawRewardManager.getWithdrawList().getValue() != null);
        page.findViewById(R.id.iv_withdraw).performClick();
        assertEquals(QfqWalletDialog.class.getName(), next(main).getComponent().getClassName());

        RecyclerView rows = page.findViewById(R.id.rv_list);
        int version = -1;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if ("当前版本".contentEquals(((TextView) Home.row(rows, i).findViewById(R.id.infoTv)).getText())) {
                version = i;
            }
        }
        assertEquals("V1.0.0", ((TextView) Home.row(rows, version).findViewById(R.id.moreTv)).getText().toString());

        // The server holds the app's own version (1.0.0, sent as _av): no update, the tap says so.
        state.updateInfo.put("version", "1.0.0");
        state.updateInfo.put("apk", "http://web-test.example/app-1.0.0.apk");
        Home.row(rows, version).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("当前已是最新版本1.0.0", ShadowToast.getTextOfLatestToast());
        Thread.sleep(900); // past the taps' 800 ms window (wall clock), so the next tap checks again

        // The server offers a new version: one tap on the version row shows the update dialog.
        state.updateInfo.put("version", "1.1.0");
        state.updateInfo.put("content", "修复问题");
        state.updateInfo.put("apk", "http://web-test.example/app-1.1.0.apk");
        Home.row(rows, version).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        Intent download = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("http://web-test.example/app-1.1.0.apk", download.getStringExtra("appurl"));
        // The installer that the finished download opens needs this permission from Android 8.
        assertTrue(List.of(main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));

        // Seven quick taps open the debug page. (The update tap begins the burst only when the
        // update answered within 800 ms, so seven taps open it once either way.)
        for (int i = 0; i < 7; i++) {
            Home.row(rows, version).performClick();
        }
        Intent debug = next(main);
        assertNotNull(debug);
        assertTrue(debug.getStringExtra("ext_webView_from_url").startsWith("http://test-site.example/page/help/debug?r="));
    }
}
