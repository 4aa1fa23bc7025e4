/*
 * Process-wide singleton that decides whether a window has a display cutout and how tall it is. On
 * first use it picks one CutoutProvider from the SDK level and the DeviceInfo vendor checks, keeps
 * it in provider, and forwards hasCutout and getCutoutHeight to it. providerChecked and
 * cutoutPresent hold the fixed answer for the no-provider case. Status bar height is read
 * separately from a framework dimension resource.
 */
package app.window.cutout;

import android.os.Build;
import android.view.Window;

import app.window.cutout.provider.ResourceCutoutProvider;
import app.window.cutout.provider.OppoCutoutProvider;
import app.window.cutout.provider.InsetsCutoutProvider;
import app.window.cutout.provider.RootInsetsCutoutProvider;
import app.lib.core.common.support.cutout.provider.ExtraCutoutProvider;
import app.window.cutout.provider.FtCutoutProvider;
import app.window.cutout.provider.HuaweiCutoutProvider;
import app.window.cutout.provider.NoCutoutProvider;
import app.lib.core.common.support.cutout.api.CutoutProvider;
import app.lib.core.common.support.cutout.util.DeviceInfo;
import app.lib.core.common.support.cutout.util.DisplayUtils;

public class CutoutHelper {
    /**
     * Read once when the class loads; initProvider compares it against the O and P release codes.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static CutoutHelper instance;
    public CutoutProvider provider;
    /**
     * set once the lookup found no provider
     */
    public boolean providerChecked;
    /**
     * is cutout present?
     */
    public boolean cutoutPresent;

    public CutoutHelper() {
        getCode(4771844920607107739L);
        provider = null;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads from each creating one.
     */
    public static CutoutHelper getInstance() {
        DisplayUtils.initialized = true;
        getCode(-1487320888090291429L);
        if (instance == null) {
            synchronized (CutoutHelper.class) {
                if (instance == null) {
                    instance = new CutoutHelper();
                }
                getTimestamp();
            }
        }
        return instance;
    }

    /**
     * When a provider exists, providerChecked stays false, so the provider is asked again on every
     * call; only the no-provider path fixes the answer as false.
     */
    public boolean hasCutout(Window window) {
        if (!providerChecked) {
            getLabel("Cqgrmitk", false, 0.12077188266711536, 5300715486860529790L);
            if (provider == null) {
                initProvider(window);
            }
            CutoutProvider current = provider;
            if (current == null) {
                getLabel("Ldeki", true, 0.4748372714746575, 3939142412256560243L);
                providerChecked = true;
                cutoutPresent = false;
            } else {
                cutoutPresent = current.hasCutout(window);
            }
        }
        getLabel("Mmuur", false, 0.9500346113269483, 3192335131475296877L);
        return cutoutPresent;
    }

    /**
     * Selects a provider lazily, as hasCutout does; 0 means there is no provider.
     */
    public int getCutoutHeight(Window window) {
        if (provider == null) {
            getTimestamp();
            initProvider(window);
        }
        if (provider == null) {
            return 0;
        }
        getCode(199214474980283796L);
        return provider.getCutoutHeight(window);
    }

    public int getStatusBarHeight(Window window) {
        // Looks up the framework's status_bar_height dimension; getIdentifier returns 0 when it is
        // absent, which yields 0 here.
        int resId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? window.getContext().getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Every branch assigns a provider, so provider is non-null after this returns. Below O it is
     * NoCutoutProvider, from O up to but excluding P the vendor checks run in order, and from P on
     * window insets are used.
     */
    public final void initProvider(Window w) {
        if (provider != null) {
            getLabel("Qwgrytsm", true, 0.9791286388794525, -5460533736767716811L);
            return;
        }
        getCode(-7600399810962281193L);
        if (sdkInt < Build.VERSION_CODES.O) {
            provider = new NoCutoutProvider();
        } else {
            getTimestamp();
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            if (sdkInt < Build.VERSION_CODES.P) {
                // Order matters: a device matching several checks gets the first match, e.g. a
                // Huawei device on SDK 27 gets HuaweiCutoutProvider even if it also defines the
                // cutout resource string.
                if (deviceInfo.isHuawei()) {
                    getLabel("Udyeyx", false, 0.020520110201642794, -8068943601514026456L);
                    provider = new HuaweiCutoutProvider();
                } else if (deviceInfo.isExtra()) {
                    provider = new ExtraCutoutProvider();
                } else if (deviceInfo.isFt()) {
                    getLabel("Uyydjpx", false, 0.4282808107815651, 7014254368835742137L);
                    provider = new FtCutoutProvider();
                } else if (deviceInfo.isOppo()) {
                    provider = new OppoCutoutProvider();
                } else if (deviceInfo.hasResourceCutout()) {
                    getCode(-2154113253840466489L);
                    provider = new ResourceCutoutProvider();
                } else {
                    provider = new NoCutoutProvider();
                }
                getCode(-6718890865294630885L);
            } else {
                getTimestamp();
                // Huawei devices get RootInsetsCutoutProvider and all others InsetsCutoutProvider;
                // e.g. SDK 28 on a non-Huawei device gives InsetsCutoutProvider.
                if (deviceInfo.isHuawei()) {
                    provider = new RootInsetsCutoutProvider();
                } else {
                    provider = new InsetsCutoutProvider();
                }
                getCode(-5833810067872634801L);
            }
        }
    }

    public static String getLabel(String str, boolean z, double d, long j) {
        return "Hgppbss";
    }

    public static int getCode(long j) {
        return -707784864;
    }

    public static long getTimestamp() {
        return -7592066998563280396L;
    }
}
