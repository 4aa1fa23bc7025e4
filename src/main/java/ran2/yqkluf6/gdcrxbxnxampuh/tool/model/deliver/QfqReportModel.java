/*
 * Holds a serializable list of ad report entries, each with task, action, ad, error code and class
 * name strings, exposed through getters and setters.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QfqReportModel implements Serializable {
    public List<ReportInfo> adList;

    /**
     * Lazily creates an empty list, so callers never get null, even after setAdList(null); the
     * returned list is the stored one, so additions to it stay in the model.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            adList = new ArrayList<>();
        }
        return adList;
    }

    public void setAdList(List<ReportInfo> adList) {
        this.adList = adList;
    }

    /**
     * Plain bean; every field starts null and the setters store any value, null included.
     */
    public static class ReportInfo implements Serializable{
        private String taskId;
        private String actionId;
        private String adId;
        /**
         * 错误代码
         */
        private String code;
        /**
         * 类名称
         */
        private String className;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
