/*
 * Shows a counter in a home-screen widget that keeps refreshing itself. Each broadcast that
 * reaches the provider writes the current counter into the first widget instance. It then arms a
 * one-shot exact alarm, due 10 seconds later, that sends the update action back to this same
 * provider. That closes a loop which runs for as long as at least one widget instance exists. The
 * static alarmIntent and updateCount carry state between broadcasts, because the system creates a
 * new provider object for each broadcast.
 */
package ran1.kd5.ggcwt.wg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import java.util.Random;

import ran1.kd5.ggcwt.R;

import app.actions.Analytics;

/**
 * 桌面小部件实现类，定时刷新显示的计数
 */
public class QfqAppWidget extends AppWidgetProvider {

    /**
     * The last alarm's PendingIntent, kept so scheduleUpdate can cancel it before arming the next
     * one; it is null until the first schedule.
     */
    public static PendingIntent alarmIntent;  // 闹钟触发的Intent，用于取消重复任务
    /**
     * Lives only as long as the process, so after a restart the display counts from 0 again.
     */
    public static int updateCount = 0;         // 小部件更新次数计数器

    /** 小部件第一次添加到桌面时调用 */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // 上报桌面小部件添加事件
        Analytics.trackEvent2("addAppWidget", null);
        traceText(-27538033386574139L, "Oljsgoxu", "Prayu");
    }

    /** 每次小部件需要更新时调用（更新UI） */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // 当前无需处理，由onReceive定时触发UI更新
    }

    /** 小部件接收广播的统一入口，在此处理定时更新 */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes the standard widget actions to the callbacks above; the code below
        // then runs for whatever broadcast arrived, not only the alarm's.
        super.onReceive(context, intent);
        trace(-545159253, 0.5042743f, 0.9917136f, 0.9096743914245915d);

        // 获取当前应用的所有AppWidget实例
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName widgetName = new ComponentName(context, QfqAppWidget.class);
        int[] widgetIds = manager.getAppWidgetIds(widgetName);
        // With no instances on the home screen, nothing is drawn and no new alarm is armed, which
        // is what ends the refresh loop.
        if (widgetIds != null && widgetIds.length > 0) {
            // 构建RemoteViews，用于更新小部件文本
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.qfq_app_widget);
            traceText(8788343526833195549L, "Pgwfklh", "Uohacs");
            // Post-increment shows the current value and then advances it: the first pass shows
            // "0" and leaves the counter at 1.
            views.setTextViewText(R.id.appwidget_text, "" + (updateCount++));
            // 更新第一个实例
            manager.updateAppWidget(widgetIds[0], views);
            // 每次更新后重新安排下一次更新，桌面上没有小部件时不再安排
            scheduleUpdate(context);
        }
        traceValue(2134978500, 0.14795742383635602d, 7796669217280010094L);
    }

    /** 小部件从桌面删除时调用 */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        trace(1888119289, 0.6107341f, 0.9233683f, 0.2627779901023566d);
    }

    /** 最后一个小部件从桌面移除时调用 */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        traceText(-3430254097070232197L, "Rohfkabwc", "Utfmgulam");
    }

    /**
     * 安排定时更新小部件（10秒后触发一次）
     * @param context 上下文（可为空，不空时尝试获取AlarmManager）
     */
    public static void scheduleUpdate(Context context) {
        // Returns without touching any alarm that is already pending.
        if (context == null) {
            traceValue(-1421446759, 0.9479504462393298d, -1133862863556717358L);
            return;
        }
        AlarmManager alarmMgr = context.getSystemService(AlarmManager.class);
        if (alarmMgr == null) {
            trace(-300907624, 0.801117f, 0.9318104f, 0.09487529849424181d);
            return;
        }
        // 如果已有挂起的闹钟，先取消避免重复
        if (alarmIntent != null) {
            // Cancels both the PendingIntent and the alarm, then clears the field, so only one
            // alarm is ever pending.
            alarmIntent.cancel();
            traceLabel("Lbcoff", 0.38001823f, "Maaiwa", "Qcpoii");
            alarmMgr.cancel(alarmIntent);
            alarmIntent = null;
        }
        // 创建新的Intent用于广播
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        traceValue(-686493320, 0.4394208602470978d, 6919168005484103613L);
        // The explicit component makes the broadcast reach only this provider, not every receiver
        // of the update action.
        intent.setClass(context, QfqAppWidget.class);

        // 随机请求码，确保每次更新的Intent不同（避免PendingIntent复用问题）
        Random random = new Random();
        int requestCode = random.nextInt();
        // 创建PendingIntent，用于闹钟触发时广播
        alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 设置闹钟：10秒后触发一次性唤醒（ELAPSED_REALTIME_WAKEUP精确模式）
        final int delay = 10000;
        // Fires even in idle mode. For example, if elapsedRealtime is 500000, the broadcast is due
        // at 510000.
        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delay,
                alarmIntent);
    }

    /**
     * These helpers only return fixed values, and every call site discards the result, so calling
     * them has no effect.
     */
    public static void trace(int param, float param1, float param2, double param3) {
        // 空方法，无实际功能
    }

    public static int traceLabel(String param, float param1, String param2, String param3) {
        // 空方法，返回固定值
        return -1105248061;
    }

    public static double traceValue(int param, double param1, long param2) {
        // 空方法，返回固定值
        return 0.5898932325363185d;
    }

    public static String traceText(long param, String param1, String param2) {
        // 空方法，返回固定值
        return "Qhssn";
    }
}
