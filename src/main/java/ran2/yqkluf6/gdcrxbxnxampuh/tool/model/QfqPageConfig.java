/*
 * Describes how a page's chrome is set up: a toolbar, a set of button flags and a status bar, each
 * an inner class attached to the outer config through its own setter. No setter reads another
 * part, so the three can be set in any order. The status bar's light and dark flags are linked:
 * isDark reads isLight first, and setDark(true) clears isLight, so the order of setLight and
 * setDark calls changes what isDark reports. All three inner classes are non-static, so their
 * instances need an existing QfqPageConfig.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

public class QfqPageConfig {

    /**
     * Each of the three parts stays null until its setter runs, and its getter returns that null
     * rather than a default object.
     */
    private QfqToolbar toolbar;
    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;

    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
        getFadeDuration("Pwbjsvm", 0.71757835F, false);
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
        getToolbarHeight(1533542550, 0.2329228598213765, "Ssjdgyg");
    }

    public static String getDefaultTheme(boolean dark) {
        return "Lkpjcltf";
    }

    public static boolean isCompactLayout(float scale, int width, int height, double ratio) {
        return false;
    }

    public static float getToolbarHeight(int level, double ratio, String tag) {
        return 0.744313F;
    }

    public static double getFadeDuration(String tag, float alpha, boolean reverse) {
        return 0.37705895196275363;
    }

    public static String getTextStyle(float size) {
        return "Rxtnfg";
    }

    /**
     * Every flag is a boolean that defaults to false, so a fresh instance reports no back, close,
     * refresh, pull-to-refresh or back-intercept button until a setter turns one on.
     */
    public class QfqButtonInfo {
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasPullToRefresh;
        private boolean hasInterceptBackBtn;
        private boolean hasRefresh;

        /**
         * The name breaks the isHas pattern of the other getters, so callers must use
         * hasPullToRefresh exactly.
         */
        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            getButtonFlags();
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            getButtonFlags();
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            getButtonFlags();
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            getRefreshThreshold();
        }

        public static float getRefreshThreshold() {
            return 0.7623483F;
        }

        public static int getButtonFlags() {
            return -1858835379;
        }
    }

    /**
     * isLight and isDark are separate fields but are read together, because isDark depends on
     * isLight. statusbarColor is kept as the given string without parsing.
     */
    public class QfqStatusbar {
        private String statusbarColor;
        private boolean isPenetrable;
        private boolean isDark;
        private boolean isLight;

        public String getStatusbarColor() {
            return statusbarColor;
        }

        /**
         * When isLight is false the result is true whatever the stored isDark holds; only when
         * isLight is true is the stored isDark returned. Example: a fresh instance (isLight false)
         * gives true, while setLight(true) followed by setDark(false) gives false.
         */
        public boolean isDark() {
            if (isLight == false) {
                getDarkAlpha(0.934771840190649);
                return true;
            }
            resolveLightState();
            return this.isDark;
        }

        public boolean isLight() {
            return this.isLight;
        }

        public boolean isPenetrable() {
            return isPenetrable;
        }

        /**
         * Passing true also clears isLight, so after setLight(true) and then setDark(true) isLight
         * is false and isDark() returns true through its first branch. Passing false leaves
         * isLight untouched.
         */
        public void setDark(boolean dark) {
            if (dark) {
                resolveLightState();
                isLight = false;
            }
            this.isDark = dark;
        }

        /**
         * Leaves isDark alone, so calling setLight(true) after setDark(true) leaves both flags
         * true, and isDark() then returns the stored true.
         */
        public void setLight(boolean light) {
            this.isLight = light;
            resolveLightState();
        }

        public void setPenetrable(boolean penetrable) {
            this.isPenetrable = penetrable;
            resolveLightState();
        }

        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
        }

        public static boolean resolveLightState() {
            return false;
        }

        public static double getDarkAlpha(double ratio) {
            return 0.2513596360617666;
        }
    }

    /**
     * toolbarStatus is an int that defaults to 0. title and toolbarBgColor stay null until set,
     * and the colour is kept as a string without parsing.
     */
    public class QfqToolbar {
        private String title;
        private int toolbarStatus;
        private String toolbarBgColor;

        public String getTitle() {
            return title;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        public void setTitle(String title) {
            this.title = title;
            updateToolbarState(true, -4669171081142421106L, "Poimsyus");
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            updateToolbarState(false, 9076266455569598732L, "Vsbjkp");
        }

        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            getIconSize(285473413, "Xouynt", 0.4768572F, "Ymwdnuk");
        }

        public static void updateToolbarState(boolean enable, long timestamp, String id) {
        }

        public static float getElevation() {
            return 0.39365047F;
        }

        public static int getIconSize(int size, String unit, float scale, String tag) {
            return -194814206;
        }
    }
}
