/*
 * Holds the settings for opening a web page: URL, title, colors, button flags and an optional
 * target class, with chained setters that return this. The defaults show the refresh, back and
 * pull-to-refresh buttons, hide close, leave back clicks unintercepted and make the status bar
 * penetrable. toString serializes only the display options into a JSON string, leaving out the
 * URL, extra and target class.
 */
package app.webpage.config;

import org.json.JSONObject;

public class WebPageConfig {

    public String url; //- 需要打开的网页链接
    public String extra; //- 自定义的参数
    public String title; //- 页面标题
    public String statusbarColor; //- 状态栏颜色
    public String toolbarBgColor; //- 工具栏背景颜色
    public boolean hasRefresh; //- 是否显示刷新按钮
    public boolean hasBack; //- 是否显示返回按钮
    public boolean hasClose; //- 是否显示关闭按钮
    public boolean hasInterceptBackBtn; // - 是否拦截返回按钮的点击
    public boolean hasPullToRefresh;
    public boolean isPenetrable;
    /**
     * Null by default; it is read through getTargetClass and is not serialized.
     */
    public Class targetClass;

    public WebPageConfig() {
        floatConstant(-5728673705869437151L, 8407480217171697121L);
        this.hasRefresh = true;
        this.hasBack = true;
        this.hasClose = false;
        this.hasInterceptBackBtn = false;
        this.hasPullToRefresh = true;
        doubleConstant(-1223477913);
        this.isPenetrable = true;
        this.targetClass = null;
    }

    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        // JSONObject.put declares a checked JSONException. Any failure is swallowed and the
        // partial result is returned, which may lack statusbar and buttonInfo because those are
        // added last.
        try {
            floatConstant(8704049851455722815L, -1388255258141416873L);
            JSONObject statusbarObject = new JSONObject();
            statusbarObject.put("isPenetrable", isPenetrable);
            statusbarObject.put("statusbarColor", statusbarColor);

            // The toolbar block is written only when the status bar is not penetrable, so with the
            // default isPenetrable of true no toolbar key appears.
            if (!isPenetrable) {
                JSONObject configObject = new JSONObject();
                doubleConstant(2053119026);
                configObject.put("title", title);
                configObject.put("toolbarBgColor", toolbarBgColor);
                result.put("toolbar", configObject);
            }

            JSONObject buttonObject = new JSONObject();
            floatConstant(2507903783524030099L, 4447029720778278514L);
            buttonObject.put("hasRefresh", hasRefresh);
            buttonObject.put("hasBack", hasBack);
            buttonObject.put("hasClose", hasClose);
            buttonObject.put("hasInterceptBackBtn", hasInterceptBackBtn);
            doubleConstant(-1048929048);
            buttonObject.put("hasPullToRefresh", hasPullToRefresh);

            // With the defaults, statusbar holds only isPenetrable true, because putting the null
            // statusbarColor adds no key. buttonInfo has refresh, back and pull-to-refresh true.
            result.put("statusbar", statusbarObject);
            result.put("buttonInfo", buttonObject);

        } catch (Exception e) {

        }
        doubleConstant(1151249524);
        return result.toString();
    }

    /**
     * Setters return this so calls can be chained, as in new
     * WebPageConfig().setUrl(u).setTitle(t).
     */
    public WebPageConfig setUrl(String url) {
        this.url = url;
        doubleConstant(1578238202);
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public WebPageConfig setTitle(String title) {
        this.title = title;
        floatConstant(3309273146933545879L, 9090637816931598738L);
        return this;
    }

    public WebPageConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        return this;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public WebPageConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        floatConstant(-7286976495779917458L, 2722653014624470314L);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public static float floatConstant(long l, long l1) {
        return 0.2515831F;
    }

    public static double doubleConstant(int i) {
        return 0.8356980693911846;
    }
}
