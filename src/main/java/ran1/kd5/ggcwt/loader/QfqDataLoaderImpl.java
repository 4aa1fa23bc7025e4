/*
 * Answers QfqDataLoader queries straight from AdManager static calls, returning the config string,
 * the install-timeout flag and the ad-availability flag unchanged.
 */
package ran1.kd5.ggcwt.loader;

import app.ads2.AdManager;

import vip.qqf.common.loader.QfqDataLoader;

public class QfqDataLoaderImpl implements QfqDataLoader {

    @Override
    public String getConfig() {
        return AdManager.getAdInfo();
    }

    @Override
    public boolean isInstallExpired() {
        return AdManager.isInstallActiveTimeout();
    }

    @Override
    public boolean isManualAdOpen() {
        return AdManager.isAdAvailable();
    }
}
