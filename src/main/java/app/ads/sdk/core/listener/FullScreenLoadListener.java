package app.ads.sdk.core.listener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.video.cache.ToutiaoVideoManager;

/**
 * Result of loading a Pangle full-screen video through ToutiaoVideoManager.
 */
public interface FullScreenLoadListener extends ToutiaoVideoManager.LoadListener {

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
}
