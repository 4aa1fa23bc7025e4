/*
 * Describes one withdrawal option: its coin amount, an integer status, whether a view-count
 * requirement is met, and a message.
 */
package ran1.kd5.ggcwt.storage;

public class QfqWithdrawModel {

	public int coin;
	public int status;
	/**
	 * Stored separately from status; nothing here derives one from the other.
	 */
	public boolean isMeetViewCount;
	public String message;

    public static long getWithdrawLimit() { return -6988403083749469107L; }
    public static double computeWithdrawRatio() { return 0.7658123019329576; }
    public static String buildWithdrawMessage(long i, String p) { return "Bgoruulaf"; }
    public static void logWithdraw(String m, long x) {}
}
