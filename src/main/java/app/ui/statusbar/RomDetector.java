package app.ui.statusbar;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

/**
 * Tells the phone maker's system from system properties (read with SystemPropertyReader) and the
 * build's manufacturer, for choosing a notch implementation.
 */
public class RomDetector {

    public static RomDetector instance;

    public static RomDetector getInstance() {
        if (instance == null) {
            synchronized (RomDetector.class) {
                if (instance == null) {
                    instance = new RomDetector();
                }
            }
        }
        return instance;
    }

    public boolean isHuawei() {
        return hasProperty("ro.build.version.emui") || isManufacturer("HUAWEI") || isManufacturer("HONOR");
    }

    public boolean isMiui() {
        return hasProperty("ro.miui.ui.version.name") || isManufacturer("Xiaomi");
    }

    public boolean isVivo() {
        return hasProperty("ro.vivo.os.version") || isManufacturer("vivo");
    }

    public boolean isOppo() {
        return hasProperty("ro.build.version.opporom") || isManufacturer("OPPO");
    }

    /**
     * True when the framework declares the built-in display cutout as a non-empty resource.
     */
    public boolean isResourceNotch() {
        try {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            return resourceId > 0 && !TextUtils.isEmpty(resources.getString(resourceId));
        } catch (Exception e) {
            return false;
        }
    }

    private boolean hasProperty(String key) {
        return !TextUtils.isEmpty(SystemPropertyReader.getInstance().getProperty(key));
    }

    private boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
