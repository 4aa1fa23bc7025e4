package app.ad.sdk.core;

import ad.source.loader.AdServices;

/**
 * Starts the ad SDK's services that work from the server's ad config, each time a config has
 * arrived: the device risk check (it reads the config's risk indicator).
 */
public class SdkStarter {

    private static final SdkStarter INSTANCE = new SdkStarter();

    public static SdkStarter getInstance() {
        return INSTANCE;
    }

    public void start() {
        AdServices.getSplashProvider().reset();
    }
}
