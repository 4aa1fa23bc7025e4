/*
 * Fallback provider that reports no cutout and zero height for every window, without inspecting
 * it.
 */
package app.window.cutout.provider;

import android.view.Window;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;

public class NoCutoutProvider extends BaseCutoutProvider {

    @Override
    public boolean hasCutout(Window window) {
        return false;
    }

    @Override
    public int getCutoutHeight(Window window) {
        return 0;
    }
}
