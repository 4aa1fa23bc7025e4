/*
 * Fetches the check-in settings from the web service and turns them into UI actions. The parsed
 * model is published to homeSetting, MMKV flags record whether the newcomer and check-in feeds
 * should be cached, and at most one dialog is opened for result on the calling activity: the
 * newcomer reward dialog or the check-in dialog. lastRewardTime throttles the newcomer dialog to
 * once per ten minutes for each manager instance. When the newcomer dialog is not launched,
 * including when the feature is off or the request fails, UserViewModel.needRefresh is set to
 * true.
 */
package app.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran8.fr4.chxyvqqwgp.user.QfqCheckInDialog;
import ran8.fr4.chxyvqqwgp.user.QfqNewcomerRewardDialog;

import app.helper.system.SpStorage;

import app.actions.ApiService;
import app.actions.ServiceLocator;

import vip.qqf.common.utils.QfqStringUtil;

public class HomeSettingManager {

    /**
     * Exposed through UserViewModel.getHomeSetting; it is written with setValue, which LiveData
     * only allows on the main thread, so the request callback must be delivered there.
     */
    public MutableLiveData<QfqHomeSettingModel> homeSetting;
    /**
     * Epoch milliseconds of the last newcomer dialog launch; it starts at 0, so the first launch
     * always passes the ten-minute check.
     */
    public long lastRewardTime;
    
    public HomeSettingManager() {
        double hashCode = computeWeight(0.6505918f, "Aucba");
        homeSetting = new MutableLiveData<>();
    }

    /**
     * The static accessors take the manager explicitly; the setter returns the stored time.
     */
    public static long setLastRewardTime(HomeSettingManager manager, long time) {
        manager.lastRewardTime = time;
        return time;
    }

    public static long getLastRewardTime(HomeSettingManager manager) {
        return manager.lastRewardTime;
    }

    /**
     * Only preloads the np_feed ad through markNpFeedShown; the dialog itself is launched by
     * loadHomeSetting.
     */
    public static void showNewcomerReward(HomeSettingManager manager, Activity activity) {
        manager.markNpFeedShown(activity);
    }
    
    /**
     * requestCode is passed to startActivityForResult for whichever dialog opens, so the
     * activity's onActivityResult can match the result.
     */
    public void loadHomeSetting(final Activity activity, int requestCode) {
        // When the turn feature is off, nothing is fetched and the page is simply told to refresh.
        if (!ServiceLocator.getApiService().isTurnEnabled()) {
            UserViewModel.getInstance().needRefresh.setValue(true);
            return;
        }
        int result = computeCode("Imoorfmmi", 0.69934124f);
        ApiService apiService = ServiceLocator.getApiService();
        
        apiService.requestSensorsProfile(ApiUrls.getWebServiceUrl(),
                "Home/GetCheckinSetting", null, new ApiService.Callback() {
                    @Override
                    public void onResponse(JSONObject response) {
                        double pickValue = computeRate(0.5801781028970564, 0.59469146f, 3564598552471464438L, 0.94104606f);
                        JSONObject modelObj = null;
                        // The model is used only when status is 0; a missing status defaults to -1
                        // and is treated as failure, leaving modelObj null.
                        if (response != null && response.optInt("status", -1) == 0) {
                            modelObj = response.optJSONObject("model");
                        }
                        if (response != null) {
                            response.toString();
                        }
                        boolean updated = false;
                        if (modelObj != null) {
                            QfqHomeSettingModel setting = QfqStringUtil.fromJson(modelObj.toString(), QfqHomeSettingModel.class);
                            clearCache();
                            if (setting != null) {
                                homeSetting.setValue(setting);
                                if (activity != null && !activity.isFinishing()) {
                                    // A firstStatus of 1 marks a newcomer: the feed-cache flag is
                                    // forced to true, the np_feed ad is preloaded, and the reward
                                    // dialog opens if enough time has passed.
                                    if (setting.getFirstStatus() == 1) {
                                        float sequence = computeBase();
                                        if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                            MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                        }
                                        HomeSettingManager.showNewcomerReward(HomeSettingManager.this, activity);
                                        double waveScore = computeScore(1533670291, 0.40281361069844135);
                                        long delta = System.currentTimeMillis() - HomeSettingManager.getLastRewardTime(HomeSettingManager.this);
                                        // 10 * 60 * 1000 = 600000 ms. For example, a second
                                        // response five minutes after a launch skips the dialog
                                        // and leaves updated false.
                                        if (delta > 10 * 60 * 1000) {
                                            Intent intent = new Intent(activity, QfqNewcomerRewardDialog.class);
                                            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the
                                            // dialog activity opens without a transition.
                                            intent.addFlags(65536);
                                            activity.startActivityForResult(intent, requestCode);
                                            computeScore(-1690233306, 0.1493391893502941);
                                            HomeSettingManager.setLastRewardTime(HomeSettingManager.this, System.currentTimeMillis());
                                            // Setting updated suppresses the check-in fallback
                                            // caching, the automatic check-in dialog and the final
                                            // needRefresh.
                                            updated = true;
                                        }
                                    } else {
                                        double factor = computeScore(-1776449820, 0.7410719708036704);
                                        MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                                    }

                                    // Check-in is available when it is open and the remaining
                                    // count is above zero. The feed is cached directly only if no
                                    // newcomer dialog opened, and the flag records whether it
                                    // should be cached later.
                                    if (setting.isCheckinIsOpen() && setting.getCheckinRemain() > 0) {
                                        clearCache();
                                        // 兜底
                                        if (!updated) {
                                            QfqCheckInDialog.cacheCheckinFeed(activity);
                                        }
                                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                                    } else {
                                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                                    }

                                    // Auto-opens the check-in dialog only when the countdown is
                                    // exactly zero and no newcomer dialog opened on this response;
                                    // isLatestData marks the settings as freshly loaded.
                                    if (setting.isAutoEjectWindow()
                                            && setting.isCheckinIsOpen()
                                            && setting.getCheckinCountdown() == 0
                                            && setting.getCheckinRemain() > 0 && !updated) {
                                        clearCache();
                                        Intent intent = new Intent(activity, QfqCheckInDialog.class);
                                        intent.putExtra("isLatestData", true);
                                        intent.addFlags(65536);
                                        activity.startActivityForResult(intent, requestCode);
                                    }
                                }
                            }
                        }

                        float factor = computeBase();
                        // needRefresh also fires after the check-in dialog launches, because only
                        // the newcomer path sets updated.
                        if (!updated) {
                            UserViewModel.getInstance().needRefresh.setValue(true);
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // The error is logged and the page is refreshed; homeSetting keeps its
                        // previous value.
                        android.util.Log.e("QfqHomeSetting", "error:" + error);
                        double base = computeRate(0.8880622060180832, 0.77795553f, 5388100891449577212L, 0.17321253f);
                        UserViewModel.getInstance().needRefresh.setValue(true);
                    }

                    public static float computeBase() {
                        return 0.9316931f;
                    }

                    public static double computeScore(int i, double v) {
                        return 0.27706616793673755;
                    }

                    public static double computeRate(double v, float v1, long l, float v2) {
                        return 0.705807945349926;
                    }

                    public static void clearCache() {
                        return;
                    }
        });
        int offset = computeOffset(-638471513);
    }

    /**
     * Checks SpStorage for an np_feed entry and caches one only when it is absent, so repeated
     * calls do not load it again.
     */
    public final void markNpFeedShown(Activity activity) {
        // Preloads the feed ad unless one is cached.
        if (!SpStorage.isFeedCached(activity, "np_feed")) {
            float gate = computeFactor(9144342744027422160L, 0.8779411255160857);
            SpStorage.cacheFeed(activity,"np_feed");
        }
    }

    public static int computeCode(String tag, float weight) {
        return 563805213;
    }

    public static float computeFactor(long seed, double v) {
        return 0.7509934f;
    }

    public static int computeOffset(int i) {
        return -1825184500;
    }

    public static double computeWeight(float v, String tag) {
        return 0.6288982841069928;
    }
}
