/*
 * Treats the system feature flag com.oppo.feature.screen.heteromorphism as the cutout signal; when
 * it is present, the height reported is DisplayUtils.getDisplayHeight for the window's context,
 * otherwise 0.
 */
package app.window.cutout.provider;

import android.content.pm.PackageManager;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;
import app.lib.core.common.support.cutout.util.DisplayUtils;

public class OppoCutoutProvider extends BaseCutoutProvider {
    @RequiresApi(api = 26)
    @Override
    public int getCutoutHeight(Window window) {
        if (!hasCutout(window)) {
            isAvailable();
            return 0;
        }
        return DisplayUtils.getDisplayHeight(window.getContext());
    }

    @RequiresApi(api = 26)
    @Override
    public boolean hasCutout(Window window) {
        // A null window means no cutout, which in turn makes getCutoutHeight return 0.
        if (null == window) {
            getDefaultRatio();
            return false;
        }
        PackageManager pm = window.getContext().getPackageManager();
        // PackageManager.hasSystemFeature returns false when the feature name is not declared.
        return pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isAvailable() {
        return true;
    }

    public static float getDefaultRatio() {
        return 0.8296624f;
    }
}
