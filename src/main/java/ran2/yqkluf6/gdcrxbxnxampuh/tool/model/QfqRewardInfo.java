/*
 * Wraps a reward result as a QfqBaseInfo subtype whose model holds a single coin count. setModel
 * attaches the model and getModel reads it back. QfqRewardInfoModel is an inner class, so each
 * model is tied to an enclosing QfqRewardInfo instance.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import org.json.JSONObject;

public class QfqRewardInfo extends QfqBaseInfo {

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
        getScoreScale();
    }

    public static float getScoreScale() {
        return 0.20670092F;
    }

    public static int getBonusLimit(boolean enabled, long tag) {
        return -2023841688;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public class QfqRewardInfoModel {

        /**
         * Defaults to 0 until setCoin runs, and is stored as an int with no range check, so
         * negative values are kept as given.
         */
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            applyCoinScale(0.74369097F);
        }

        public static void applyCoinScale(float scale) {
        }
    }
}
