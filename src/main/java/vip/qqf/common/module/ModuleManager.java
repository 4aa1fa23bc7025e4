package vip.qqf.common.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * Builds the home pager's modules from the tab list that the server's config template holds
 * (model.template.channelNavigationList for the app's channel, else template.bottomNavigationList).
 * Each entry of the list holds the fields of QfqModuleConfig. init creates one module per entry,
 * in list order, by asking the app's ModuleCreator for the entry's name; names the creator
 * answers with null are left out.
 */
public class ModuleManager {

    private static final String TAG = "ModuleManager";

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
     * Reads the tab list from the SDK config and creates the modules again, so every call gives
     * fresh modules (one set per main activity). Without a config there are no modules.
     */
    public synchronized void init(Context context) {
        modules.clear();
        largeTabBar = false;
        defaultTabIndex = 0;
        JSONObject navigation = findNavigation();
        JSONArray list = navigation == null ? null : navigation.optJSONArray("list");
        if (list == null || moduleCreator == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            QfqModuleConfig config = item == null ? null : QfqStringUtil.fromJson(item.toString(), QfqModuleConfig.class);
            if (config == null || TextUtils.isEmpty(config.getName())) {
                continue;
            }
            IQfqModule module = moduleCreator.createModule(config.getName());
            if (module != null) {
                module.setConfig(config);
                modules.add(module);
                // A protruding tab needs the taller bar.
                largeTabBar |= config.isProtruding();
            }
        }
        // Kept inside the list, so the tab bar can select it.
        int defaultTab = navigation.optInt("defaultIndex");
        defaultTabIndex = modules.isEmpty() ? 0 : Math.max(0, Math.min(defaultTab, modules.size() - 1));
    }

    /**
     * The navigation whose channel list holds the app's channel, else the default one; null
     * before the SDK config has loaded.
     */
    private static JSONObject findNavigation() {
        QfqSdkInfo info = QfqBaseInitializer.getSdkInfo();
        String configJson = info == null || info.getQfqDataLoader() == null ? null : info.getQfqDataLoader().getConfig();
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        try {
            // The config is the server's whole answer: {"status":0,"model":{..., "template":{...}}}.
            JSONObject model = new JSONObject(configJson).optJSONObject("model");
            JSONObject template = model == null ? null : model.optJSONObject("template");
            if (template == null) {
                return null;
            }
            JSONArray channelLists = template.optJSONArray("channelNavigationList");
            for (int i = 0; channelLists != null && i < channelLists.length(); i++) {
                JSONObject navigation = channelLists.optJSONObject(i);
                JSONArray channels = navigation == null ? null : navigation.optJSONArray("channel");
                for (int j = 0; channels != null && j < channels.length(); j++) {
                    if (channels.optString(j).equals(info.getAppChannel())) {
                        return navigation;
                    }
                }
            }
            return template.optJSONObject("bottomNavigationList");
        } catch (JSONException e) {
            Log.w(TAG, "bad config: " + e);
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
}
