/*
 * Groups a list of withdrawal options with two integer settings, wechat and todayVideoTime.
 */
package ran1.kd5.ggcwt.storage;

import java.util.List;

public class QfqWithdrawListModel {
	public int wechat;

	public int todayVideoTime;

	/**
	 * Null until assigned. Each entry is a QfqWithdrawModel.
	 */
	public List<QfqWithdrawModel> list;

    public static boolean isWithdrawValid(String m, long r, int j, String h) { return false; }
    public static boolean isListEmpty() { return true; }
}
