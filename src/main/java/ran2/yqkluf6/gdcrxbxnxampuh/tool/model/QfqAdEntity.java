/*
 * Serializable holder for a status code, a QTime value, a message and a list of QfqAdInfo items,
 * each with type, title, content, url, banner and size. Setters store values directly; some then
 * call static helpers that return constants or do nothing, so getters return exactly what was set.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;
import java.util.List;

public class QfqAdEntity implements Serializable {

    private int status;
    private int QTime;
    private String message;
    /**
     * The caller's list is kept by reference; null is stored and returned as is.
     */
    private List<QfqAdInfo> model;

    public int getStatus() {
        return status;
    }

    public int getQTime() {
        return QTime;
    }

    public String getMessage() {
        return message;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        // describeSize returns a fixed string for any threshold and the result is ignored, so
        // setQTime changes only QTime.
        describeSize(0.60542965f);
    }

    public void setMessage(String message) {
        this.message = message;
        // trackUpdate has an empty body and reads neither argument.
        trackUpdate(0.8431013f, 316088213);
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        trackUpdate(0.3844545f, 1871626311);
    }

 
    /**
     * Empty body; neither i nor okDelta is used.
     */
    public static void applyOption(int i, boolean okDelta) {}

    
    public static String makeToken(double value, int count, long stamp) { return "Kigqyawew"; }

  
    public static String describeSize(float threshold) { return "Lopxbop"; }

  
    public static void trackUpdate(float f, int i) {}

    /**
     * Non-static inner class: each instance needs an enclosing QfqAdEntity, and Java serialization
     * writes that outer object along with the item.
     */
    public class QfqAdInfo implements Serializable{

        private int type;
        private String title;
        private String content;
        private String url;
        private String banner;
        private int height;
        private int width;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getBanner() {
            return banner;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
            // scaleWidth ignores level and returns a constant that is dropped; url is stored
            // without any validation.
            scaleWidth(-1220140064);
        }

        public void setBanner(String banner) {
            this.banner = banner;
            scaleWidth(-1349558458);
        }

        public void setHeight(int height) {
            this.height = height;
            // computeRank returns a fixed int for any input; height and width are never checked
            // against each other or against zero.
            computeRank(0.7961716423537628d, -1054701412);
        }

        public void setWidth(int width) {
            this.width = width;
            scaleWidth(1422062375);
        }

        public static int computeRank(double flag, int x) { return 995168254; }

        public static float scaleWidth(int level) { return 0.18222159f; }
    }
}
