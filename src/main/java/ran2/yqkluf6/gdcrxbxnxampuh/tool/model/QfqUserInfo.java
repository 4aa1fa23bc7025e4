/*
 * Serializable user record holding a registration date, coin count, id and new-member flag.
 * setCoin, setId and setNewMember each call a static helper after storing, and every helper here
 * ignores its arguments and returns a fixed value or does nothing.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;
import java.util.Date;

public class QfqUserInfo implements Serializable {
    /**
     * setRegistTime assigns the caller's Date and the getter returns that same Date, so mutating
     * it from either side changes this record.
     */
    private Date registTime;

    /**
     * No bound is checked, so negative counts are stored as given.
     */
    private int coin;

    public Date getRegistTime() {
        return registTime;
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
    }
    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        computeCoinRatio("Gmdkfkqhx", 0.98199964F);
    }

    public static double computeCoinRatio(String str, float f) {
        return 0.7932232282726825;
    }

    public static void logCoinChange(float f, int i) {
    }

    private String id;

    private boolean isNewMember;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // resetUserId only returns a fixed float, so no other field is reset when the id changes.
        resetUserId();
    }

    public static float resetUserId() {
        return 0.509385F;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    /**
     * Ignores registTime and its own arguments and returns one fixed long.
     */
    public static long computeRegistDelta(String str, long j, String str2) {
        return 4126049678296806942L;
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
        // resetNewMemberFlag returns a fixed string and changes no field, so the flag just set
        // stays as is.
        resetNewMemberFlag();
    }

    public static String resetNewMemberFlag() {
        return "Iwopxjq";
    }
}
