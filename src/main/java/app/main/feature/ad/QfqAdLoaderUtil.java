/*
 * Turns ad requests into QfqAdSlot builds, gets a loader from AdBase.getInstance() or
 * AdDispatcher, and turns that loader's events into calls on the caller's callback. Most public
 * methods only fill in defaults and forward to a smaller set of workers: loadFeedInternal,
 * loadRewardedVideo, loadFullScreenVideo, loadVideoWithDialog, loadPopWindow, loadNativeAd,
 * loadCpuAd, loadSplashAd and loadInteractionAd. The video workers report through
 * AdResultCallback: true with the ad id on close, false with null on failure. Pop-window loaders
 * are kept in static maps keyed by activity class name and destroyed on that activity's
 * ON_DESTROY. Feed loaders are released by a lifecycle observer of their own.
 */
package app.main.feature.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import adsdk.lib.core.listener.AdLoader;
import adsdk.lib.core.listener.AdResultCallback;
import adsdk.lib.core.listener.AdShowCallback;
import adsdk.lib.core.listener.FeedCallback;
import adsdk.lib.core.listener.FeedCallbackAdapter;
import adsdk.lib.core.listener.FullScreenAdListener;
import app.ads.nativebind.NativeAdBinder;
import adsdk.lib.core.listener.PopWindowParam;
import adsdk.lib.core.listener.RewardAdListener;
import adsdk.lib.core.listener.SkipAwareCallback;
import app.user.UserViewModel;

import app.actions.AdDispatcher;
import ad.video.cache.DensityUtils;
import app.helper.system.ScreenStatusHelper;
import app.AdBase;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.SplashAdLoader;
import app.ads.sdk.core.RewardLoader;

import vip.qqf.common.loader.QfqAdLoader;

public class QfqAdLoaderUtil {

    public static final String TAG = "QfqAdLoaderUtil";

    public static String getTag() {
        return TAG;
    }

    /**
     * <p>
     * 请求Feed信息流广告
     *
     * @param activity      activity
     * @param viewGroup     广告显示区
     * @param adCode        代码位id
     * @param callback      request 回调
     */
    public static void loadFeedSimple(Activity activity, ViewGroup viewGroup, String adCode, FeedCallback callback) {
        // Passes 0 for width and height and true for clearFeedView; loadFeedAd then sets
        // clearFeedViewWhenClick to true, so a click empties the container.
        loadFeedAd(activity, viewGroup, 0, 0, adCode, true, callback);
    }

    /**
     * <p>
     * 请求激励视频广告
     *
     * @param activity 激励代码创建的Activity
     * @param adCode   激励广告位ID
     * @param callback 回调结果
     */
    public static void loadRewardedVideoSimple(Activity activity, String adCode, boolean isVertical, boolean showDislike, AdResultCallback callback) {
        // Passes no cache ids, so loadRewardedVideo takes the plain createRewardAd path and may
        // retry once with ids returned by an error.
        loadRewardedVideo(activity, adCode, isVertical, showDislike, null, null, callback);
    }

    public static void loadCpuAd(Activity activity, ViewGroup adView, String adCode, QfqAdLoader.QfqCpuAdCallback qfqCpuAdCallback) {
        // Forwards with the fixed value 1022 as adType.
        loadCpuAd(activity, adView, adCode, 1022, qfqCpuAdCallback);
    }

    /**
     * <p>
     * @param activity activity
     * @param adCode   代码位id
     * @param qfqCpuAdCallback callback
     */
    public static void loadCpuAd(Activity activity, ViewGroup adView, String adCode, int adType, QfqAdLoader.QfqCpuAdCallback qfqCpuAdCallback) {

        // Builds a new random user id on every call: a UUID with its dashes stripped leaves 32 hex
        // characters, and the first 16 of them are kept.
        String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder().
                setLpFontSize(CpuLpFontSize.REGULAR).
                setCustomUserId(userId).
                build();


        // Only loadDataError and onAdImpression reach the caller, as onAdError(0, message) and
        // onAdShow; clicks, content events and landing-page exit are not forwarded.
        CpuAdView cpuAdView = new CpuAdView(activity, adCode, adType, adRequestParam, new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void loadDataError(String errorMsg) {
                if (qfqCpuAdCallback != null) {
                    qfqCpuAdCallback.onAdError(0, errorMsg);
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdImpression(String s) {
                if (qfqCpuAdCallback != null) {
                    qfqCpuAdCallback.onAdShow();
                }
            }

            @Override
            public void onContentClick() {

            }

            @Override
            public void onContentImpression(String contentNums) {
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> params) {

                if (params != null) {
                    Object type = params.get("type");
                    Object contentId = params.get("contentId");
                    Object act = params.get("act");
                    Object vduration = params.get("vduration");
                    Object vprogress = params.get("vprogress");
                    Object webContentH = params.get("webContentH");
                    Object webScrollY = params.get("webScroolY");
                    StringBuilder sb = new StringBuilder("");

                    if (type instanceof String) {
                        sb.append("type = ").append(type);
                    }

                    if (contentId instanceof String) {
                        sb.append(",contentId = ").append(contentId);
                    }

                    if (act instanceof String) {
                        sb.append(",act =  ").append(act);
                    }

                    if (vduration instanceof Integer) {
                        sb.append(",vduration =  ").append(vduration);
                    }

                    if (vprogress instanceof Integer) {
                        sb.append(",vprogress = ").append(vprogress);
                    }

                    if (webContentH instanceof Integer) {
                        sb.append(", webContentH = ").append(webContentH);
                    }

                    if (webScrollY instanceof Integer) {
                        sb.append(",webScroolY = ").append(webScrollY);
                    }
                }
            }

        });
        // The data request is issued before the view is attached; removeAllViews then makes the
        // new CpuAdView the container's only child.
        cpuAdView.requestData();
        adView.removeAllViews();
        adView.addView(cpuAdView);

    }

    /**
     * 请求全屏广告
     */
    public static void loadFullScreenVideoDefault(Activity activity, String adCode, AdResultCallback callback) {
        // Defaults to vertical orientation with showDislike set to true.
        loadFullScreenVideo(activity, adCode, true, true, callback);
    }

    /**
     * Loads a pop-window ad and stores the caller's AdLoader under the tag plus adId.hashCode().
     * That caller is answered once, by onLoaded with the ad id or by onClose with an empty string,
     * and the entry is then removed.
     */
    public static void loadPopWindow(Activity activity, String tag, int type, String adId, AdLoader loader) {

        // A tagged request may reuse a stored loader; an empty tag always gets a fresh one
        // from AdDispatcher.
        app.ads.sdk.core.AdLoader videoAdLoader;
        // The loader key joins the activity's full class name with the tag, e.g. a class name
        // ending in MainActivity and the tag "home" give that name followed by "home".
        if (!TextUtils.isEmpty(tag) && adLoaders.containsKey(activity.getClass().getName() + tag)) {
            videoAdLoader = adLoaders.get(activity.getClass().getName() + tag);
        } else {
            videoAdLoader = AdDispatcher.createAdHelper();
        }
        // Stores newly created loaders; the containsKey check keeps a reused loader from being put
        // in again.
        if (!TextUtils.isEmpty(tag)) {
            String key = activity.getClass().getName() + tag;
            if (!adLoaders.containsKey(key)) {
                adLoaders.put(key, videoAdLoader);
            }
            // popKeys records which activity classes already have a destroy observer, so only one
            // observer is added per class while its entry exists. Activities that are not a
            // ComponentActivity get no observer here, so their tagged loaders are not destroyed by
            // this method.
            if (!popKeys.containsKey(activity.getClass().getName()) && activity instanceof ComponentActivity) {
                popKeys.put(activity.getClass().getName(), "");
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Removing the observer and the popKeys entry lets a later instance of
                            // the same activity class register a fresh observer.
                            source.getLifecycle().removeObserver(this);
                            popKeys.remove(activity.getClass().getName());
                            // An iterator is used because entries are deleted during the walk.
                            // Each loader whose key begins with the activity class name is
                            // destroyed, which covers every tag that class used.
                            Iterator<Map.Entry<String, app.ads.sdk.core.AdLoader>> it = adLoaders.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, app.ads.sdk.core.AdLoader> ad = it.next();
                                if (ad.getKey().startsWith(activity.getClass().getName())) {
                                    ad.getValue().destroy();
                                    it.remove();
                                }
                            }
                        }
                    }
                });
            }
        }
        // The callback key joins the tag with the adId hash, e.g. tag "home" and a hash of 42 give
        // "home42". If a callback is already pending under that key, the earlier one is kept and
        // the new one is not stored.
        String key = tag + adId.hashCode();
        if (loader != null && !callbacks.containsKey(key)) {
            callbacks.put(key, loader);
        }
        // Effectively final copies so the anonymous callback can capture them.
        app.ads.sdk.core.AdLoader finalVideoAdLoader = videoAdLoader;
        String finalKey = key;
        videoAdLoader.load(activity, type, adId, new app.ads.sdk.core.AdLoader.LoadCallback() {
            @Override
            public void onLoaded(String adCache,String adId) {
                // The cache string from the loader is saved through AdDispatcher before the caller
                // is answered.
                AdDispatcher.saveAdCache(adCache);
                if (callbacks.containsKey(finalKey)) {
                    // A null or empty ad id is reported as "".
                    callbacks.get(finalKey).onResult(TextUtils.isEmpty(adId) ? "" : adId);
                    callbacks.remove(finalKey);
                }
            }

            @Override
            public void onClose() {
                if (callbacks.containsKey(finalKey)) {
                    callbacks.get(finalKey).onResult("");
                    callbacks.remove(finalKey);
                }
                // Only untagged loaders are destroyed on close; tagged ones stay in adLoaders for
                // reuse until the activity is destroyed.
                if (TextUtils.isEmpty(tag) && finalVideoAdLoader != null) {
                    finalVideoAdLoader.destroy();
                }
            }
        });
    }

    /**
     * Forwards unchanged to loadRewardedVideo; the retry path calls it with the ids handed back by
     * a failed request.
     */
    public static void loadRewardedVideoWithIds(Activity activity, String adCode, boolean isVertical, boolean showDislike, String cacheId, String cacheKey, AdResultCallback callback) {
        loadRewardedVideo(activity, adCode, isVertical, showDislike, cacheId, cacheKey, callback);
    }

    /**
     * 请求Feed广告,点击广告时清除广告
     *
     * @param activity      activity
     * @param viewGroup     广告显示区
     * @param width         view宽度
     * @param height        view高度
     * @param adCode        代码位id
     * @param callback      request 回调
     */
    public static void loadFeedAd(Activity activity, ViewGroup viewGroup, int width, int height, String adCode, boolean clearFeedView, FeedCallback callback) {
        // Always passes clearFeedViewWhenClick as true, so a click on the ad empties viewGroup.
        loadFeedInternal(activity, viewGroup, true, width, height, adCode, clearFeedView, callback);
    }

    /**
     * @param activity         activity
     * @param directionAdType  广告类型
     * @param adCode           代码位ID
     * @param adText           文本
     * @param watchTime        观看时长
     * @param watchTimeUnitStr 观看时长单位
     * @param adResultCallback 回调
     */

    public static void loadDialogVideo(Activity activity, int directionAdType, String adCode, String adText, int watchTime, String watchTimeUnitStr, AdResultCallback adResultCallback) {
        // Mode 1: the dialog payload gets a textInfo object built from adText, watchTime and
        // watchTimeUnitStr.
        loadVideoWithDialog(activity, 1, directionAdType, adCode, adText, watchTime, watchTimeUnitStr, null, null, adResultCallback);
    }

    /**
     * @param activity         activity
     * @param directionAdType  广告类型
     * @param adCode           代码位ID
     * @param text1            文本1
     * @param text2            文本2
     * @param adResultCallback 回调
     */

    public static void loadTextVideoWithDialog(Activity activity, int directionAdType, String adCode, String text1, String text2, AdResultCallback adResultCallback) {
        // Mode 2: text1 and text2 are placed at the top level of the payload; the textInfo
        // arguments are passed as null or 0 and are not read in this mode.
        loadVideoWithDialog(activity, 2, directionAdType, adCode, null, 0, null, text1, text2, adResultCallback);
    }


    /**
     * @param activity         activity
     * @param is2Darg          是否为两个参数
     * @param directionAdType  广告类型
     * @param adCode           代码位ID
     * @param adText           文本
     * @param watchTime        观看时长
     * @param watchTimeUnitStr 观看时长单位
     * @param adText1          文本1
     * @param adText2          文本2
     * @param adResultCallback 回调
     */
    public static void loadVideoWithDialog(Activity activity, int is2Darg, int directionAdType, String adCode, String adText, int watchTime, String watchTimeUnitStr, String adText1, String adText2, AdResultCallback adResultCallback) {

        //Activity不存在直接返回
        if (activity == null) {
            // A null activity fails at once with false, and no provider is created.
            if (adResultCallback != null) {
                adResultCallback.onResult(false, null);
            }
            return;
        }
        // Builds the JSON payload that is handed to the RewardLoader as a string. adConfig always
        // holds time 3, adType and adCode. is2Darg 1 adds a textInfo object with preDesc, number
        // and unit, is2Darg 2 adds text1 and text2, and any other value adds neither.
        JsonObject jsonObject1 = new JsonObject();
        JsonObject adConfig = new JsonObject();
        int time = 3;
        adConfig.addProperty("time", time);
        adConfig.addProperty("adType", directionAdType);
        adConfig.addProperty("adCode", adCode);
        jsonObject1.add("adConfig", adConfig);
        if (is2Darg == 1) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("preDesc", adText);
            jsonObject.addProperty("number", watchTime);
            jsonObject.addProperty("unit", watchTimeUnitStr);
            jsonObject1.add("textInfo", jsonObject);
        }

        if (is2Darg == 2) {
            jsonObject1.addProperty("text1", adText1);
            jsonObject1.addProperty("text2", adText2);
        }
        int coin = UserViewModel.getInstance().getCoin();
        JsonObject jsonElements = new JsonObject();
        // accountDesc shows the coin balance and its value at 10000 coins per unit: 12345 coins
        // gives 1.2345, which is printed with one decimal as "12345≈1.2元". Locale.ENGLISH keeps
        // the decimal separator a dot whatever the device locale is.
        jsonElements.addProperty("accountDesc", String.format(Locale.ENGLISH, "%d≈%.1f元", coin, coin / 10000f));
        jsonObject1.add("accountInfo", jsonElements);
        // Each call creates its own provider. The provider is released in both onError and onClose
        // before the caller hears the result.
        RewardLoader adProvider = AdDispatcher.createAdProvider();
        adProvider.loadAd(activity, is2Darg, jsonObject1.toString(), new RewardLoader.RewardLoaderCallback() {
            @Override
            public void onError(String error) {
                Log.w(TAG, "onDialogError:[msg=" + error + "]");
                adProvider.release();
                if (adResultCallback != null) {
                    adResultCallback.onResult(false, null);
                }
            }

            @Override
            public void onClose() {
                adProvider.release();
                if (adResultCallback != null) {
                    // Closing the dialog counts as success and is reported with a null id.
                    adResultCallback.onResult(true, null);
                }
            }
        });
    }


    /**
     * 显示插屏广告
     *
     * @param adCode           代码位id
     */
    public static void showInteractionAd(Activity activity, int width, String adCode, boolean useAdDialog) {
        // The callback passed here does nothing, so show, dismiss and error events are discarded.
        loadInteractionAd(activity, width, adCode, useAdDialog, new AdHolder.InteractionAdCallback() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * <p>
     * @param activity activity
     * @param adCode   代码位id
     * @param interactionAdCallback 回调
     */
    public static void loadInteractionAd(Activity activity, int width, String adCode, boolean bool, AdHolder.InteractionAdCallback interactionAdCallback) {

        // When bool is true, AdDispatcher shows its own dialog and interactionAdCallback is never
        // called. Otherwise width is sent as the slot's interactionType rather than as a size.
        if (bool) {
            AdDispatcher.startAdDialog(activity, width, adCode);
        } else {
            QfqAdSlot adSlotFeed
                    = new QfqAdSlot.Builder()
                    .adCode(adCode)
                    .interactionType(width)
                    .build();
            AdHolder interactionAd = AdBase.getInstance().loadInteraction(adSlotFeed, activity);
            if (interactionAd == null) {
                if (interactionAdCallback != null) {
                    // 404 signals that AdBase returned no loader for the slot.
                    interactionAdCallback.onError(404, "no adloader");
                }
                return;
            }
            interactionAd.showInContainer(null, interactionAdCallback);
        }
    }

    public static void loadNativeAd(Activity activity, int type, ViewGroup viewGroup, boolean clearFeedViewWhenClick, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // A missing or finishing activity returns silently, without calling feedCallback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (width <= 0) {
            // The default width is the screen width minus 76dp. For example, on a 1080px screen at
            // density 3 this is 1080 − 228 = 852px, and the default height below becomes 426px.
            width = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 76.0F);
        }
        if (height <= 0) {
            height = width / 2;
        }
        if (TextUtils.isEmpty(adCode)) {
            // With no ad code, the activity's simple class name is used as the code.
            adCode = activity.getClass().getSimpleName();
        }
        QfqAdSlot adSlotFeed
                = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(width, height)
                .userId(AdDispatcher.getUserId())
                .build();
        CachedAd nativeAdLoader = AdBase.getInstance().createNativeAd(adSlotFeed, activity);
        if (nativeAdLoader == null) {
            if (feedCallback != null) {
                feedCallback.onAdError(404, "no adloader");
            }
            return;
        }
        // The bid is requested only inside the lambda that loadAd calls, so binding always follows
        // a completed load.
        nativeAdLoader.loadAd(() -> {
            nativeAdLoader.requestBid(new CachedAd.FeedAdCallback() {
                @Override
                public void onBound(GMNativeAd ad) {
                    // The ad is rendered into viewGroup with the given type before onAdShow is
                    // reported.
                    NativeAdBinder.bindNativeAd(activity, type, viewGroup, ad);
                    if (feedCallback != null) {
                        feedCallback.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (clearFeedViewWhenClick) {
                        // A click only clears the container when asked to; clicks are not
                        // forwarded to feedCallback.
                        viewGroup.removeAllViews();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (feedCallback != null) {
                        feedCallback.onAdError(code, message);
                    }
                }
            });

        });
        // This runs as soon as the load starts, not after binding.
        ScreenStatusHelper.setupAccessibilityDelegate(viewGroup);


    }

    public static void loadPopWindowWithParam(Activity activity, String tag, PopWindowParam param, AdLoader loader) {
        // The text of param.toString() becomes the ad id, so it also decides the callback key in
        // loadPopWindow.
        loadPopWindow(activity, tag, param.getType(), param.toString(), loader);
    }

    /**
     * @param activity   activity
     * @param adCode     代码位id
     * @param callback   onAdloader 回调
     */
    public static void loadFullScreenVideo(Activity activity, String adCode, boolean isVertical, boolean showDislike, AdResultCallback callback) {

        //Activity不存在直接返回
        if (activity == null) {
            // A null activity is logged and reported as false before any slot is built.
            Log.e(TAG, "activity is null");
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }
        // Requests a fixed 1080×1920 size, and isVertical chooses between the vertical and
        // horizontal orientation constants.
        QfqAdSlot adSlotFeed
                = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdDispatcher.getUserId())
                .orientation(isVertical ? QfqAdSlot.VIDEO_ORIENTATION_VERTICAL : QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        BannerAd fullScreenAdLoader = AdBase.getInstance().createFullScreenAd(adSlotFeed, activity);
        if (fullScreenAdLoader == null) {
            Log.e(TAG, "无法获取QfqFullScreenAdLoader");
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }
        fullScreenAdLoader.loadAd(new FullScreenAdListener() {
            @Override
            public void onAdShow() {
                // Each override calls super first and then forwards the event to the caller.
                super.onAdShow();
                // onShow is delivered only if the callback also implements AdShowCallback; other
                // callbacks get nothing here.
                if (callback != null && callback instanceof AdShowCallback) {
                    ((AdShowCallback) callback).onShow();
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                // A skip reaches only callbacks that implement SkipAwareCallback, as onAdClosed.
                // onResult comes only from onAdClose and onError.
                if (callback != null && callback instanceof SkipAwareCallback) {
                    ((SkipAwareCallback) callback).onAdClosed();
                }
            }

            @Override
            public void onAdClose(String adId) {
                super.onAdClose(adId);
                if (callback != null) {
                    // Success carries the id of the ad that closed.
                    callback.onResult(true, adId);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        });
    }

    /**
     * Rewarded-video worker. When both cacheId and cacheKey are set, AdBase is asked for a loader
     * bound to those ids; otherwise a plain loader is used. Results come back as true with the ad
     * id on close, or false on error or download failure.
     */
    public static void loadRewardedVideo(Activity activity, String adCode, boolean isVertical, boolean showDislike, String cacheId, String cacheKey, AdResultCallback callback) {

        //Activity不存在直接返回
        if (activity == null) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }
        QfqAdSlot adSlotFeed
                = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdDispatcher.getUserId())
                .orientation(isVertical ? QfqAdSlot.VIDEO_ORIENTATION_VERTICAL : QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        AdChannelAd videoAdLoader = null;
        // Both ids must be non-empty; if only one is set, the plain createRewardAd path is used.
        if (!TextUtils.isEmpty(cacheId) && !TextUtils.isEmpty(cacheKey)) {
            videoAdLoader = AdBase.getInstance().createRewardAdWithCodes(adSlotFeed, cacheId, cacheKey, activity);
        } else {
            videoAdLoader = AdBase.getInstance().createRewardAd(adSlotFeed, activity);
        }

        if (videoAdLoader == null) {
            // A missing loader is logged and reported as false.
            Log.w(TAG, "videoAdLoader is null");
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }
        // showDislike is passed to requestAd along with the listener.
        videoAdLoader.requestAd(new RewardAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (callback != null && callback instanceof AdShowCallback) {
                    ((AdShowCallback) callback).onShow();
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null && callback instanceof SkipAwareCallback) {
                    ((SkipAwareCallback) callback).onAdClosed();
                }
            }

            @Override
            public void onAdClose(String adId) {
                super.onAdClose(adId);
                if (callback != null) {
                    callback.onResult(true, adId);
                }
            }

            @Override
            public void onError(int code, String msg, String retryCacheId, String retryCacheKey) {
                super.onError(code, msg, retryCacheId, retryCacheKey);
                // Retry once with the ids handed back, only if the first request had none
                if (TextUtils.isEmpty(cacheId) && TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(retryCacheId) && !TextUtils.isEmpty(retryCacheKey)) {
                    // Example: a first call with no ids fails and hands back retryCacheId "a" and
                    // retryCacheKey "b". The retry carries those ids, so a second failure takes
                    // the else branch and reports false, which limits this to one retry. The
                    // caller is not told about the first failure.
                    loadRewardedVideoWithIds(activity, adCode, isVertical, showDislike, retryCacheId, retryCacheKey, callback);
                } else if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onDownloadError(int code, String msg) {
                super.onDownloadError(code, msg);
                // Download failures are never retried and are reported as false.
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        }, showDislike);
    }

    public static void loadFeedInternal(Activity activity, ViewGroup viewGroup, boolean clearFeedViewWhenClick, int width, int height, String adCode, boolean clearFeedView, FeedCallback feedCallback) {
        //Activity不存在直接返回
        if (activity == null || activity.isFinishing() || viewGroup == null) {
            // Returns without calling feedCallback when the activity is missing or finishing, or
            // when there is no container.
            return;
        }
        // The height parameter is overwritten with the screen width minus 76dp and sent as the
        // slot's accepted width, with 0 as the accepted height. For example, a 1080px screen at
        // density 3 gives 852.
        height = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 76.0F);
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }
        QfqAdSlot adSlotFeed
                = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(height, 0)
                .userId(AdDispatcher.getUserId())
                .build();
        FeedAdLoader nativeAdLoader = AdBase.getInstance().createFeedAd(adSlotFeed, activity);
        // Wraps feedCallback so that clicks still reach it through super, while the container is
        // also emptied when clearFeedViewWhenClick is set.
        FeedCallbackAdapter callbackAdapter = new FeedCallbackAdapter(feedCallback) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (clearFeedViewWhenClick) {
                    viewGroup.removeAllViews();
                }
            }
        };
        if (nativeAdLoader == null) {
            // The 404 error is sent through the adapter rather than straight to feedCallback.
            callbackAdapter.onError(404, "QfqFeedAdLoader is null");
            return;
        }
        // clearFeedView goes to the loader's bindAd; clearFeedViewWhenClick is handled by the
        // adapter above.
        nativeAdLoader.bindAd(viewGroup, callbackAdapter, clearFeedView);
        ScreenStatusHelper.setupAccessibilityDelegate(viewGroup);
        // Only a ComponentActivity offers a lifecycle here; for any other activity, this method
        // never releases the loader.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        // Each call registers its own observer, so every feed loader created for
                        // this activity is released when it is destroyed.
                        nativeAdLoader.release();
                    }
                }
            });

        }
    }

    public static void loadFeedAd(Activity activity, ViewGroup viewGroup, String adCode, boolean clearFeedViewWhenClick, FeedCallback feedCallback) {
        // Forwards with width and height of 0.
        loadFeedAd(activity, viewGroup, 0, 0, adCode, clearFeedViewWhenClick, feedCallback);
    }

    public static void loadRewardedVideo(Activity activity, String adCode, AdResultCallback callback) {
        // Defaults to vertical orientation, showDislike true and no cache ids.
        loadRewardedVideo(activity, adCode, true, true, null, null, callback);
    }

    /**
     * Loaders created by loadPopWindow, keyed by activity class name plus tag; entries are
     * destroyed and removed on that activity's ON_DESTROY.
     */
    public static Map<String, app.ads.sdk.core.AdLoader> adLoaders = new HashMap<>();
    /**
     * Pending pop-window callers, keyed by tag plus adId.hashCode(); each entry is removed when
     * its load reports onLoaded or onClose.
     */
    public static Map<String, AdLoader> callbacks = new HashMap<>();
    /**
     * Used as a set of activity class names that already have a destroy observer; every value
     * stored is "".
     */
    public static Map<String, String> popKeys = new HashMap<>();

    /**
     * These getters return the live maps, so changes made through them affect loadPopWindow.
     */
    public static Map getPopKeys() {
        return popKeys;
    }

    public static Map getPendingCallbacks() {
        return callbacks;
    }

    public static Map getAdLoaders() {
        return adLoaders;
    }

    public static void loadVideoAdDefault(Activity activity, int dailogType, String adCode, AdResultCallback callback) {
        loadVideoAd(activity, dailogType, adCode, true, true, callback);
    }

    public static void loadVideoAd(Activity activity, int dailogType, String adCode, boolean isVertical, boolean showDislike, AdResultCallback callback) {
        // Type 5 selects full-screen video with its own defaults, so isVertical and showDislike
        // are ignored on that branch; any other value loads a rewarded video.
        if (dailogType == 5) {
            loadFullScreenVideoDefault(activity, adCode, callback);

        } else {
            loadRewardedVideo(activity, adCode, isVertical, showDislike, null, null, callback);
        }
    }

    public static void loadVideoByType(Activity activity, boolean isFullScreen, String adCode, boolean showDislike, AdResultCallback callback) {
        // Both branches request vertical orientation; showDislike goes to whichever loader is
        // chosen.
        if (isFullScreen) {
            loadFullScreenVideo(activity, adCode, true, showDislike, callback);
        } else {
            loadRewardedVideoSimple(activity, adCode, true, showDislike, callback);
        }
    }

    public static void loadNativeAdDefault(Activity activity, int type, ViewGroup viewGroup, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Always passes clearFeedViewWhenClick as true.
        loadNativeAd(activity, type, viewGroup, true, width, height, adCode, callback);
    }

    public static void loadSplashAd(Activity activity, ViewGroup viewGroup, String adCode, QfqAdLoader.QfqSplashGoCallback callback) {
        // The splash slot is built with a fixed 1080×1920 size and no user id.
        QfqAdSlot adSlotFeed
                = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .build();
        SplashAdLoader qfqSplashAdLoader = AdBase.getInstance().loadSplashAd(adSlotFeed, activity);
        // A missing loader is logged and reported as onError.
        if (qfqSplashAdLoader == null) {
            Log.w(TAG, "splashAdLoader is null");
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // Skip and timeout both end in onClose, errors in onError and clicks in onClick; onAdShow
        // is not forwarded.
        qfqSplashAdLoader.show(viewGroup, new SplashAdLoader.SplashAdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdSkip() {
                callback.onClose();
            }

            @Override
            public void onAdClicked() {
                callback.onClick();
            }

            @Override
            public void onError(int code, String message, String qfqAdId) {
                callback.onError();
            }

            @Override
            public void onTimeout() {
                callback.onClose();
            }
        });
    }
}
