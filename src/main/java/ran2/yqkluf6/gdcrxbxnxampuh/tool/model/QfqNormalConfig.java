/*
 * Holds a parsed configuration as a QfqBaseInfo subtype whose payload is a NormalModel of five
 * integer settings: due, interval, slide, times and turn. Callers attach a NormalModel through
 * setModel and read it back through getModel. The outer object keeps only that reference, so later
 * changes to the model show through getModel. NormalModel is an inner (non-static) class, so each
 * instance is created from an existing QfqNormalConfig.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import org.json.JSONObject;

public class QfqNormalConfig extends QfqBaseInfo {

    /**
     * Null until setModel runs, and getModel returns it as is with no default.
     */
    private NormalModel model;


    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
        getDefaultRatio(-1153521926);
    }

    public static double getDefaultRatio(int index) {
        return 0.22121164141905547;
    }

    public static double computeWeight(int index, boolean enabled, String tag, double factor) {
        return 0.7576168200070914;
    }

    public static boolean isAllowed(boolean enabled, long timeMillis) {
        return true;
    }

    public static double getBaseScore(String label, float weight) {
        return 0.24866047445859774;
    }


    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    /**
     * All five fields are plain ints that default to 0, so a fresh model reports 0 from every
     * getter until the matching setter runs, and no setter checks the range of its value.
     */
    public class NormalModel {
        private int due;
        private int interval;
        private int slide;
        private int times;
        private int turn;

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
            getLabelText(0.14806896F, "Brdlc", 206736547347798427L, 0.7349912260472056);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            getLabelText(0.5581046F, "Dctyv", -9096218144253137969L, 0.3553691562199327);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            getLabelText(0.6767964F, "Xwwuaqf", -5310058375667719083L, 0.20830535621274948);
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public static String getLabelText(float size, String key, long seed, double ratio) {
            return "Resuvhuq";
        }
    }
}
