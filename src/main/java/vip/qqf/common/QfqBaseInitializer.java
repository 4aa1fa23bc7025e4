package vip.qqf.common;

import vip.qqf.common.bean.QfqSdkInfo;

/**
 * Receives the host SDK's info once it has started: app identity, flags and the ad, data and
 * network loaders the base library works through.
 */
public class QfqBaseInitializer {

    private static volatile QfqSdkInfo sdkInfo;

    public static void notifySdkInitSuccess(QfqSdkInfo info) {
        sdkInfo = info;
    }

    /**
     * Null until the host SDK has reported success.
     */
    public static QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
