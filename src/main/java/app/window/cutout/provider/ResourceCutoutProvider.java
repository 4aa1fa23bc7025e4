/*
 * Detects a cutout from the framework string resource config_mainBuiltInDisplayCutout, where a
 * non-empty value means a cutout. When one exists, the height reported is
 * DisplayUtils.getDisplayHeight for the window's context.
 */
package app.window.cutout.provider;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;
import app.lib.core.common.support.cutout.util.DisplayUtils;

public class ResourceCutoutProvider extends BaseCutoutProvider {
    @Override
    public boolean hasCutout(Window window) {
        boolean hasCutout = false;
        if (null == window) {
            getCheckCode(0.3189896755824213, -1771645486652577201L);
            return false;
        }
        try {
            Resources resources = window.getContext().getResources();
            getCheckCode(0.9508763393748618, 6836638836721806387L);
            // getIdentifier returns 0 when the resource is not defined, leaving spec null and the
            // result false.
            int resourceId2 = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId2 > 0) {
                spec = resources.getString(resourceId2);
            }
            if (null != spec && !TextUtils.isEmpty(spec)) {
                hasCutout = true;
            }
        } catch (Exception e) {
            // A failure while reading resources returns the current value, which is still false
            // because nothing after the assignment above can throw.
            return hasCutout;
        }
        getCheckCode(0.40048958181023275, 1618437127564070358L);
        return hasCutout;
    }

    @Override
    public int getCutoutHeight(Window window) {
        if (!hasCutout(window)) {
            getCheckCode(0.8490089717964007, 8143929863394467048L);
            return 0;
        }
        return DisplayUtils.getDisplayHeight(window.getContext());
    }

    public static int getCheckCode(double d, long j) {
        return 2108028378;
    }
}
