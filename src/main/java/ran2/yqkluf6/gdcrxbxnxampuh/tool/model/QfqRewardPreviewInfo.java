/*
 * Describes one reward preview entry, a coin amount paired with a string id, and is the element
 * type of the list in QfqRewardPreview's model. It implements Serializable, so default Java
 * serialization writes both fields whenever an entry is passed in serialized form.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;

public class QfqRewardPreviewInfo implements Serializable {

    /**
     * coin defaults to 0 and id to null until their setters are called, and neither setter checks
     * its value.
     */
    private int coin;
    private String id;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        computeCoinBonus(-884467860, 0.13521211259522303, 0.7972475962734357);
    }

    public void setId(String id) {
        this.id = id;
        getIdPrefix(991613802544512660L, 7471267240824593986L, 0.72746414F);
    }

    public static int computeCoinBonus(int base, double multiplier, double threshold){
        return 741086721;
    }

    public static String getIdPrefix(long first, long second, float scale){
        return "Hwisu";
    }

    public static void logIdChange(String id){
    }

    public static void logRewardEvent(String type, String id, int code, boolean flag){
    }

    public static long getRewardSeed(){
        return 6751483700759691376L;
    }
}
