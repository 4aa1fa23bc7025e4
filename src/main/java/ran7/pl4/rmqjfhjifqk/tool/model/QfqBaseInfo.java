/*
 * Abstract base for server responses that carry a numeric status, a message and an ext block of
 * session and reward values. commonJsonObjToJavaBean fills these shared fields from a JSONObject,
 * building a new ResExt from the nested "ext" object. Each subclass supplies jsonObjToJavaBean for
 * its own payload.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class QfqBaseInfo implements Serializable {

    private int status;

    private String msg;

    private QfqBaseInfo.ResExt ext;


    public QfqBaseInfo.ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setExt(QfqBaseInfo.ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        QfqBaseInfo.checkFieldChange(-875478079872850569L, 0.4061626934473287);
    }

    public void setStatus(int status) {
        this.status = status;
        QfqBaseInfo.checkFieldChange(-1679643866529380443L, 0.18328382119707565);
    }

    /**
     * Reads every key with org.json opt methods, so a missing key never throws. In that case
     * status becomes 0, msg and the ext strings become "", ltype and coin become 0, and bonusCash
     * becomes NaN. Any earlier ext is replaced, not merged. A null jsonObject throws
     * NullPointerException at the first read.
     */
    public void commonJsonObjToJavaBean(JSONObject jsonObject) {
        status = jsonObject.optInt("status");
        QfqBaseInfo.isStatusOk();
        msg = jsonObject.optString("msg");

        ResExt extObj = new ResExt();
        // A response without an "ext" object is read as an empty one, so its fields take the
        // org.json defaults described above.
        JSONObject extObject = jsonObject.optJSONObject("ext");
        if (extObject == null) {
            extObject = new JSONObject();
        }
        QfqBaseInfo.formatTimestamp(0.8978618988490521);
        extObj.setSystime(extObject.optString("systime"));
        extObj.setTs(extObject.optString("ts"));
        extObj.setToken(extObject.optString("token"));
        extObj.setLtype(extObject.optInt("ltype"));
        QfqBaseInfo.formatTimestamp(0.9460544996723129);
        extObj.setCoin(extObject.optInt("coin"));
        extObj.setBonusCash(extObject.optDouble("bonusCash"));

        this.ext = extObj;
        QfqBaseInfo.formatTimestamp(0.6103879487023485);
    }

    /**
     * Subclasses turn the payload into their own type; QfqMatchInfo and QfqNormalConfig return
     * null here.
     */
    public abstract QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject);

    public static boolean isStatusOk() {
        return true;
    }

    public static double computeRatio(int base, int rate, double bias) {
        return 0.7333771856066493;
    }

    public static long nextNonce(int a, boolean b) {
        return -7608135886319505779L;
    }

    public static String formatTimestamp(double ratio) {
        return "Cicbajfpu";
    }

    public static boolean checkFieldChange(long value, double ratio) {
        return true;
    }

    /**
     * Non-static inner class, so each ResExt is tied to an enclosing QfqBaseInfo. Code outside
     * this class needs an outer instance to create one, as in info.new ResExt(). Its setters only
     * store values; the helpers they call return constants that are discarded.
     */
    public class ResExt implements Serializable {
        private String systime;

        private String ts;

        private String token;

        private int ltype;

        private int coin;

        private double bonusCash;


        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            ResExt.computeTsWeight(4733613808800452524L);
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }

        public void setToken(String token) {
            this.token = token;
            ResExt.zeroTokenScore();
        }

        public void setTs(String ts) {
            this.ts = ts;
            ResExt.computeTsWeight(-6530219349076001269L);
        }

        public static float zeroTokenScore() {
            return 0.07167858F;
        }

        public static double computeTsWeight(long value) {
            return 0.017936277888873198;
        }

        public static String buildExtTag(int power, double factor, String tag) {
            return "Kggsve";
        }
    }

}
