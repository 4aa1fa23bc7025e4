package ad.video.cache;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.adsdk.AdManager;
import app.ads.listener.RewardVideoLoadListener;
import app.ads.sdk.core.listener.FullScreenLoadListener;

/**
 * Loads Pangle reward videos (type 4) and full-screen videos (type 5), keyed by ad id. A load
 * with a listener hands the ad to it; a load without one keeps the ad for the next poll, so a
 * later show starts at once.
 */
public class ToutiaoVideoManager {

    /**
     * Common part of the reward and full-screen load listeners.
     */
    public interface LoadListener {

        void onError(int code, String message);
    }

    private static volatile ToutiaoVideoManager instance;

    private final Map<String, TTRewardVideoAd> rewardAds = new ConcurrentHashMap<>();
    private final Map<String, TTFullScreenVideoAd> fullScreenAds = new ConcurrentHashMap<>();

    public static ToutiaoVideoManager getInstance() {
        if (instance == null) {
            synchronized (ToutiaoVideoManager.class) {
                if (instance == null) {
                    instance = new ToutiaoVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the preloaded reward video of this ad id, or null when there is none.
     */
    public TTRewardVideoAd pollRewardAd(QfqAdInfo adInfo) {
        if (adInfo == null || DeviceInfoUtil.isEmpty(adInfo.getAdId())) {
            return null;
        }
        return rewardAds.remove(adInfo.getAdId());
    }

    public TTFullScreenVideoAd pollFullScreenAd(QfqAdInfo adInfo) {
        if (adInfo == null || DeviceInfoUtil.isEmpty(adInfo.getAdId())) {
            return null;
        }
        return fullScreenAds.remove(adInfo.getAdId());
    }

    /**
     * type 4 loads a reward video (listener a RewardVideoLoadListener), type 5 a full-screen video
     * (listener a FullScreenLoadListener). A null listener preloads into the cache.
     */
    public void loadAd(QfqAdSlot slot, QfqAdInfo adInfo, int type, LoadListener listener) {
        TTAdManager adManager = AdManager.getInstance().getAdManager();
        if (adManager == null || adInfo == null || DeviceInfoUtil.isEmpty(adInfo.getAdId())) {
            if (listener != null) {
                listener.onError(type == 4 ? 2400 : 2500, "sdk is uninitialized");
            }
            return;
        }
        final String adId = adInfo.getAdId();
        TTAdNative adNative = adManager.createAdNative(AdManager.getInstance().getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(slot.getUserId())
                .setOrientation(slot.getOrientation() != 0 ? 2 : 1)
                .setDownloadType(AdManager.getInstance().getAdConfig() != null
                        && AdManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                .build();
        if (type == 4) {
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    if (listener instanceof RewardVideoLoadListener) {
                        ((RewardVideoLoadListener) listener).onRewardVideoAdLoad(ad);
                    } else {
                        rewardAds.put(adId, ad);
                    }
                }
            });
        } else if (type == 5) {
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    if (listener instanceof FullScreenLoadListener) {
                        ((FullScreenLoadListener) listener).onFullScreenVideoAdLoad(ad);
                    } else {
                        fullScreenAds.put(adId, ad);
                    }
                }
            });
        }
    }
}
