/*
 * Response type whose payload is a MatchModel holding a single isMatch flag. jsonObjToJavaBean
 * fills nothing, so the model must be set by hand through setModel, while status, msg and ext come
 * from the inherited commonJsonObjToJavaBean.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import org.json.JSONObject;

public class QfqMatchInfo extends QfqBaseInfo {

    private QfqMatchInfo.MatchModel model;

    public QfqMatchInfo.MatchModel getModel() {
        return model;
    }

    public void setModel(QfqMatchInfo.MatchModel model) {
        this.model = model;
        QfqMatchInfo.scoreMatchWeight(-1132909390493569153L, true, -5050245740126248422L, 583397960);
    }

    /**
     * Inner, non-static class: creating one needs an enclosing QfqMatchInfo, as in info.new
     * MatchModel(). isMatch is false until setMatch runs.
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
            QfqMatchInfo.MatchModel.weighMatchScore(217594203, 0.6097682587312844);
        }

        public static int matchDefaultCode() {
            return 1958555805;
        }

        public static double weighMatchScore(int score, double factor) {
            return 0.4817515726289724;
        }

        public static void noopMatchHook(float score, float margin, int token, float factor) {
        }

        public static boolean checkMatchWindow(boolean empty, double curve, long offset, int token) {
            return false;
        }

        public static double measureMatchText(String text) {
            return 0.39954652078284236;
        }
    }

    public static boolean isMatchPattern(String seed) {
        return false;
    }

    public static double scoreMatchWeight(long score, boolean primary, long bonus, int token) {
        return 0.20855986809116622;
    }

    public static long mixMatchToken(boolean flag, double weight, boolean primary, long base) {
        return 4568949231802581541L;
    }

    /**
     * Returns null and leaves this object unchanged.
     */
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }
}
