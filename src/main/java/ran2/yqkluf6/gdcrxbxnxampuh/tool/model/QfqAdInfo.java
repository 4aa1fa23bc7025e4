/*
 * Holds one ad's identity and display data: an id, a channel and a render type set together by the
 * constructor, plus a module name, a module and a description filled in later through setters. The
 * getters return fields exactly as stored, so adModuleName, adModule and desc stay null until
 * their setters run. Because the class is Serializable, all of these fields are written when an
 * instance is serialized.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;

public class QfqAdInfo implements Serializable {

    private String adModuleName;
    private String adModule;
    private String adId;
    private String channel;
    private String desc;
    private int renderType;

    /**
     * Only these three values are set at construction. None is checked, so a null adId or channel
     * is kept as null and any int is accepted as renderType.
     */
    public QfqAdInfo(String adId, String channel, int renderType) {
        adInfoLabel("Xtcxyv", true, false, "Usjtxsc");
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        adInfoNoOp(0.1541293395339911, "Awersq", -4821815793759118405L, "Deybe");
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        adInfoTag(0.49735088423677176);
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        adInfoFloat();
    }

    public void setChannel(String channel) {
        this.channel = channel;
        adInfoTag(0.6732415162676811);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        adInfoLabel("Qwniimpp", true, false, "Achbq");
    }

    // The following helpers return fixed values and have no side effects.
    public static float adInfoFloat() {
        return 0.57077533F;
    }

    public static String adInfoLabel(String text, boolean flag, boolean otherFlag, String otherText) {
        return "Eeogpv";
    }

    public static String adInfoTag(double value) {
        return "Xfobtkyg";
    }

    public static void adInfoNoOp(double value, String text, long number, String otherText) {}
}
