package app.adsdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

import ad.video.cache.DeviceInfoUtil;

/**
 * Starts the GroMore (csj_un) mediation SDK once, with the device id, channel and the server's
 * user dimensions as its segment and the OAID for its privacy config.
 */
public class NativeAdLoader {

    /**
     * Set only after GMMediationAdSdk.initialize returns, so a call that throws is retried.
     */
    public static boolean initialized;

    public static void load(Context context, String appName, String appId, boolean debug) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildAdConfig(appName, appId, debug, context));
            initialized = true;
        }
    }

    /**
     * Null when appId is empty. Custom infos are set only when the config has a non-empty
     * dimension value.
     */
    public static GMAdConfig buildAdConfig(String appName, String appId, boolean debug, Context context) {
        if (DeviceInfoUtil.isEmpty(appId)) {
            return null;
        }
        final AdManager manager = AdManager.getInstance();
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        segment.setUserId(manager.getDeviceId());
        segment.setChannel(manager.getChannel());
        try {
            if (manager.getAdConfig() != null && manager.getAdConfig().getDimension() != null) {
                Map<String, String> map = new HashMap<>();
                for (Map.Entry<String, String> entry : manager.getAdConfig().getDimension().entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                if (map.size() > 0) {
                    segment.setCustomInfos(map);
                }
            }
        } catch (Exception e) {
            // Custom segment info is optional; the config is built without it.
        }
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(debug)
                .setPublisherDid(DeviceInfoUtil.getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(segment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getDevOaid() {
                        String oaid = manager.getOaid();
                        if (!DeviceInfoUtil.isEmpty(oaid)) {
                            return oaid;
                        }
                        return super.getDevOaid();
                    }
                })
                .build();
    }
}
