/* Stand-in for RePlugin (com.qihoo360.replugin), the plugin host: a plain placeholder that loads no plugins, not the real library. */
package com.qihoo360.replugin;

/** Host settings handed to RePlugin.u348c.㒌; the app's config extends this. */
public class RePluginConfig {
    private RePluginCallbacks callbacks;
    private RePluginEventCallbacks eventCallbacks;

    public RePluginConfig setCallbacks(RePluginCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public RePluginConfig setEventCallbacks(RePluginEventCallbacks eventCallbacks) {
        this.eventCallbacks = eventCallbacks;
        return this;
    }
}
