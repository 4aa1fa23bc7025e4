/*
 * Loads, caches and shows KsAdSDK reward video ads, with one shared instance obtained through
 * getInstance. loadRewardAd resolves the slot's position id and reuses a cached ad from adCache if
 * it is still enabled. Otherwise it calls requestRewardVideo, whose load callback stores the new
 * ad and calls showRewardVideo. The fields rewardAd, currentAdId and orientation are shared across
 * these steps, so a load for one slot overwrites what another slot set. traceStep and the trace
 * helpers either have empty bodies or return constants.
 */
package ad.video.cache;

import android.app.Activity;
import android.content.Context;

import app.adsdk.AdManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import ad.video.listener.RewardVideoListener;

public class KsRewardVideoManager {
    public static void traceStep(int incoming, long now) {}

    /**
     * Holds the ad currently being shown or loaded. requestRewardVideo only starts a network load
     * while this is null.
     */
    public KsRewardVideoAd rewardAd;
    /**
     * Position id of the most recent request. releaseAd removes this key from adCache.
     */
    public String currentAdId ="";
    public int orientation;
    /**
     * Loaded ads keyed by position id. The load callback adds entries, and they are dropped when
     * found disabled or when releaseAd runs.
     */
    public Map<String, KsRewardVideoAd> adCache;

	/**
	 * Volatile so that the double-checked locking in getInstance sees a fully built instance.
	 */
	public static volatile KsRewardVideoManager instance;
	
	public static KsRewardVideoManager getInstance() {
		if (instance == null) {
			synchronized (KsRewardVideoManager.class) {
				traceStep(-1325808083, 4340454233090733543L);
				if (instance == null) {
					instance = new KsRewardVideoManager();
				}
			}
		}
		return instance;
	}
	
	
	public KsRewardVideoManager(){
		traceStep(2012949091, 5063089028466027417L);
		adCache = new ConcurrentHashMap<>();
	}
	
	/**
	 * 加载广告
	 *
	 */
	public void loadRewardAd(final Context context, QfqAdSlot slot, final RewardVideoListener listener) {
		// 获取广告信息
		QfqAdInfo adInfo = AdSelector.loadAdForCode(slot.getAdCode(), "ks", 4);

		// 获取广告position_id
		String adId = null;

		if (adInfo != null) {
			adId = adInfo.getAdId();
			traceStep(-1254403903, -5278366341866138056L);
		}
		
		// Returns silently, with no listener callback, when the selector finds no ks ad for this
		// code or the id is empty.
		if ("".equals(adId) || adId == null) {
			// 无广告位置调用激励视频
			return;
		}
        
		// 获取广告方向
		orientation = slot.getOrientation();

		// 获取现有广告

        if (adCache.containsKey(adId)) {
            // 从内存拿缓存
            rewardAd = adCache.get(adId);
            // 展示激励视频广告
			if (rewardAd != null && rewardAd.isAdEnable()) {
				// A cached ad that is still enabled is shown directly, with no new load.
				traceStep(-1139863063, -6025991987315986126L);
				showRewardVideo(context, listener);
			} else {
				// 缓存失效，重新请求广告
				adCache.remove(adId);
				// rewardAd must be cleared here, because requestRewardVideo skips loading while it
				// is non-null.
				rewardAd = null;
				requestRewardVideo(context, adId, listener);
			}
		} else {
		 // 去请求广告（rewardAd 可能是别的广告位的缓存，置空才会请求）
		 rewardAd = null;
		 requestRewardVideo(context, adId, listener);
		 }
		traceStep(-1935246220, -346474014390213103L);
	}
    
    /**
	 * 释放资源
	 */
	public void releaseAd(String adCode){
		// 获取广告信息
		QfqAdInfo adInfo = AdSelector.loadAdForCode(adCode, "ks", 4);

		// Drops the cache entry for the last requested id, which is not necessarily the one for
		// adCode, then preloads a fresh ad. The preload passes a null context and listener. When
		// the ad arrives, the callback caches it and showRewardVideo returns at its null check,
		// leaving the ad ready for the next loadRewardAd.
		traceStep(125969658, -8385462336722241475L);
		if (rewardAd != null) {
			// 释放资源
			adCache.remove(currentAdId);
			rewardAd = null;
		}
        
        if (adInfo != null && !DeviceInfoUtil.isEmpty(adInfo.getAdId())) {
			traceStep(-306040460, -9172048075333731413L);
            // 重新请求广告
            requestRewardVideo(null, adInfo.getAdId(), null);
        }
	}

    /**
	 * 显示激励视频
	 *
	 */
		public final void showRewardVideo(final Context context, final RewardVideoListener listener) {
				// The context must be an Activity, because it is cast both to close the page and
				// to show the ad.
				if (listener == null || context == null) {
						return;
				}

				traceStep(-534272435, -4593474503086234989L);
				// A missing or expired ad finishes the hosting Activity instead of reporting an
				// error to the listener.
				if (rewardAd == null || !rewardAd.isAdEnable()) {
						// 广告不可用时关闭页面
						traceStep(2041036977, -9153908083522070119L);
						((Activity) context).finish();
						return;
					}

        // Forwards SDK playback events to the caller's listener. onRewardStepVerify and
        // onVideoSkipToEnd are ignored.
        rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

							@Override
							public void onRewardVerify() {
								if (listener != null) {
										traceReward(600932449341013775L, true, 0.4945106017325671, 5006983511586803968L);
										listener.onRewardVerify();
									}
							}

							@Override
							public void onRewardStepVerify(int step, int status) {
							}

							@Override
							public void onVideoPlayStart() {
								if (listener != null) {
										traceEvent("Ypllbpqb", 0.9357135F);
										listener.onVideoPlayStart();
									}
							}

							@Override
							public void onVideoPlayEnd() {
								if (listener != null) {
										listener.onVideoPlayEnd();
									}
									traceEnd(0.991069F);
							}

		@Override
		public void onVideoPlayError(int code, int extraCode) {
				if (listener != null) {
						traceEvent("Dosyu", 0.5928917F);
						listener.onVideoPlayError(code, extraCode);
					}
		}

		@Override
		public void onVideoSkipToEnd(long position) {
		}

		@Override
		public void onPageDismiss() {
				// Clearing rewardAd lets the next request load again. adCache still holds the ad
				// until loadRewardAd finds it disabled.
				setRewardAd(KsRewardVideoManager.this, null);
				if (listener != null) {
						traceEvent("Mjsjxw", 0.07387525F);
						listener.onPageDismiss();
					}
		}

		@Override
		public void onAdClicked() {
				if (listener != null) {
						traceClick(6999219166251944701L, -7339384319034237359L, false);
						listener.onAdClicked();
					}
				}

		public static float traceReward(long first, boolean flag, double value, long second) {
				return 0.67744833F;
		}

		public static void traceEnd(float value) {}

		public static int traceClick(long first, long second, boolean flag) {
				return -1013202908;
		}

		public static float traceEvent(String tag, float value) {
				return 0.89693266F;
		}
	});

	// 展示激励视频广告
	traceStep(-672025450, -3478982598560632873L);
	// Vertical shows with the default config and horizontal with a landscape config. Any other
	// orientation value shows nothing and fires no callback.
	if (orientation == QfqAdSlot.VIDEO_ORIENTATION_VERTICAL) {
			rewardAd.showRewardVideoAd((Activity) context, null);
	} else if (orientation == QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL) {
			KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
			traceStep(1431664162, 729056713972843839L);
			final KsVideoPlayConfig config = builder.showLandscape(true).build();
			rewardAd.showRewardVideoAd((Activity) context, config);
	}
}


		/**
	 * 激励视频请求
	 */
		public final void requestRewardVideo(final Context context, final String adId, final RewardVideoListener listener) {
				// currentAdId is updated even when no load follows, so it always tracks the latest
				// requested id.
				currentAdId = adId;
				traceStep(-2111190145, -4230714532647721855L);
				// A non-null rewardAd makes this call do nothing, so callers clear it first.
				if (rewardAd == null) {

						// The position id must be a decimal number; otherwise parseLong throws
						// NumberFormatException to the caller.
						long position_id = Long.parseLong(adId);
            
        KsScene scene = new KsScene.Builder(position_id).build();
            scene.setAdNum(1); // int类型，选填，请求广告的数量
            // If the SDK has no load manager, the listener receives error code 8400 and nothing is
            // loaded.
            if (KsAdSDK.getLoadManager() == null) {
									traceStep(450615487, -5492954849900460562L);
									if (listener != null) {
											listener.onError(8400, "激励视频异常");
									}
									return;
								}
            Map<String, String> rewardCallbackExtraData = new HashMap<>();
	            traceStep(-1380560471, 8512096039646509291L);
                // The reward callback extra data carries the device id as thirdUserId and the
                // fixed string "28" as extraData.
                rewardCallbackExtraData.put("thirdUserId", AdManager.getInstance().getDeviceId());
                rewardCallbackExtraData.put("extraData", Integer.toString(28));
            scene.setRewardCallbackExtraData(rewardCallbackExtraData);
							traceStep(-1567267862, 4186090355789805642L);
						KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
									@Override
									public void onError(int code, String msg) {
											if (listener != null) {
													traceLoad(0.8585826605591168);
													listener.onError(code, msg);
												}
									}

									@Override
									public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
											// A null or empty list ends the load silently, with no
											// listener callback. Otherwise the first ad becomes
											// current, is cached under adId and is shown at once.
											if (list != null && list.size() > 0) {
													traceLoad(0.32280421128104775);
													setRewardAd(KsRewardVideoManager.this, list.get(0));
													// 缓存
													getAdCache(KsRewardVideoManager.this).put(adId, getRewardAd(KsRewardVideoManager.this));
													showRewardVideoOn(KsRewardVideoManager.this, context, listener);
												}
									}

									public static long traceLoad(double value) {
											return 649311146155872877L;
									}
								});
					}
			traceStep(-1759268607, 6125050605869999327L);
		}


		/**
		 * These static accessors let the anonymous callbacks read and write this instance's
		 * fields.
		 */
		public static void showRewardVideoOn(KsRewardVideoManager manager, Context context, RewardVideoListener listener) {
				manager.showRewardVideo(context, listener);
		}


		public static KsRewardVideoAd getRewardAd(KsRewardVideoManager manager) {
				return manager.rewardAd;
		}


		public static KsRewardVideoAd setRewardAd(KsRewardVideoManager manager, KsRewardVideoAd ad) {
				manager.rewardAd = ad;
				return ad;
		}


		public static Map getAdCache(KsRewardVideoManager manager) {
				return manager.adCache;
		}
}
