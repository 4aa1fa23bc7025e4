/*
 * Loads the check-in settings from the web service and turns them into actions on a host activity.
 * fetchHomeSettings publishes the parsed model to settingLiveData and records in MMKV whether the
 * newcomer and check-in feeds should be cached. It may then start a newcomer reward dialog or a
 * check-in dialog for result. It signals readiness through the shared WithdrawRepository's
 * homeReadyLiveData, except when the newcomer dialog was just launched. lastRewardTime lasts
 * between calls on the same instance and throttles the newcomer dialog.
 */
package app.home.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran8.fr4.chxyvqqwgp.user.QfqCheckInDialog;
import ran1.kd5.ggcwt.user.QfqNewcomerRewardDialog;

import app.ad.util.AdLoader;

import app.ads2.AdDataSource;
import app.ads2.UpdateRegistry;

import vip.qqf.common.utils.QfqStringUtil;

public class HomeSettingsController {

    /**
     * Receives every model that parses successfully; WithdrawRepository exposes it read-only
     * through getHomeSettingsLiveData.
     */
    public MutableLiveData<QfqHomeSettingModel> settingLiveData = new MutableLiveData<>();

    public HomeSettingsController() {}

    /**
     * Wall-clock millis of the last newcomer dialog launch. Because it starts at 0, the first
     * newcomer response always passes the 10-minute check.
     */
    public long lastRewardTime = 0; // 上次弹窗时间

    public void fetchHomeSettings(Activity hostActivity, int requestCode) {

        // With no turn, no request is made and the home screen is marked ready at once.
        if (!UpdateRegistry.getDefaultReport().hasTurn()) {
            WithdrawRepository.getInstance().homeReadyLiveData.setValue(Boolean.TRUE);
            return;
        }

        // The setValue calls in these callbacks require them to be delivered on the main thread.
        UpdateRegistry.getDefaultReport().requestAdData(ServerUrls.getWebServiceUrl(), "Home/GetCheckinSetting", null, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject response) {

                // Set only when the newcomer dialog is launched. It then suppresses the immediate
                // check-in feed cache, the automatic check-in dialog and the ready signal, so at
                // most one dialog starts per response.
                boolean shouldDelay = false;
                JSONObject modelJson = null;
                // A model is read only when status is exactly 0; a missing status defaults to -1
                // and falls through to the ready signal.
                if (response != null && response.optInt("status", -1) == 0) {
                    modelJson = response.optJSONObject("model");
                }
                if (response != null) response.toString();

                if (modelJson != null) {
                    QfqHomeSettingModel model = QfqStringUtil.fromJson(modelJson.toString(), QfqHomeSettingModel.class);
                    if (model != null) {
                        settingLiveData.setValue(model);

                        // Settings are published even for a null or finishing activity, but the
                        // feed flags and dialogs below are then skipped.
                        if (hostActivity != null && !hostActivity.isFinishing()) {

                            // 判断是否是新用户
                            if (model.getFirstStatus() == 1) {
                                // 新人缓存标记
                                boolean isFirstCaching = MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed",true);
                                // The flag defaults to true when absent, so this write happens
                                // only when false was stored earlier, for example by the
                                // existing-user branch.
                                if (!isFirstCaching) {
                                    // 标记需要缓存新人feed
                                    MMKV.defaultMMKV().encode("need_cache_newcommer_feed",true);
                                }

                                showFeedNotice(hostActivity);
                                // 只有距离上次弹窗超过10分钟才弹出新人奖励弹窗
                                if (System.currentTimeMillis() - lastRewardTime > 10 * 60 * 1000) {
                                    shouldDelay = true;
                                    Intent welfareDialog = new Intent(hostActivity, QfqNewcomerRewardDialog.class);
                                    welfareDialog.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    // Both dialogs use the same requestCode, so the host cannot
                                    // tell them apart by code alone.
                                    hostActivity.startActivityForResult(welfareDialog, requestCode);
                                    // 更新弹窗时间
                                    lastRewardTime = System.currentTimeMillis();
                                }
                            }
                            else {
                                // 老用户不缓存新人feed
                                MMKV.defaultMMKV().encode("need_cache_newcommer_feed",false);
                            }
                            // The flag is written on every run, even when shouldDelay blocks the
                            // immediate cache call. Example: check-in open with remain 2 stores
                            // true; remain 0 stores false.
                            if (model.isCheckinIsOpen() && model.getCheckinRemain() > 0) {
                                if (!shouldDelay) QfqCheckInDialog.cacheCheckinFeed(hostActivity);
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                            }
                            else {
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                            }

                            // 满足条件时自动弹出签到弹窗
                            if (model.isAutoEjectWindow() == true
                                    && model.isCheckinIsOpen() == true
                                    && model.getCheckinCountdown() == 0
                                    && model.getCheckinRemain() > 0 && !shouldDelay) {
                                // Reached only when auto-eject is on, check-in is open, the
                                // countdown is 0, at least one check-in remains and no newcomer
                                // dialog started. A countdown of 30 skips the dialog, though the
                                // feed may still be cached above.
                                Intent checkin = new Intent(hostActivity, QfqCheckInDialog.class);
                                checkin.putExtra("isLatestData", true);
                                checkin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                hostActivity.startActivityForResult(checkin, requestCode);
                            }
                        }
                    }
                }
                // Also reached when parsing failed or the activity was finishing, so readiness is
                // signalled whenever no newcomer dialog started.
                if (!shouldDelay) {
                    WithdrawRepository.getInstance().homeReadyLiveData.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e("QfqHomeSetting", "error:" + error);
                // Errors are only logged, and readiness is still signalled so the home screen is
                // not left waiting.
                WithdrawRepository.getInstance().homeReadyLiveData.setValue(Boolean.TRUE);
            }
        });
    }

    // 首次调用时标记 np_feed
    public final void showFeedNotice(Activity hostActivity) {
        String showCache = "np_feed";
        // Called only from the newcomer branch; once hasShown reports the key, repeated newcomer
        // responses write nothing.
        if (!AdLoader.hasShown(hostActivity, showCache)) {
            AdLoader.markShown(hostActivity, showCache);
        }
    }
}
