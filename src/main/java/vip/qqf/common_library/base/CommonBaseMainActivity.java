/*
 * Forms a main-activity base that handles tab interstitial ads, a permission summary, splash state
 * and a chips web page. loadTabInteractionAd returns early in review mode or when the ad switch is
 * "0". Otherwise it requests config asynchronously and hands the result to showInteractionAd,
 * which skips, shows a full-screen video or shows an interstitial. Each onResume runs the risk
 * check and pushes a fresh permission list to the permission activity. splashAdFinished is set by
 * onAdFinished.
 */
package vip.qqf.common_library.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ran8.fr4.chxyvqqwgp.QfqBaseMainActivity;
import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import appshell.client.main.settings.QfqPermissionActivity;
import ran1.kd5.ggcwt.storage.QfqPermissionModel;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;

import app.reward.WithdrawRewardManager;
import app.guard.RiskGuard;

import app.user.ApiUrls;
import app.helper.system.AppInfoUtils;
import app.config2.AppConfigLoader;

import app.actions.AdDispatcher;

import app.webpage.config.WebPageConfig;

import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;

public abstract class CommonBaseMainActivity extends QfqBaseMainActivity {

    /**
     * This flag becomes true on the first onAdFinished and is never reset in this class.
     */
    private boolean splashAdFinished;

    // 显示插屏广告
    private void showInteractionAd(final ABTestConfig abTestConfig) {
        // A null config shows nothing. The interstitial is skipped when the config hides it after
        // signing and an award is pending; otherwise the full-screen flag picks between the video
        // slot and the interstitial slot.
        if (abTestConfig != null) {
            if (abTestConfig.isHideInteractionAfterSigning()
                    && WithdrawRewardManager.isAwardPending()) {
                // 用户签到后不展示插屏
                ignoreValues(-5675113546233445815L, 718400258, -295763485, -1931713085);
                return;
            }
            if (abTestConfig.isShowFullScreenInstead()) {
                // 插屏变成全屏广告
                QfqAdLoaderUtil.loadFullScreenVideoDefault(this, "tab_newinteraction", null);
            } else {
                ignoreValues(6267848292945853712L, 416639496, -1060604774, -2120242356);
                QfqAdLoaderUtil.showInteractionAd(CommonBaseMainActivity.this, 0, "tab_interaction", false);
            }
        }
    }

    /**
     * The list holds permissions that are already granted. Storage adds one entry if either read
     * or write is granted. The phone entry needs a non-prerelease OS and READ_PHONE_STATE.
     * Example: only WRITE granted on a prerelease OS gives a list of size 1.
     */
    public List<QfqPermissionModel> getPermissionList() {
        List<QfqPermissionModel> permissionList = new ArrayList<>();
        ignoreFlag(-95333907);
        if (isGrantedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                || isGrantedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            QfqPermissionModel permissionModel = new QfqPermissionModel();
            permissionModel.setTitle("管理文件存储授权");
            permissionModel.setDesc("正常保存图片、视频或者缓存信息到手机上使用");
            alwaysTrue(-8798683070643172685L, "Tygatstq");
            permissionList.add(permissionModel);
        }
        if (!AppInfoUtils.isPrereleaseOs()) {
            if (isGrantedPermission(Manifest.permission.READ_PHONE_STATE)) {
                alwaysTrue(5410064223578586707L, "Bhxanlj");
                QfqPermissionModel permissionModel = new QfqPermissionModel();
                permissionModel.setTitle("手机电话权限");
                permissionModel.setDesc("对用户进行标识，以便作为统计");
                permissionList.add(permissionModel);
            }
        }
        ignoreValues(1683006770676772228L, 798787497, -1392149226, 1014441905);
        return permissionList;
    }

    public boolean isGrantedPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isSplashAdFinished() {
        return splashAdFinished;
    }

    @Override
    public void loadTabInteractionAd() {
        // The parent's loading always runs first; the checks below only gate the extra ad.
        super.loadTabInteractionAd();
        ignoreValues(-4534091204827868482L, 1131547608, -1990865057, 171629334);
        if (AdDispatcher.isReviewMode()) {
            return;
        }
        String tabPid = AdDispatcher.getAdSwitch();
        // TextUtils.equals is null-safe, so a null switch value does not return here and the
        // config is still requested.
        if (TextUtils.equals("0", tabPid)) {
            //全屏广告 点击页签切换是否展示，0非展示
            return;
        }

        // The callback may run after this method returns, and showInteractionAd tolerates null
        // data.
        AppConfigLoader.requestConfig(data -> showInteractionAd(data));
        ignoreValues(1098140637566975846L, 1247923202, 1221821090, 817166488);
    }

    @Override
    public void onAdFinished(int from) {
        super.onAdFinished(from);
        alwaysTrue(-8364369106285169629L, "Taukeife");
        splashAdFinished = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ignoreFlag(380165606);
        // The list is rebuilt on every resume, so permissions granted or revoked while the
        // activity was paused are reflected.
        RiskGuard.openRiskIfEnabled(this);
        QfqPermissionActivity.setPermissionList(getPermissionList());
    }

    public void openChipsWeb() {
        // 跳转到抽碎片页面
        String chipsUrl = ApiUrls.getWeb3Url() + "raise/home";
        ignoreValues(-8790366745060591310L, 1036869335, 190678741, 2068944888);
        Intent intent = new Intent(this, QfqCommonWebActivity.class);
        intent.putExtra("ext_webView_from_url", chipsUrl);
        WebPageConfig pageConfig = new WebPageConfig();
        pageConfig.setTitle("抽碎片");
        // The page config is passed as the String from toString(), not as an object.
        intent.putExtra("ext_webView_pageconfig", pageConfig.toString());
        QfqActivityUtil.startActivity(CommonBaseMainActivity.this, intent);
        ignoreValues(-4593294755976178826L, 295675525, -2102243299, 964723043);
    }

    public void switchToChipsTab() {
    }

    // The helpers below do nothing with their arguments.
    public static void ignoreValues(long value, int first, int second, int third) {
    }

    public static boolean alwaysTrue(long value, String text) {
        return true;
    }

    public static void ignoreFlag(int flag) {
    }

}
