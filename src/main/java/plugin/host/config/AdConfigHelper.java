package plugin.host.config;

import com.qihoo360.replugin.RePluginConfig;

/**
 * The host's RePlugin settings, handed to RePlugin when the application attaches.
 */
public class AdConfigHelper extends RePluginConfig {

    private boolean enabled;

    /**
     * Whether the plugin framework runs for this host.
     */
    public AdConfigHelper setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
