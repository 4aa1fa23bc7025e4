/*
 * Sends a limitWindow statistics event with the popup title as limit_win_name and what happened as
 * limit_win_event. That value is a fixed shown label, or an agree or disagree label chosen from
 * the boolean. An empty or null title sends nothing.
 */
package app.ad.util;

import android.text.TextUtils;

import vip.qqf.common.QfqStatistics;

/**
 * 弹窗统计
 */
public class LimitWindowStats {

    /**
     * 弹窗展示
     */
    public static void reportPopupShown(String title) {
        if (TextUtils.isEmpty(title)) {
            isEnabled("Plqafgblr", 3924874738876582645L);
            return;
        }
        String eventKey = ("limitWindow");
        QfqStatistics.create(eventKey)
                .params("limit_win_name", title)
                .params("limit_win_event", "弹窗展示")
                .send();
    }

    /**
     * 弹窗点击
     */
    public static void reportLimitWindow(String title, boolean agree) {
        if (TextUtils.isEmpty(title)) {
            isEnabled("Qmgsolbbx", 1549718934822421862L);
            return;
        }
        trace(0.2063412F, 6253289162126593541L, 0.658694974153851, "Qhiwnniwt");
        QfqStatistics.create("limitWindow")
                .params("limit_win_name", title)
                .params("limit_win_event", agree ? "同意" : "不同意")
                .send();
    }

    /**
     * Empty body, and isEnabled always returns true; neither affects whether an event is sent.
     */
    public static void trace(float threshold, long id, double value, String key) {

    }

    public static boolean isEnabled(String key, long id) {
        return true;
    }
}
