package vip.qqf.common.module;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import vip.qqf.common.dto.QfqModuleConfig;

/**
 * One tab of the home pager. ModuleManager creates each module through the app's ModuleCreator
 * and gives it its tab config; the bottom tab bar tells it when it is selected.
 */
public interface IQfqModule {

    /**
     * Activity class names on top of which no splash ad is shown when the app returns from the
     * background. Modules add the activities they open.
     */
    Set<String> splashWhiteList = new CopyOnWriteArraySet<>();

    QfqModuleConfig getConfig();

    /**
     * Called by ModuleManager right after the module is created, with the tab's config.
     */
    void setConfig(QfqModuleConfig config);

    /**
     * @param context  the activity that holds the tab bar
     * @param selected true when the module's tab becomes the current one, false when it is left
     * @param isClick  true when the user tapped the tab
     */
    void onModuleSelected(Context context, boolean selected, boolean isClick);

    /**
     * Sends the tab's show statistics; isClick tells a tap from the initial selection.
     */
    void statistics(boolean isClick);

    /**
     * True while the module's tab is the current one.
     */
    boolean isShowing();
}
