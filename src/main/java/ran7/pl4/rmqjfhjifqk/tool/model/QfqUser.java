/*
 * Represents a user as a QfqBaseInfo subtype whose data sits in a nested QfqUserInfoModel holding
 * an id, a registration time as text and a new-member flag. Callers read it through getModel. The
 * model's setters only store values, and their helper calls return constants that are ignored.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqUser extends QfqBaseInfo {
    private QfqUserInfoModel model;

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    /**
     * This is an inner class, not a static one, so an instance can only be created through an
     * enclosing QfqUser. Its time is kept as a String, unlike registTime in QfqUserInfo, which is
     * a Date.
     */
    public class QfqUserInfoModel implements Serializable {
        private String id;//用户id
        private String time;//注册时间
        private boolean isNewMember;//是否是新用户

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            idLabel(-7627377125387598464L, -4105920091353243904L, "Ddyvqwdlf");
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
            memberLabel(-2618924512426762607L, 0.22738552F);
        }

        public static void applyFlag(float f, boolean z) {}

        public static String idLabel(long l, long l1, String s) {
            return "Gshdnuthg";
        }

        public static String memberLabel(long l, float f) {
            return "Kdtwfyw";
        }
    }


    public QfqUserInfoModel getModel() {
        return model;
    }

    public static String formatScore(float f) {
        return "Qpxxitxp";
    }

    public static String formatStamp(double d, long l) {
        return "Aodsymu";
    }

    public static int userCode() {
        return 540516100;
    }

    public static boolean confirmFlag(boolean z) {
        return true;
    }
}
