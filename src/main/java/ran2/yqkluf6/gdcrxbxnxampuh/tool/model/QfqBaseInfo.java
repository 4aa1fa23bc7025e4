/*
 * Base for response models read from org.json objects. It keeps a status code, a message and an
 * ext block of server values: system time, ts, token, ltype, coin and bonusCash. Subclasses
 * implement jsonObjToJavaBean for their own payload and can call commonJsonObjToJavaBean to fill
 * the shared fields from the same JSON object. ResExt is an inner, non-static class, so each
 * instance is tied to the QfqBaseInfo that created it.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class QfqBaseInfo implements Serializable {

    private int status;
    private String msg;
    private ResExt ext;

    /**
     * A missing status gives 0 and a missing msg gives an empty string. A missing ext object is
     * read as an empty one, so its fields take the org.json defaults.
     */
    public void commonJsonObjToJavaBean(JSONObject json) {
        // optInt gives 0 both for a missing key and for a value that cannot be read as an int; for
        // example, "status":"ok" yields 0.
        this.status = json.optInt("status");
        baseNoOp(true, "Gifijuo", 1980232886);
        this.msg = json.optString("msg");
        ResExt resExt = new ResExt();
        JSONObject extJsonObj = json.optJSONObject("ext");
        // Swapping a missing or non-object ext for an empty JSONObject lets the reads below run
        // without null checks and still leaves a non-null ResExt in this.ext.
        if (extJsonObj == null) {
            extJsonObj = new JSONObject();
        }
        baseFloat(0.615517F);
        resExt.systime = extJsonObj.optString("systime");
        resExt.ts = extJsonObj.optString("ts");
        resExt.token = extJsonObj.optString("token");
        resExt.ltype = extJsonObj.optInt("ltype");
        resExt.coin = extJsonObj.optInt("coin");
        baseNoOp(false, "Efauagrjq", -1211392201);
        // org.json's optDouble yields NaN rather than 0 when bonusCash is missing, so comparisons
        // on the stored value need to allow for NaN.
        resExt.bonusCash = extJsonObj.optDouble("bonusCash");
        this.ext = resExt;
    }

    public ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        baseNoOp(false, "Baosuotn", 1245035755);
    }

    public void setStatus(int status) {
        this.status = status;
        baseFloat(0.90812415F);
    }

    // The following helpers return fixed values and have no side effects.
    public static void baseNoOp(boolean flag, String text, int number) {}

    public static float baseFloat(float value) {
        return 0.012624204F;
    }

    /**
     * The declared return type is QfqBaseInfo, so using members of a subclass on the result needs
     * a cast.
     */
    public abstract QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject);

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
            extInt("Etwihmv", 1434770972);
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            extInt("Nbdlfhmk", 1858964748);
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }

        public void setToken(String token) {
            this.token = token;
            extInt("Tlxcnly", -1444356422);
        }

        public void setTs(String ts) {
            this.ts = ts;
            extInt("Fnkynmqdh", -384762354);
        }

        // The following helpers return fixed values and have no side effects.
        public static void extNoOp(float first, float second, float third) {}

        public static int extInt(String text, int number) {
            return -393095670;
        }
    }
}
