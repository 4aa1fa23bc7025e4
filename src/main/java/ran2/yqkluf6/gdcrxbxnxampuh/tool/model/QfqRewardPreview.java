/*
 * Represents a reward preview as a QfqBaseInfo subtype whose model holds a list of
 * QfqRewardPreviewInfo entries. Callers attach a model with setModel, then read or replace its
 * entry list through getRewardList and setRewardList.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QfqRewardPreview extends QfqBaseInfo{

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
        getPreviewLabel("Neoslo", 0.13671071604810392, 0.20073265F, 0.05206447187976482);
    }

    public static String getPreviewLabel(String type, double score, float ratio, double bonus){
        return "Upoia";
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public class QfqRewardPreviewModel {

        /**
         * Starts as an empty ArrayList, so getRewardList returns a usable list before any setter
         * call. Calling setRewardList(null) replaces it with null.
         */
        private List<QfqRewardPreviewInfo> list = new ArrayList<>();

        /**
         * Returns the list object itself, so entries a caller adds or removes change this model
         * directly.
         */
        public List<QfqRewardPreviewInfo> getRewardList() {
            return list;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getRewardList.
         */
        public void setRewardList(List<QfqRewardPreviewInfo> list) {
            this.list = list;
            getPreviewTimestamp(1429075181, 0.484136925680862);
        }

        public static double getPreviewWeight(int factor, long offset, int base, double weight) {
            return 0.23559363146959578;
        }

        public static long getPreviewTimestamp(int index, double ratio) {
            return 6922220668447111479L;
        }

        public static boolean isPreviewReady() {
            return true;
        }

        public static String getPreviewMessage(boolean flag, boolean anotherFlag, long timestamp) {
            return "Trnlphem";
        }
    }
}
