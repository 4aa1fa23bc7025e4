package app.ad.sdk.core;

import java.util.Set;

/**
 * What the app hands the ad SDK when it starts it: its ids and channel, the shell version, the
 * switches and the channels for which the server's user match check runs. Built with Builder.
 */
public class AdSdkConfig {

    private String appId;
    private String appName;
    private String channel;
    private String version;
    private String packageName;
    private String apiKey;
    private boolean logEnabled;
    private boolean debugMode;
    private Set<String> tags;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The app's api key.
     */
    public String getChannelKey() {
        return apiKey;
    }

    /**
     * The shell version the app reports (the "cv" of the statistics).
     */
    public String getClientVersion() {
        return version;
    }

    public String getConfigVersion() {
        return version;
    }

    /**
     * Debug mode: test hosts and the networks' debug output.
     */
    public boolean isDebug() {
        return debugMode;
    }

    /**
     * The self check runs with logging on.
     */
    public boolean isCheckEnabled() {
        return logEnabled;
    }

    /**
     * Channels whose users go through the server's match check; empty or null means none.
     */
    public Set<String> getAllowedChannels() {
        return tags;
    }

    public static class Builder {
        private final AdSdkConfig config = new AdSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setVersion(String version) {
            config.version = version;
            return this;
        }

        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            config.apiKey = apiKey;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setTags(Set<String> tags) {
            config.tags = tags;
            return this;
        }

        public AdSdkConfig build() {
            return config;
        }
    }
}
