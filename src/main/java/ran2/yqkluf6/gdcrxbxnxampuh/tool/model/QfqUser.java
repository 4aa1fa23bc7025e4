/*
 * Extends QfqBaseInfo with a user record type and a holder for one instance of it.
 * jsonObjToJavaBean returns null for any input, and no method in this class assigns model, so
 * getModel returns null unless model is filled by other means. The static helpers below ignore
 * their arguments and either do nothing or return fixed values.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqUser extends QfqBaseInfo {
    /**
     * Returns null for every JSONObject, including null, so callers must handle a null result.
     */
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    /**
     * User id, registration time as text, and a new-member flag. This is an inner class, so each
     * instance is created through a QfqUser and serializes with it.
     */
    public class QfqUserInfoModel implements Serializable {

        private String id;         //用户id

        private String time;       //注册时间


        private boolean isNewMember;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            computeModelStamp("Hnswfereu", 1844751992, 1186272134275813659L);
        }

        /**
         * Returns one fixed float for any input; both setters that call it discard the result.
         */
        public static float computeModelStamp(String str, int i, long j) {
            return 0.831886F;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
            computeModelStamp("Tvwgkvhhk", -1863924022, -9054921895979299551L);
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }
    }

    /**
     * The explicit null matches the default; the field starts empty.
     */
    private QfqUserInfoModel model = null;

    public QfqUserInfoModel getModel() {
        return model;
    }

    public static void logUserEvent(boolean bl, float f, boolean bl2, long j) {
    }

    public static double computeUserScore(float f) {
        return 0.4695844282003868;
    }

    /**
     * Returns the same int whatever strings or numbers are passed.
     */
    public static int computeUserLevel(String str, String str2, int i, double d) {
        return 1378476075;
    }

    public static void logUserMeta(float f, int i, String str, double d) {
    }

    public static int computeUserRank(double d, float f, long j, boolean bl) {
        return 2045202210;
    }
}
