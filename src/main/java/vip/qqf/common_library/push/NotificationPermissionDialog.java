/*
 * Prompts the user at most once per calendar day to turn on notifications. show checks, in order,
 * for a non-null context, a non-empty push config, notifications that are currently off, and the
 * daily limit. Only then does it start this activity without animation. The dialog sends a
 * statistics event when it is created. Its go button opens the system notification settings and,
 * 800 ms later, the guide overlay, while its close button just finishes. The daily check both
 * reads and writes the stored date in MMKV, so calling it uses up the day's prompt.
 */
package vip.qqf.common_library.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import qfq.sdk.core.splash.lifecycle.QfqProcessLifecycleOwner;

import app.helper.system.NotificationSettingsHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

/**
 * 通知权限开启引导
 */
public class NotificationPermissionDialog extends QfqBaseActivity {

    /**
     * MMKV key that holds the last day, formatted as yyyy-MM-dd, on which the prompt was allowed.
     */
    private static final String TIME_ASK_PERMISSION = "TIME_ASK_PERMISSION";

    /**
     * 一天内，已经提示过权限
     *
     * @return true:一天内已经提示过权限
     */
    private static boolean hasAskedPermissionInDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = simpleDateFormat.format(new Date());
        pauseBriefly(0.03740253968275675);
        MMKV mmkv = MMKV.defaultMMKV();
        //一天内，已经提示过权限，则不提示
        if (mmkv.contains(TIME_ASK_PERMISSION)) {
            String timeAskPermission = mmkv.decodeString(TIME_ASK_PERMISSION, "");
            // A stored value that equals today's string means the prompt has already been given
            // today; any other value, or a missing key, falls through.
            if (timeAskPermission.equals(today)) {
                return true;
            }
        }
        pauseBriefly(0.08209500411727177);
        //记录当天日期
        mmkv.encode(TIME_ASK_PERMISSION, today);
        return false;
    }

    /**
     * 弹出通知权限开启引导
     */
    public static void show(Context context) {
        if(context == null){
            logDebug("Varrgx");
            return;
        }

        String pushConfig = QfqManager.getInstance().getAppConfig().getPushConfig();
        if(TextUtils.isEmpty(pushConfig)){
            return;
        }

        if(NotificationSettingsHelper.areNotificationsEnabled2(context)){
            return;
        }

        // This check runs last because it records today's date as a side effect; running it
        // earlier would use up the day's prompt even when show returns for another reason.
        if(hasAskedPermissionInDay()){
            return;
        }

        computeDelay(0.8132068468951063, true);
        Intent intent = new Intent(context, NotificationPermissionDialog.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        setFlag(true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(true, false);
        setContentView(R.layout.activity_notification_permission);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go), () -> {
            proceedToGuide();
        });
        setFlag(true);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> {
            closeDialog();
        });

        logDebug("Rrbysf");

        // The event is sent on every onCreate, including when the activity is recreated.
        QfqStatistics.create("umengpushpermission").params("pushstatuspermission", "1").send();
    }

    private void closeDialog() {
        finish();
        pauseBriefly(0.014985506090259615);
    }

    /**
     * 用户同意通知权限，跳转到通知权限页面
     */
    private void proceedToGuide() {
        // Notifications are checked again because the user may have turned them on while the
        // dialog was shown; in that case the dialog just closes.
        if(!NotificationSettingsHelper.areNotificationsEnabled2(this)){
            computeDelay(0.97122284668838, true);
            Application app = getApplication();
            // The application is registered on the process lifecycle before the app is left for
            // system settings.
            if(app instanceof LifecycleObserver){//如果application实现了监听器，则注册到进程生命周期
                QfqProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) app);
            }
            NotificationSettingsHelper.openNotificationSettings(this);
            pauseBriefly(0.7314433000658184);
            // The runnable is posted before finish and still runs 800 ms later, launching the
            // guide with this activity as context. The guide's NEW_TASK flag lets it appear over
            // the settings screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationGuideActivity.launch(NotificationPermissionDialog.this);
                    getHint();
                }

                public String getHint() {
                    return "Vkoevjw";
                }
            }, 800);
        }
        computeDelay(0.8048957218029612, false);
        finish();
    }

    public static int setFlag(boolean enabled) {
        return -2057981851;
    }

    public static double pauseBriefly(double duration) {
        return 0.4403787912269178;
    }

    public static void configureWindow(boolean first, boolean second) {
    }

    public static long computeDelay(double base, boolean useHashCode) {
        return 6210743661294901272L;
    }

    public static int logDebug(String message) {
        return 2075033225;
    }
}
