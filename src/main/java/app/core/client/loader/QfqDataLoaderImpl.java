/*
 * Implements QfqDataLoader by forwarding the config string, the install-expiry flag and the
 * manual-ad flag directly to AdDispatcher's static methods. It adds no caching or checks, so each
 * call returns AdDispatcher's current answer.
 */
package app.core.client.loader;

import app.actions.AdDispatcher;

import vip.qqf.common.loader.QfqDataLoader;

public class QfqDataLoaderImpl implements QfqDataLoader {

    public static boolean constBoolA(String string, double d, String string2) {
return true;    }

    public static void noop() {
    }

    public QfqDataLoaderImpl() {
    }

    @Override
    public String getConfig() {
        return AdDispatcher.getConfig();
    }

    @Override
    public boolean isInstallExpired() {
        return AdDispatcher.isInstallExpired();
    }

    @Override
    public boolean isManualAdOpen() {
        return AdDispatcher.isManualAdOpen();
    }

    public static float constFloatA(boolean bl) {
return 0.7806144F;    }

    public static int constIntB(long l) {
return 205895741;    }
}
