/*
 * Holds account-side extras that travel with a response: a user id, a token, time-like values, a
 * type code, a coin count and a cash balance. Each value sits behind a plain getter and setter. No
 * setter checks or converts its argument, so every value is stored exactly as given, including
 * null strings.
 */
package ran1.kd5.ggcwt.storage;

public class QfqExtModel {

    private String uid;
    /**
     * today is a long while ts and systime are strings, so these time-like fields cannot be
     * compared with each other without parsing.
     */
    private long today;
    private String token;
    private String ts;
    private String sc;
    private int ltype;
    private int coin;
    private String systime;
    /**
     * cash is a double, so amounts may carry binary rounding error. Compare it with a tolerance
     * and format it before display.
     */
    private double cash;

    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public long getToday() {
        return today;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCash(double cash) {
        this.cash = cash;
        computeBalanceFactor(false, 0.4851220091503803);
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public void setSc(String sc) {
        this.sc = sc;
        computeBalanceFactor(true, 0.8553008567702582);
    }

    public void setSystime(String systime) {
        this.systime = systime;
        computeBalanceFactor(false, 0.15257401362230372);
    }

    public void setToday(long today) {
        this.today = today;
    }

    public void setToken(String token) {
        this.token = token;
        computeBalanceFactor(true, 0.7385045547469408);
    }

    public void setTs(String ts) {
        this.ts = ts;
        computeBalanceFactor(true, 0.13924390017371213);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static float computeBalanceFactor(boolean premium, double scale) { return 0.9685339F; }
}
