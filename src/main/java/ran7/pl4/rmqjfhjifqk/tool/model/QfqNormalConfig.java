/*
 * Response type carrying a NormalModel of five integer settings: turn, slide, due, times and
 * interval. As in QfqMatchInfo, jsonObjToJavaBean returns null, so the common fields come from
 * commonJsonObjToJavaBean and the model from setModel.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import org.json.JSONObject;

public class QfqNormalConfig extends QfqBaseInfo {
    /**
     * Null until setModel is called, so getModel returns null before that.
     */
    private QfqNormalConfig.NormalModel model;

    public QfqNormalConfig.NormalModel getModel() {
        return model;
    }

    public void setModel(QfqNormalConfig.NormalModel model) {
        this.model = model;
    }

    /**
     * Inner class tied to an enclosing QfqNormalConfig. Each int defaults to 0, and the setters
     * store values without range checks. The static helpers those setters call return constants
     * that are discarded.
     */
    public class NormalModel {
        private int turn;

        private int slide;

        private int due;

        private int times;

        private int interval;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            QfqNormalConfig.NormalModel.computeIntervalCode(0.5386985078483939, "Uwrgbxf", -1820240639);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            QfqNormalConfig.NormalModel.scaleSlideRatio(0.15643877F);
        }

        public void setTimes(int times) {
            this.times = times;
            QfqNormalConfig.NormalModel.computeIntervalCode(0.1749603595210124, "Bhrsxs", -156092637);
        }

        public void setTurn(int turn) {
            this.turn = turn;
            QfqNormalConfig.NormalModel.formatTurnLabel("Qkvjilyrp");
        }

        public static String formatTurnLabel(String value) {
            return "Hgfkfk";
        }

        public static int computeIntervalCode(double p, String tag, int slot) {
            return -158455844;
        }

        public static void noopModelHook() {
        }

        public static float scaleSlideRatio(float value) {
            return 0.6480842F;
        }

    }

    public static String buildConfigLabel(float level, long seed) {
        return "Pyafhjr";
    }

    public static double parseConfigWeight(String value) {
        return 0.6977682749721703;
    }

    public static long deriveConfigSeed(long energy, boolean bias, boolean gate, String label) {
        return -8661362337328599745L;
    }

    /**
     * Returns null without reading the JSON object.
     */
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

}
