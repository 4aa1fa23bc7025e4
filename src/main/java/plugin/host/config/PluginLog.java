package plugin.host.config;

/**
 * Switch for the plugin framework's log output; the application sets it from its SDK config.
 */
public class PluginLog {

    public static boolean enabled;
}
