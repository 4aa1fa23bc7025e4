package app;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import app.adsdk.AdManager;

import ad.source.loader.AdFactory;
import ad.source.loader.AdServices;
import app.actions.ApiService;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.BannerAdController;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.SplashAdLoader;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;

/**
 * The ad SDK's services, reached through AdBase.getInstance(): user login and the user's wallet,
 * splash ads, the device risk check and the app's WeChat mini program launcher. The work is done
 * by the SDK's service objects in AdServices, by ApiService and by AdFactory.
 */
public class DrawAdBase {

    /**
     * Result of a login: the user and the server's raw answer, or an error message.
     */
    public interface Callback {
        void onSuccess(QfqUserInfo userInfo, String response);

        void onFailure(String msg);
    }

    /**
     * Opens the WeChat mini program id at path.
     */
    public interface MiniProgramLauncher {
        void launch(String id, String path);
    }

    private MiniProgramLauncher miniProgramLauncher;

    /**
     * Sets how the app opens the WeChat mini programs that the SDK's pages and ads ask for.
     */
    public void openMiniProgram(MiniProgramLauncher launcher) {
        this.miniProgramLauncher = launcher;
    }

    /**
     * Logs the user in with the server (POST binduser with the device ids); userId is the WeChat
     * openid, or null to log in by device only. Needs the user's consent to have reached the SDK.
     */
    public void loadUserInfo(String userId, JSONObject params, final Callback callback) {
        AdServices.getBannerProvider().bindUserWithId(userId, params, new app.ads.sdk.core.DrawAdBase.Callback() {
            @Override
            public void onSuccess(QfqUserInfo userInfo, String response) {
                callback.onSuccess(userInfo, response);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * The logged-in user, or null before a login.
     */
    public QfqUserInfo getUserInfo() {
        return AdServices.getBannerProvider().getUserInfo();
    }

    /**
     * Logs the user in by device and hands the user and token to the callback.
     */
    public void requestUserInfo(final AdBase.UserCallback callback) {
        loadUserInfo(null, new JSONObject(), new Callback() {
            @Override
            public void onSuccess(QfqUserInfo userInfo, String response) {
                callback.onUserInfo(userInfo, AdManager.getInstance().getToken2());
            }

            @Override
            public void onFailure(String msg) {
                callback.onUserError(msg);
            }
        });
    }

    /**
     * The logged-in user's coins as the app last read them from its wallet; kept only while the
     * SDK has a user.
     */
    public void setCoin(int coin) {
        ApiService.getInstance().setCoin2(coin);
    }

    /**
     * The logged-in user's cash, like setCoin.
     */
    public void setCash(double cash) {
        ApiService.getInstance().setBonusCash2(cash);
    }

    /**
     * The splash ad the server config gives for the slot's code, or null when there is no config
     * or no ad for it.
     */
    public SplashAdLoader loadSplashAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createSplashAd(adSlot, activity);
    }

    /**
     * As loadSplashAd, on the given backup channel (the one a failed ad named).
     */
    public SplashAdLoader loadSplashAdWithBackup(QfqAdSlot adSlot, String backupChannel, Activity activity) {
        return AdServices.getHandlerProvider().createSplashAd(adSlot, backupChannel, activity);
    }

    /**
     * The feed ad for the slot; null when ads are off or the config gives none. The same holds
     * for the other ad kinds below.
     */
    public FeedAdLoader createFeedAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createFeedAd(adSlot, activity);
    }

    /**
     * A GroMore native ad that hands its ad object to the caller for binding.
     */
    public CachedAd createNativeAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createNativeAd(adSlot, activity);
    }

    public BannerAdController createBannerAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createBannerAd(adSlot, activity);
    }

    public AdHolder loadInteraction(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createInteractionAd(adSlot, activity);
    }

    public BannerAd createFullScreenAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createFullScreenAd(adSlot, activity);
    }

    public AdChannelAd createRewardAd(QfqAdSlot adSlot, Activity activity) {
        return AdServices.getHandlerProvider().createRewardAd(adSlot, activity);
    }

    /**
     * A reward video on the other channel source after the one on failedChannel failed, as the
     * failed ad named them.
     */
    public AdChannelAd createRewardAdWithCodes(QfqAdSlot adSlot, String failedChannel, String source, Activity activity) {
        return AdServices.getHandlerProvider().createRewardAd(adSlot, failedChannel, source, activity);
    }

    /**
     * Starts the device-security check with the app's key; a device the server flags gets the risk
     * page.
     */
    public void initRisk(Context context, String appKey) {
        AdServices.getSplashProvider().remove(context, appKey);
    }

    /**
     * Asks the app's server at url + path with params (signed, sent as a GET); an empty url means
     * the API base URL. Without the user's consent the callback hears an error at once.
     */
    public void request(String url, String path, JSONObject params, ApiService.Callback callback) {
        ApiService.getInstance().requestSensorsProfile(url, path, params, callback);
    }
}
