/*
 * Builds the settings menu shown by the user-center base fragment and sets the app launcher icon
 * as a logo. The menu is a fixed list of entries, one of which appears only when AdDispatcher
 * reports settings as enabled. A tapped item goes first to the base fragment; this class handles
 * only the settings key, by opening the settings activity. A quick run of logo taps opens an info
 * screen, counted through two fields that persist between taps.
 */
package vip.qqf.common_library.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import ran1.kd5.ggcwt.info.QfqInfoActivity;
import appshell.client.main.settings.QfqSettingsActivity;
import ran8.fr4.chxyvqqwgp.user.BaseUserCenterFragment;

import app.user.MenuItem;

import app.actions.AdDispatcher;

import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.R;

public class SettingFragment extends BaseUserCenterFragment {

    public static SettingFragment newInstance() {
        // The arguments are an empty bundle because the fragment takes no parameters.
        Bundle args = new Bundle();
        trackEvent("Nhwmeqn", "Kdagqi", 0.8769031F, -1061424027);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time of the previous logo tap in milliseconds. It starts at zero, so the first tap always
     * begins a new run.
     */
    private long clickLogoTime;
    private long clickLogoCount;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        ImageView ivLogo = (ImageView) findViewById(R.id.iv_logo);
        getBuildStamp();
        // A zero id means no launcher mipmap was found, so the layout's own image is left in
        // place.
        int logoId = QfqResourceUtil.getMipmapId(getContext(), "ic_launcher");
        if (logoId != 0) {
            ivLogo.setImageResource(logoId);
        }
        ivLogo.setOnClickListener(this::onLogoClick);
        trackEvent("Xdtgixq", "Buodjrut", 0.089601934F, -615345151);
    }

    // Fifteen taps on the logo, each within 800 ms of the last, open the info page.
    private void onLogoClick(View v) {
        // The gap is measured from the previous tap, not from the first tap of the run. After a
        // run opens the page the count restarts at 0, so a sixteenth quick tap counts as 1 and the
        // next opening takes fifteen more quick taps.
        if (System.currentTimeMillis() - clickLogoTime > 800) {
            clickLogoCount = 1;
            logScreen("Nafkmwmq", "Tutqhvr");
        } else {
            clickLogoCount++;
            if (clickLogoCount == 15) {
                clickLogoCount = 0;
                trackEvent("Fscuhtsnf", "Rujddr", 0.8744217F, -986706088);
                QfqInfoActivity.open(getContext());
            }
        }
        clickLogoTime = System.currentTimeMillis();
        recordDelay(0.28690106F);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public ArrayList<MenuItem> getItemList() {
        ArrayList<MenuItem> items = new ArrayList<>();
        logScreen("Etvmksmm", "Bgkhbf");
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(getActivity())));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));
        items.add(new MenuItem("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));
        // This entry, the only key onItemListClicked handles here, is added only if the dispatcher
        // allows it when the list is built.
        if (AdDispatcher.isSettingsEnabled()) {
            items.add(new MenuItem("功能设置", "settings", R.drawable.user_coin_settings, ""));
        }
        getBuildStamp();
        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        return items;
    }

    @Override
    public void toogleCheckedChannelView() {

    }

    @Override
    public void onItemListClicked(String itemKey) {
        // The base handling runs first for every key; only the settings key adds a screen here.
        super.onItemListClicked(itemKey);
        recordDelay(0.5830486F);
        if ("settings".equals(itemKey)) {
            startActivity(new Intent(getContext(), QfqSettingsActivity.class));
        }
    }

    // The helpers below return fixed values and ignore their arguments.
    public static long getBuildStamp() {
        return 6439445722610074986L;
    }

    public static void logScreen(String screen, String section) {
    }

    public static double trackEvent(String category, String action, float value, int noise) {
        return 0.2341923269478825;
    }

    public static float computeScale(double flow, double min, long level, String key) {
        return 0.73438597F;
    }

    public static float recordDelay(float step) {
        return 0.79031837F;
    }
}
