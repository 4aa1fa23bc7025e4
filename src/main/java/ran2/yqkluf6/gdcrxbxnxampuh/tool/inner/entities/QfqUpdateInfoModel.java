/*
 * Serializable holder for one update offer. It has three strings (version, content and apk) and
 * two int flags (must and ignore), set and read through plain accessors with no checks.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities;

import java.io.Serializable;

public class QfqUpdateInfoModel implements Serializable {

    private String version;
    private String content;
    private String apk;
    /**
     * Kept as an int rather than a boolean because QfqAppUpdateInfo fills it with optInt, so a
     * missing key yields 0.
     */
    private int must;
    private int ignore;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
