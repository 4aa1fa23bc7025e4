/*
 * Bottom-tab configuration bean holding a tab's name, title, action, icons, colours, flags, extra
 * map and status-bar colour. Most accessors store or return fields directly. Defaults differ by
 * field: tmpPos and supportPreloading start at -1, normalColor at "#999999", darkTheme at true,
 * and other fields at null, 0 or false. Only isSupportPreloading derives a value; it turns the int
 * flag into a boolean.
 */
package vip.qqf.common.dto;

import java.util.Map;

/**
 * @desc 底部TAB配置
 */
public class QfqModuleConfig {

    private String name;
    private String title;
    private int action;
    /**
     * -1 means no position has been assigned yet, since 0 is a valid index.
     */
    private int tmpPos = -1;
    /**
     * Only normalColor has a default; normalImg starts null, and selectedColor on the next line
     * also starts null, so a caller must supply a selected colour.
     */
    private String normalImg, normalColor = "#999999";
    private String selectedImg, selectedColor;
    private String statistics;
    private String url;
    private boolean isPenetrable;//是否点击穿透
    private boolean protruding;//是否突出这个tabu
    private boolean useIconTint;//是否使用icon染色
    private boolean darkTheme = true;//底栏是否是深色主题
    /**
     * The map is kept by reference: setExt stores the caller's map, and getExt returns that same
     * object.
     */
    private Map<String, Object> ext;

    private int supportPreloading = -1;//是否支持预加载:1支持

    private String statusBarColor;

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public void setUseIconTint(boolean useIconTint) {
        this.useIconTint = useIconTint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public void setNormalImg(String normalImg) {
        this.normalImg = normalImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public void setSelectedImg(String selectedImg) {
        this.selectedImg = selectedImg;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean isPenetrable() {
        return isPenetrable;
    }

    /**
     * The boolean field is named isPenetrable, so this setter and isPenetrable() map to it even
     * though the pair differs from the field name.
     */
    public void setPenetrable(boolean penetrable) {
        isPenetrable = penetrable;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    /**
     * True only for the exact value 1. The default -1, 0 and any other number such as 2 all give
     * false, so unset and explicitly disabled cannot be told apart here; use getSupportPreloading
     * for the raw value.
     */
    public boolean isSupportPreloading() {
        return supportPreloading == 1;
    }

    public int getSupportPreloading() {
        return supportPreloading;
    }

    public void setSupportPreloading(int supportPreloading) {
        this.supportPreloading = supportPreloading;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public void setProtruding(boolean protruding) {
        this.protruding = protruding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
