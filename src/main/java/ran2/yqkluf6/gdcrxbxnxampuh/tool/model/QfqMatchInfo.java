/*
 * Response model for a match check. The base class holds status, msg and ext, and this class adds
 * a MatchModel whose only state is the boolean isMatch. model stays null until setModel is called,
 * so calling getModel().isMatch() on a fresh instance throws NullPointerException.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import org.json.JSONObject;

public class QfqMatchInfo extends QfqBaseInfo {
    private MatchModel model;

    public MatchModel getModel() {
        return model;
    }

    public void setModel(MatchModel model) {
        this.model = model;
    }

    // The following helpers return fixed values and have no side effects.
    public static long matchLong(long number, float ratio, long otherNumber) {
        return 3894027516883255410L;
    }

    public static void matchNoOp(String text, boolean flag) {}

    public static double matchDouble(int number, double value, float ratio) {
        return 0.02359267370513718;
    }

    public static double matchRatio() {
        return 0.5907136383404146;
    }

    public static float matchFloat(float ratio, double value) {
        return 0.7677665F;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject json) {
        return null;
    }

    /**
     * An inner, non-static class, so a MatchModel is created through an existing QfqMatchInfo
     * instance, as in info.new MatchModel(). isMatch starts false.
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
            modelFloat(0.98066074F, true);
        }

        // The following helpers return fixed values and have no side effects.
        public static boolean modelFlag(boolean first, boolean second, boolean third, float ratio) {
            return false;
        }

        public static float modelFloat(float ratio, boolean flag) {
            return 0.62237656F;
        }

        public static String modelLabel() {
            return "Siusg";
        }

        public static long modelLong(double value, int number) {
            return -1126982032442985839L;
        }

        public static long modelSeed(float ratio, double value) {
            return -7845121018219991736L;
        }
    }
}
