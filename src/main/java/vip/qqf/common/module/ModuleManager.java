package vip.qqf.common.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * Builds the home pager's modules. The tabs are described in the asset file qfq_modules.json:
 * <pre>
 * {"largeTabBar": false, "defaultTab": 0,
 *  "modules": [{"name": "home", "title": "首页", "normalImg": "...", ...}, ...]}
 * </pre>
 * Each entry of "modules" holds the fields of QfqModuleConfig. init creates one module per entry,
 * in file order, by asking the app's ModuleCreator for the entry's name; names the creator answers
 * with null are left out.
 */
public class ModuleManager {

    private static final String TAG = "ModuleManager";
    public static final String CONFIG_FILE = "qfq_modules.json";

    private static final ModuleManager instance = new ModuleManager();

    private ModuleCreator moduleCreator;
    private final List<IQfqModule> modules = new ArrayList<>();
    private boolean largeTabBar;
    private int defaultTabIndex;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public void setModuleCreator(ModuleCreator moduleCreator) {
        this.moduleCreator = moduleCreator;
    }

    /**
     * Reads the tab file and creates the modules again, so every call gives fresh modules (one
     * set per main activity). A missing or unreadable file gives no modules.
     */
    public synchronized void init(Context context) {
        modules.clear();
        largeTabBar = false;
        defaultTabIndex = 0;
        ModuleFile file = QfqStringUtil.fromJson(readConfigFile(context), ModuleFile.class);
        if (file == null || file.modules == null) {
            return;
        }
        largeTabBar = file.largeTabBar;
        for (QfqModuleConfig config : file.modules) {
            if (config == null || TextUtils.isEmpty(config.getName()) || moduleCreator == null) {
                continue;
            }
            IQfqModule module = moduleCreator.createModule(config.getName());
            if (module != null) {
                module.setConfig(config);
                modules.add(module);
            }
        }
        // Kept inside the list, so the tab bar can select it.
        defaultTabIndex = modules.isEmpty() ? 0 : Math.max(0, Math.min(file.defaultTab, modules.size() - 1));
    }

    private static String readConfigFile(Context context) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "no module config " + CONFIG_FILE + ": " + e);
            return null;
        }
    }

    /**
     * The modules made by the last init, in tab order; empty before init.
     */
    public synchronized List<IQfqModule> getModules() {
        return new ArrayList<>(modules);
    }

    public boolean isLargeTabBar() {
        return largeTabBar;
    }

    public int getDefaultTabIndex() {
        return defaultTabIndex;
    }

    /**
     * Makes the module for a tab name, or null when the app has no module of that name.
     */
    public interface ModuleCreator {
        IQfqModule createModule(String name);
    }

    /**
     * Layout of qfq_modules.json.
     */
    private static class ModuleFile {
        boolean largeTabBar;
        int defaultTab;
        List<QfqModuleConfig> modules;
    }
}
