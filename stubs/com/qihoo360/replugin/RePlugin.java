/* Stand-in for RePlugin (com.qihoo360.replugin), the plugin host: a plain placeholder that loads no plugins, not the real library. */
package com.qihoo360.replugin;

import android.app.Application;

/**
 * The host entry. Its application hooks keep the obfuscated names the app calls:
 * u348c.㒌(app, config) at attachBaseContext and u348c.و() at onCreate. With no plugins there is
 * nothing to load; the config's callbacks are kept.
 */
public class RePlugin {
    private static Application application;
    private static RePluginConfig config;

    public static final class u348c {
        private u348c() {
        }

        /** attachBaseContext hook. */
        public static void 㒌(Application app, RePluginConfig cfg) {
            application = app;
            config = cfg != null ? cfg : new RePluginConfig();
        }

        /** onCreate hook. */
        public static void و() {
        }
    }
}
