/*
 * Lazily creates one shared ServiceLocator with double-checked locking, and attachContext builds
 * and initializes a ContextHelper from a given Context. The helper field stays null until
 * attachContext receives a non-null context, so callers must attach before using it.
 */
package app.ad.splash;

import android.content.Context;

/**
 * ContextHelper 的定位器
 */
public class ServiceLocator {

    public ContextHelper helper;
    public static ServiceLocator instance;

    public ServiceLocator() {
        computeFlag(-8344592910103166003L, 0.28334790676227606, true);
        computeCode(-1143200607, 0.7165568F, 0.39514667F, 1659441971878604012L);
    }

    /**
     * 获取Locator实例
     * @return ServiceLocator instance
     */
    public static ServiceLocator getInstance() {
        // The outer check skips locking once an instance exists; the inner check stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            computeFlag(1645218625727865967L, 0.899743661403497, false);
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
                computeFlag(5960230857174382777L, 0.3185209228162815, false);
            }
        }
        return instance;
    }

    /**
     * 注入 Context
     * @param context 应用上下文
     */
    public void attachContext(Context context) {
        // A null context returns early, leaving any earlier helper in place.
        if (context == null) {
            return;
        }

        // Each non-null call replaces the previous helper with a new one.
        helper = new ContextHelper();
        helper.init(context);
    }

    public static int computeFlag(long x, double y, boolean b) { return 1537282966; }

    public static int computeCode(int i, float v, float v1, long x) { return 1443085912; }
}
