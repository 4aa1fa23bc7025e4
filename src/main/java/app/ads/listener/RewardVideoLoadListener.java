package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.video.cache.ToutiaoVideoManager;

/**
 * Result of loading a Pangle reward video through ToutiaoVideoManager.
 */
public interface RewardVideoLoadListener extends ToutiaoVideoManager.LoadListener {

    void onRewardVideoAdLoad(TTRewardVideoAd ad);
}
