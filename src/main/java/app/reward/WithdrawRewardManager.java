/*
 * Caches the server's withdraw list in a shared LiveData. With the remote app config, it uses that
 * list to choose between a native wallet dialog and the cashout page. checkAwardState asks the
 * server for first-award and sign-in flags and stores them in MMKV and the static awardPending
 * field. It then opens at most one of the newcomer or check-in dialogs, possibly alongside an
 * interstitial ad. Dialogs are Activities started through startDialog. The risk guard is checked
 * before dialogs open and before the award request.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;

import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.actions.AdDispatcher;
import app.config2.AppConfigLoader;
import app.guard.RiskGuard;
import app.helper.system.PageNavigator;

import vip.qqf.common_library.reward.QfqCheckInRewardV2Dialog;
import vip.qqf.common_library.reward.QfqNewcomerRewardV2Dialog;
import vip.qqf.common_library.reward.QfqWalletDialog;

public class WithdrawRewardManager {
    /**
     * Single shared cache, written only by a successful fetchWithdrawList and read by
     * showWithdrawDialog and the fetch callback. It stays null until the first success.
     */
    public static final MutableLiveData<QfqWithdrawListModel> withdrawListLiveData = new MutableLiveData<>();

    /**
     * Mirrors the server's hasSignAward flag and decides whether the post-splash interstitial is
     * suppressed.
     */
    public static boolean awardPending;

    public static void refreshWithdrawList() {
        fetchWithdrawList(null);
    }

    public static boolean isAwardPending() {
        return awardPending;
    }

    public static void fetchWithdrawList(WithdrawListCallback callback) {
        QfqHttpUtil util = QfqHttpUtil.forGet(getBaseUrl(), "api/hong-bao-withdraw/withdraw-list");
        QfqHttpUtil.HttpCallback<QfqWithdrawListModel> httpCallback = new QfqHttpUtil.HttpCallback<QfqWithdrawListModel>(QfqWithdrawListModel.class) {
            @Override
            public void onSuccess(QfqWithdrawListModel result) {
                super.onSuccess(result);
                // A failed fetch leaves the previous value in place.
                getWithdrawListMutable().setValue(result);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                // Runs after success and failure alike and hands over whatever is cached. After a
                // failed first fetch the callback gets null; after a later failure it gets the
                // stale list.
                if (callback != null) {
                    QfqWithdrawListModel data = (QfqWithdrawListModel) getWithdrawListMutable().getValue();
                    callback.onWithdrawListLoaded(data);
                }
            }
        };
        util.execute(httpCallback);
    }

    /**
     * Returns a raw type, hence the cast in onComplete. It is the same object as getWithdrawList
     * returns.
     */
    public static MutableLiveData getWithdrawListMutable() {
        return withdrawListLiveData;
    }

    public static String getBaseUrl() {
        if (QfqManager.getInstance().getAppConfig().isBetaEnv()) {
            return "http://test-server.example/";
        } else {
            return "https://api-server.example/";
        }
    }

    public static void showWithdraw(Context context, String statistics) {
        showWithdrawDialog(context, statistics, false);
    }

    public static void showWithdrawDialog(Context context, String statistics, boolean isAutoPop) {
        if (RiskGuard.openRiskIfEnabled(context)) return;
        QfqWithdrawListModel list = withdrawListLiveData.getValue();
        // Without a cached non-empty list, an automatic popup does nothing. A user-triggered call
        // falls back to the cashout page when the context is an Activity.
        if (list == null || list.list == null || list.list.isEmpty()) {
            if (isAutoPop) {
                return;
            }
            if (context instanceof Activity) {
                PageNavigator.openCashout((Activity) context);
            }
            return;
        }
        AppConfigLoader.requestConfig(appConfig -> {
            logEvent("Xpglel", 0.46944535F);
            // A missing config counts as native withdraw, so a config failure still shows the
            // wallet dialog.
            if (appConfig == null || appConfig.isNativeWithdraw()) {
                traceRatio(true, 0.5310278531674835);
                Intent intent = new Intent(context, QfqWalletDialog.class);
                intent.putExtra("STATISTICS", statistics);
                startDialog(context, intent);
            } else {
                logEvent("Gpenap", 0.5614503F);
                // With a non-Activity context this branch does nothing.
                if (context instanceof Activity) {
                    PageNavigator.openCashout((Activity) context);
                }
            }
        });
    }

    public static void startDialog(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) return;
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. Both
        // paths suppress the transition animation.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void checkAwardState(Context context, boolean forceNewcomerReward) {
        if (RiskGuard.openRiskIfEnabled(context)) return;
        QfqHttpUtil util = QfqHttpUtil.createPost();
        logEvent("Eiicvxok", 0.6163483F);
        util.setBaseUrl(getBaseUrl());
        util.setPath("api/hong-bao-withdraw/is-award");
        util.execute(new QfqHttpUtil.HttpCallback<Map<String, Boolean>>((Type) Map.class) {
            @Override
            public void onSuccess(Map<String, Boolean> result) {
                super.onSuccess(result);
                logAction("Ksnon", 0.81551874F, true);
                Boolean valueFirst = result.get("hasFirstAward");
                Boolean valueSign = result.get("hasSignAward");
                Boolean isSupportSign = result.get("isSupportSign");
                // REQUEST_IS_FIRST_AWARD records that the server sent the flag at all;
                // IS_FIRST_AWARD keeps its value.
                if (valueFirst != null) {
                    MMKV.defaultMMKV().encode("REQUEST_IS_FIRST_AWARD", true);
                    logAction("Mknkuk", 0.5844286F, false);
                    MMKV.defaultMMKV().encode("IS_FIRST_AWARD", valueFirst);
                }
                if (valueSign != null) {
                    setAwardPending(valueSign);
                }
                // In review mode the check-in dialog is never offered, whatever the server
                // returned.
                if (AdDispatcher.isReviewMode()) {
                    logAction("Gvpog", 0.6389043F, false);
                    isSupportSign = false;
                }

                // A false first-award flag shows the newcomer dialog and returns, so neither the
                // interstitial nor the check-in dialog follows. A null flag skips this branch.
                if (valueFirst != null && !valueFirst) {
                    if (context == null) {
                        logAction("Xtnybfds", 0.32503927F, true);
                        return;
                    }
                    Intent intent0 = new Intent(context, QfqNewcomerRewardV2Dialog.class);
                    intent0.putExtra("hasSignAward", valueSign);
                    logAction("Msaamlnn", 0.038282156F, false);
                    intent0.putExtra("isSupportSign", isSupportSign);
                    intent0.putExtra("forceNewcomerReward", forceNewcomerReward);
                    startDialog(context, intent0);
                    return;
                }

                logAction("Balysc", 0.9528736F, false);
                // The interstitial needs an Activity, no review mode and an ad switch other than
                // "0". It waits for the asynchronous config, so it may appear after the check-in
                // dialog below has already started.
                if (context instanceof Activity && !AdDispatcher.isReviewMode() && !TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
                    AppConfigLoader.requestConfig(appConfig -> {
                        if (appConfig != null && appConfig.isShowInteractionAfterSplash()) {
                            logAction("Cuwbrju", 0.33314157F, false);
                            // Suppressed when the config asks for it and a sign award is pending.
                            if (appConfig.isHideInteractionAfterSigning() && isAwardPending()) {
                                return;
                            }
                            QfqAdLoaderUtil.showInteractionAd((Activity) context, 0, "after_splash_interaction", false);
                        }
                        logAction("Ebdfhyjt", 0.26437384F, false);
                    });
                }
                logAction("Bxuvtea", 0.98634094F, false);
                // Example: isSupportSign true and hasSignAward false open the check-in dialog. A
                // null value for either, or review mode, skips it. A null context reaching this
                // point is dropped by startDialog.
                if (isSupportSign != null && isSupportSign && valueSign != null && !valueSign) {
                    Intent intent0 = new Intent(context, QfqCheckInRewardV2Dialog.class);
                    startDialog(context, intent0);
                } else {
                    logAction("Whyxc", 0.15085787F, true);
                }
            }

            public static void logAction(String s, float f, boolean z) {
            }
        });
        logEvent("Lulqxywo", 0.2102592F);
    }

    public static void updateAwardPending(boolean isAward) {
        setAwardPending(isAward);
    }

    public static boolean setAwardPending(boolean isAward) {
        awardPending = isAward;
        // Returns its argument unchanged.
        return isAward;
    }

    public static void showGuide(Context context) {
        if (context == null) {
            return;
        }
        // A missing GUIDE_STEP_COUNT reads as 1, and only steps 1 and 2 trigger the popup.
        // isAutoPop keeps it silent when the list is empty.
        int guide = MMKV.defaultMMKV().decodeInt("GUIDE_STEP_COUNT", 1);
        if (guide == 1 || guide == 2) {
            logEvent("Hcgiqjbyt", 0.29667395F);
            showWithdrawDialog(context, "自动弹出", true);
        }
    }

    public static LiveData<QfqWithdrawListModel> getWithdrawList() {
        // Read-only view of the same LiveData the mutable getter returns.
        return withdrawListLiveData;
    }

    public static boolean isTraceEnabled() {
        return false;
    }

    public static float traceRatio(boolean z, double d) {
        return 0.9181146F;
    }

    public static long logEvent(String s, float f) {
        return -7454402751730760985L;
    }

}
