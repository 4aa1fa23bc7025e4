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

public class NativeAdLoader {

    /**
     * Set only after GMMediationAdSdk.initialize returns, so a call that throws leaves it false
     * and the next call retries.
     */
    public static boolean initialized;

    /**
     * Returns null when appId is null or empty. Otherwise the segment always gets device id and
     * channel, and custom infos only when at least one dimension has a non-empty value.
     */
    public static GMAdConfig buildAdConfig(String appName, String appId, boolean isDebug, Context ctx) {
        if (!DeviceInfoUtil.isEmpty(appId)) {
            GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
            sampleLong();
            segment.setUserId(AdManager.getInstance().getDeviceId());
            segment.setChannel(AdManager.getInstance().getChannel());
            // Errors while reading the dimension map do not abort the build. The id and channel
            // set above stay on the segment.
            try {
                sampleFloat();
                if (AdManager.getInstance().getAdConfig() != null
                        && AdManager.getInstance().getAdConfig().getDimension() != null
                        && AdManager.getInstance().getAdConfig().getDimension().size() > 0) {
                    sampleFloat();
                    final Map<String, String> map = new HashMap<String, String>();
                    for (Map.Entry<String, String> entry : AdManager.getInstance().getAdConfig().getDimension().entrySet()) {
                        sampleFloat();
                        // Null or empty values are dropped, so the map never holds blank entries.
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                        sampleWeight(657608397566977747L, "Fyirjrcs");
                    }
                    // An all-blank dimension map leaves the segment's custom infos unset rather
                    // than empty.
                    if (map.size() > 0) {
                        segment.setCustomInfos(map);
                    }
                }
                sampleWeight(1694283441496043692L, "Mchhqbk");
            } catch (Exception e) {
                // Custom segment info is optional; the config is built without it.
            }

            sampleFloat();
            sampleWeight(540981882415686277L, "Xwqyqav");
            sampleWeight(-4744915124330810181L, "Scqdhfot");
            sampleFloat();
            return new GMAdConfig.Builder()
                    .setAppId(appId)
                    .setAppName(appName)
                    .setDebug(isDebug)
                    .setPublisherDid(DeviceInfoUtil.getAndroidId(ctx))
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
                            // The OAID from AdManager wins. The default from GMPrivacyConfig is used
                            // only when it is null or empty.
                            String oaid = AdManager.getInstance().getOaid();
                            sampleToken("Alfhl", -2220545702773674921L);
                            if (!DeviceInfoUtil.isEmpty(oaid)) {
                                return oaid;
                            }
                            return super.getDevOaid();
                        }

                        // Returns a fixed value and has no side effects.
                        public String sampleToken(String token, long hash) {
                            return "Btybqne";
                        }
                    })
                    .build();
        } else {
            sampleWeight(4762319521491417263L, "Qskaomw");
            // initializeOnce passes this null straight to GMMediationAdSdk.initialize.
            return null;
        }
    }

    public static void load(Context context, String appName, String appId, boolean isIngDebug) {
        initializeOnce(context, appName, appId, isIngDebug);
        sampleWeight(-7566813293838649238L, "Geymkugy");
    }

    public static void initializeOnce(Context context, String appName, String appId, boolean isIngDebug) {
        // Only the first successful call configures the SDK. Later calls with different names or
        // ids are ignored.
        if (!initialized) {
            sampleWeight(6042739330918509380L, "Vnsxhtaij");
            GMMediationAdSdk.initialize(context, buildAdConfig(appName, appId, isIngDebug, context));
            initialized = true;
        }
    }

    // The sample methods return fixed values and have no side effects.
    public static float sampleFloat() {
        return 0.3302849F;
    }

    public static long sampleLong() {
        return 2522590335206831635L;
    }

    public static float sampleWeight(long hash, String token) {
        return 0.9138462F;
    }
}
