/*
 * Holds display options for a web page screen, with a few chainable setters. toString serializes
 * the status bar, toolbar and button flags to a JSON string. url, targetClass and extra are only
 * read through getters and are not part of the JSON.
 */
package app.web.config;

import org.json.JSONObject;

public class WebPageConfig {
    /**
     * 是否是穿透页面，非穿透页面时才输出 toolbar 配置
     */
    public boolean isPenetrable = true;
    /**
     * 状态栏颜色
     */
    public String statusbarColor;

    /**
     * topbar 标题
     */
    public String title;
    /**
     * topbar 背景颜色
     */
    public String toolbarBgColor;
    /**
     * 刷新按钮是否显示
     */
    public boolean hasRefresh = true;
    /**
     * 返回按钮是否显示
     */
    public boolean hasBack = true;
    /**
     * 关闭按钮是否显示
     */
    public boolean hasClose = false;
    /**
     * 是否要拦截返回按钮事件
     */
    public boolean hasInterceptBackBtn = false;
    /**
     * 是否要开启下拉刷新
     */
    public boolean hasPullToRefresh = true;

    /**
     * 页面地址
     */
    public String url;

    /**
     * 目标跳转页面类
     */
    public Class targetClass = null;

    /**
     * 额外的参数
     */
    public String extra;

    @Override
    public String toString() {
        // With defaults this yields a statusbar object holding isPenetrable true and a buttonInfo
        // object with the five flags. A null statusbarColor or title is left out, because
        // JSONObject.put removes the key for a null value.
        JSONObject config = new JSONObject();

        try {
            JSONObject statusbar = new JSONObject();
            statusbar.put("isPenetrable", isPenetrable);
            statusbar.put("statusbarColor", statusbarColor);

            // Toolbar settings are written only for a non-penetrable page. With the default
            // isPenetrable of true, the output has no toolbar key.
            if(!isPenetrable) {
                JSONObject toolbar = new JSONObject();
                toolbar.put("title", title);
                toolbar.put("toolbarBgColor", toolbarBgColor);
                config.put("toolbar", toolbar);
            }

            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasRefresh", hasRefresh);
            buttonInfo.put("hasBack", hasBack);
            buttonInfo.put("hasClose", hasClose);
            buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
            buttonInfo.put("hasPullToRefresh", hasPullToRefresh);

            // Both nested objects are attached to config only after they are filled. If a put
            // failed earlier, the swallowed exception would leave the result without them.
            config.put("statusbar", statusbar);
            config.put("buttonInfo", buttonInfo);

        }catch (Exception e){

        }
        return config.toString();
    }

    /**
     * Setters return this so calls can be chained, for example new
     * WebPageConfig().setTitle(t).setUrl(u).
     */
    public WebPageConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebPageConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        return this;
    }

    public WebPageConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebPageConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stays null unless the public field is assigned directly, since this class has no setter for
     * it.
     */
    public Class getTargetClass() {
        return targetClass;
    }
}
