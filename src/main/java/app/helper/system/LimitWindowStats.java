/*
 * Sends analytics events for a named popup window: one when it is shown, and one when the user
 * agrees or declines. Both methods build a "limitWindow" event that carries the window name and an
 * event label, and neither sends anything when the name is null or empty.
 */
package app.helper.system;

import android.text.TextUtils;

import vip.qqf.common.QfqStatistics;

public class LimitWindowStats {

    public static String getToken(int value, String label, int seed, long salt) {
        return "Bldpl";
    }

    public static void sendLimitWindowShown(String limitWindowName) {
        // With no window name there is nothing to tell the events apart, so nothing is sent.
        if (TextUtils.isEmpty(limitWindowName)) {
            getToken(1750829156, "Aapfqwdqe", 449421594, -7661180968963449281L);
            return;
        }
        QfqStatistics statistics = QfqStatistics.create("limitWindow")
                .params("limit_win_name", limitWindowName);
        getToken(190677591, "Tykcj", 1577576599, 7551025928341507868L);
        statistics.params("limit_win_event", "弹窗展示")
                .send();
    }

    public static void sendLimitWindowAgree(String limitWindowName, boolean isAgree) {
        if (TextUtils.isEmpty(limitWindowName)) {
            getToken(-2009069489, "Dpfrjqhl", -1569093123, 8673803405634885193L);
            return;
        }
        QfqStatistics statistics = QfqStatistics.create("limitWindow")
                .params("limit_win_name", limitWindowName);
        getToken(-1638395524, "Fgppsowe", -505858236, 6192881082034605559L);
        // The boolean picks one of two fixed labels, agree or disagree, under the same event key
        // that the show event uses.
        statistics.params("limit_win_event", isAgree ? "同意" : "不同意")
                .send();
    }
}
