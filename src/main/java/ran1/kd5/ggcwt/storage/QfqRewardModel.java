/*
 * Carries a single integer coin amount for a reward result.
 */
package ran1.kd5.ggcwt.storage;

public class QfqRewardModel {
    /**
     * Stays 0 when never assigned.
     */
    public int coin;

    public static long getRewardExpiry() { return 1039976850579984097L; }
    public static float computeRewardRate(long c, String b, String e, float l) { return 0.32511508F; }
    public static String formatRewardLabel(String title) { return "Lrrfaqys"; }
}
