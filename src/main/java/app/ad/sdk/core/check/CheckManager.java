package app.ad.sdk.core.check;

import android.util.Log;

import java.util.List;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

import app.adsdk.AdManager;

/**
 * The SDK's self check, run with logging on once the ad config has arrived: it logs the switches
 * and the ad platforms of the config, so an integration can be checked in the log.
 */
public class CheckManager {

    public static final String TAG = "QfqSdkCheck";

    public static void start() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        if (config == null) {
            Log.w(TAG, "no ad config");
            return;
        }
        Log.i(TAG, "appId=" + config.getAppId() + " channel=" + config.getChannel() + " turn=" + config.getTurn()
                + " adTurn=" + config.getAdTurn());
        List<QfqAdConfig.PlatformBean> platforms = config.getPlatform();
        int count = platforms == null ? 0 : platforms.size();
        Log.i(TAG, "platforms: " + count + (config.getPlatform_str() == null ? "" : " " + config.getPlatform_str()));
    }
}
