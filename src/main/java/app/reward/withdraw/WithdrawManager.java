/*
 * Handles the newcomer and check-in reward popups, the cached withdraw list and opening the
 * wallet. After the risk check passes, checkFirstAward asks for the award status. It saves the
 * first-award result in MMKV and the sign-in state in a static flag. It then either opens the
 * newcomer dialog or shows an after-splash interstitial for an Activity, followed by the check-in
 * dialog when signing is supported and unclaimed. It also refreshes the withdraw list held in a
 * shared LiveData, which openWalletChecked reads to choose between the wallet dialog and the
 * cashout page.
 */
package app.reward.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;
import ran1.kd5.ggcwt.storage.QfqWithdrawModel;
import sdk.core.base.util.QfqHttpUtil;

import app.ad.util.PageRouter;
import lib.ad.core.config.AdConfigLoader;

import app.util.RiskGuard;

import app.ads2.AdManager;

import vip.qqf.common_library.reward.QfqCheckInRewardV2Dialog;
import vip.qqf.common_library.reward.QfqNewcomerRewardV2Dialog;
import vip.qqf.common_library.reward.QfqWalletDialog;

public class WithdrawManager {
    /**
     * Set from the server's hasSignAward and read when deciding whether to hide the after-splash
     * interstitial.
     */
    public static boolean signedIn = false;

    /**
     * A shared cache that each successful loadWithdrawList replaces. openWalletChecked only reads
     * it, so the wallet choice depends on an earlier load having succeeded.
     */
    public static final MutableLiveData<QfqWithdrawListModel> withdrawList = new MutableLiveData<>();

    public static void checkFirstAward(final Context context, final boolean forceNewcomerReward) {
        if (RiskGuard.checkRisk(context)) {
            return;
        }
        QfqHttpUtil qfqHttpUtil = QfqHttpUtil.newInstance();
        qfqHttpUtil.setBaseUrl(getBaseUrl());
        qfqHttpUtil.setPath("api/hong-bao-withdraw/is-award");
        qfqHttpUtil.send(new QfqHttpUtil.ResultCallback<Map<String, Boolean>>((Type) Map.class) {
            @Override
            public void onSuccess(Map<String, Boolean> status) {
                super.onSuccess(status);
                Boolean isFirstAward = status.get("hasFirstAward");
                Boolean hasSignAward = status.get("hasSignAward");//true已签到,
                Boolean isSupportSign = status.get("isSupportSign");//签到功能是否开启
                if (isFirstAward != null) {
                    // REQUEST_IS_FIRST_AWARD records that the server gave an answer at all,
                    // separately from the answer stored under IS_FIRST_AWARD.
                    MMKV.defaultMMKV().encode("REQUEST_IS_FIRST_AWARD", true);
                    MMKV.defaultMMKV().encode("IS_FIRST_AWARD", isFirstAward);
                }
                if (hasSignAward != null)
                    setSignedIn(hasSignAward);
                // When ad turn is enabled, isSupportSign is forced false. The check-in dialog then
                // never shows, and the newcomer dialog receives false.
                if (AdManager.isAdTurnEnabled()) {
                    isSupportSign = false;
                }
                // A false hasFirstAward opens the newcomer dialog and returns, which skips both
                // the interstitial and the check-in dialog. A null or true value goes to the else
                // branch.
                if (isFirstAward != null && !isFirstAward) {
                    if (context != null) {
                        Intent firstAward = new Intent(context, QfqNewcomerRewardV2Dialog.class);
                        // These may be null Booleans; the boxed type picks the Serializable
                        // putExtra overload, so null is stored as is.
                        firstAward.putExtra("hasSignAward", hasSignAward);
                        firstAward.putExtra("isSupportSign", isSupportSign);
                        firstAward.putExtra("forceNewcomerReward", forceNewcomerReward);
                        startActivitySafely(context, firstAward);
                    }
                    return;
                } else {
                    if (context instanceof Activity) {
                        // The interstitial is skipped when ad turn is enabled or the AdManager
                        // config string equals "0".
                        if (!AdManager.isAdTurnEnabled() && !TextUtils.equals("0", AdManager.getConfigString())) {
                            AdConfigLoader.load((config) -> {
                                if (config != null && config.isShowInteractionAfterSplash()) {
                                    // Reads the signedIn flag that was set from this same response
                                    // a few lines above.
                                    if (config.isHideInteractionAfterSigning() && isSignedIn()) {
                                        return;
                                    }

                                    QfqAdLoaderUtil.showInteractionAd((Activity) context, 0,
                                            "after_splash_interaction", false);
                                }
                            });
                        }
                    }
                }
                // Reached only when the newcomer path did not return. Both values must be present,
                // with isSupportSign true and hasSignAward false; a null in either shows nothing.
                if (isSupportSign != null && isSupportSign) {
                    //支持每日签到进行签到逻辑处理
                    if (hasSignAward != null && !hasSignAward) {
                        //false-签到未领取，弹签到领取奖励
                        Intent awardIntent = new Intent(context, QfqCheckInRewardV2Dialog.class);
                        startActivitySafely(context, awardIntent);
                    }
                }
            }
        });
        // Called right after send, outside the callback, so the list refresh does not depend on
        // whether the status request succeeds.
        resetWithdrawList();
    }

    public static void resetWithdrawList() {
        loadWithdrawList(null);
    }

    public static void loadWithdrawList(WithdrawListCallback callback) {
        QfqHttpUtil util = QfqHttpUtil.newInstance(getBaseUrl(), "api/hong-bao-withdraw/withdraw-list");
        QfqHttpUtil.ResultCallback<QfqWithdrawListModel> handler = new QfqHttpUtil.ResultCallback<QfqWithdrawListModel>(
                QfqWithdrawListModel.class) {
            @Override
            public void onSuccess(QfqWithdrawListModel result) {
                super.onSuccess(result);
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                withdrawList.setValue(result);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // isSuccess is not checked, so the callback gets the current cached value; after a
                // failed request that is the earlier list or null.
                super.onFinish(isSuccess);
                if (callback != null) {
                    callback.onWithdrawListLoaded(withdrawList.getValue());
                }
            }

        };
        util.send(handler);
    }

    public static void showGuideIfNeeded(Context context) {
        if (context == null) {
            return;
        }
        // Defaults to 1 when the key is absent, so the wallet opens automatically until the step
        // count goes past 2.
        int guideStepCount = MMKV.defaultMMKV().decodeInt("GUIDE_STEP_COUNT", 1);
        if (guideStepCount == 1 || guideStepCount == 2) {
            // With isAutoPop true, an empty or missing cache opens nothing instead of falling back
            // to the cashout page.
            WithdrawManager.openWalletChecked(context, "自动弹出", true);
        }
    }

    public static void openWallet(Context context, String statistics) {
        openWalletChecked(context, statistics, false);
    }

    public static void openWalletChecked(Context context, String statistics, boolean isAutoPop) {
        if (RiskGuard.checkRisk(context)) {
            return;
        }
        // Reads only the cache and sends no request here, so before any successful load this falls
        // through to the fallback below.
        QfqWithdrawListModel model = withdrawList.getValue();
        if (model != null) {
            List<QfqWithdrawModel> items = model.list;
            if (items != null && !items.isEmpty()) {
                AdConfigLoader.load((config) -> {
                    // A null config defaults to the native wallet dialog.
                    boolean isNativeWithdraw = config == null || config.isNativeWithdraw();
                    if (isNativeWithdraw) {
                        Intent intent = new Intent(context, QfqWalletDialog.class);
                        intent.putExtra("STATISTICS", statistics);
                        WithdrawManager.startActivitySafely(context, intent);
                    } else {
                        // On this path a non-Activity context opens nothing.
                        if (context instanceof Activity) {
                            PageRouter.openCashout((Activity) context);
                        }
                    }
                });
                return;
            }
        }
        if (isAutoPop) {
            return;
        }
        if (context instanceof Activity) {
            PageRouter.openCashout((Activity) context);
        }
    }

    /**
     * A null context or a risk flag silently drops the launch.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (RiskGuard.checkRisk(context)) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context and throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void updateSignedIn(boolean signedIn) {
        WithdrawManager.signedIn = signedIn;
    }

    public static boolean setSignedIn(boolean signedIn) {
        // Returns the value just assigned; updateSignedIn sets the same field without returning
        // anything.
        boolean result = WithdrawManager.signedIn = signedIn;
        return result;
    }

    public static boolean isSignedIn() {
        return signedIn;
    }

    public static String getBaseUrl() {
        // Uses the same host rule as ChipsManager.getBaseUrl.
        return QfqManager.getInstance().getConfig().isBeta() ?
                "http://staging.service.example/" : "https://service.example/";
    }

    public static LiveData<QfqWithdrawListModel> getWithdrawListLive() {
        // A read-only view of the same object that getWithdrawList returns with write access.
        return withdrawList;
    }

    public static MutableLiveData<QfqWithdrawListModel> getWithdrawList() {
        return withdrawList;
    }
}
