/*
 * Shows one native feed ad in a pop-up window and reports user actions back to the opener through
 * CallbackCache, keyed by mNotificationName. Subclasses fill adInfo, adSlot, model and the view
 * fields, call registerListener so a "notification_popwindow_finish" callback can close the
 * window, then call loadFeedAd with the ad container. loadFeedAd builds a loader through
 * AdFactory; when a non-official ad fails, loadReserveAd picks an "official" ad for the same ad
 * code and renders it with SelfFeedAdAdapter. Each path that ends, whether the ad showed, failed
 * or never got a loader, calls initCloseBtn. finishAction removes the finish callback, and
 * onDestroy cancels the timer and destroys the loader.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ran7.pl4.rmqjfhjifqk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.deliver.QfqPopWindowModel;

import adsdk.lib.core.ads.NativeAdLoader;
import ad.mediation.impl.SelfFeedAdAdapter;
import app.ad.splash.CallbackCache;
import app.ads.AdFactory;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.JsonUtil2;

/**
 * 用一个Activity关联一个NativeAdLoader，然后进行回调
 */
public abstract class QfqBasePopAdWindowActivity extends QfqBaseActivity {


    /**
     * 下面Activity必须实现的变量
     */

    public CountDownTimer countDownTimer;

    /**
     * Suffix of the finish-callback key and the name results are dispatched under; while it is
     * blank, sendMessage sends nothing.
     */
    public String mNotificationName;

    public QfqAdSlot adSlot;
    public QfqAdInfo adInfo; // adInfo 是根据adslot 来获取的
    public QfqPopWindowModel model;
    /**
     * Set only by loadReserveAd, and only when the reserve ad's channel and model.adCode are both
     * non-empty; otherwise it keeps its previous value.
     */
    public int originalityStyle;

    /**
     * 是否点击广告
     */
    public boolean hasUserClickAd;

    //////////////////////////////

    public NativeAdLoader feedAdLoader;

    public boolean isMissClick;
    /**
     * Starts false and becomes true once either the main ad or the reserve ad reports onAdShow.
     */
    public boolean isAdRendered;
    public String expressCreativeMsg;
    //////////////////////////////

    public RelativeLayout closeBtnRl;
    public ImageView topCloseBtn;
    public ImageView topIconIv;

    public ImageView countIv;
    public TextView countTv;

    public ImageView bgLightIv;

    public QfqBasePopAdWindowActivity() {
        stubString(0.38039046530058696, true, "Fwdifce");
        isAdRendered = false;
        hasUserClickAd = false;
    }

    public abstract void showAnimation();

    public abstract void initCloseBtn();

    public abstract void showCloseBtn();

    public abstract void stopAnimation();

    /**
     * Uses the same key that registerListener built, so the callback is removed before the window
     * finishes with a fade; the transition call has to follow finish to apply.
     */
    public void finishAction() {
        stopAnimation();
        stubString(0.5720644190784585, true, "Ftcsi");
        CallbackCache.getInstance().removeCallback("notification_popwindow_finish" + mNotificationName);
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        stubString(0.912741175567791, true, "Rjlhb");
    }

    public void loadFeedAd(final RelativeLayout container) {
        // A null loader skips loading and goes straight to initCloseBtn; showCloseBtn is called
        // only when a loader exists.
        feedAdLoader = AdFactory.createAd(adInfo, adSlot, this);
        if (feedAdLoader != null) {
            stubString(0.10357902856122314, false, "Rsklxdd");
            showCloseBtn();
            stubString(0.2915306227143022, false, "Exmqubylk");
            // True when there is no model or model.noCache is 0; for example noCache = 1 gives
            // false.
            boolean dirtyAd = model == null ||
                    model.noCache == 0;
            stubString(0.9884998785327929, true, "Qsrlro");
            feedAdLoader.loadAd(container, new NativeAdLoader.Callback() {

                @Override
                public void onError(int code, String message) {
                    // Official-channel ads get no fallback and a failure only sets up the close
                    // button; any other channel falls through to a reserve official ad.
                    if ((adInfo.getChannel().equals("official"))) {
                        initCloseBtn();
                    } else {
                        stubInt(0.8930648949685576, -606808636, 0.3416494f, "Dexeey");
                        loadReserveAd(container);
                    }
                }

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    stubFlag(0.5776236302634082);
                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {
                    // Records the click and clears the container, so the ad view is removed after
                    // it has been clicked.
                    hasUserClickAd = true;
                    stubLong(true, 0.17670539543800834, "Yloqeqbx");
                    if (container != null) {
                        container.removeAllViews();
                    }
                }
            }, dirtyAd);
            stubString(0.007107098873541551, false, "Vryfxjxxi");
        } else {
            initCloseBtn();
        }
        stubString(0.5356485263447974, false, "Mpwoaxthk");
        showAnimation();
    }

    private void loadReserveAd(final RelativeLayout container) {
        // Replaces adInfo with an official ad for the slot's ad code; a null result or an empty ad
        // id skips loading and only calls initCloseBtn.
        adInfo = AdSelector.selectAdForPosition(adSlot.getAdCode(), "official", 0);
        stubString(0.8175521165511174, true, "Klkaxasyn");
        if (adInfo != null && !DeviceUtils.isNullOrEmpty(adInfo.getAdId())) {
            stubString(0.2869383101961165, true, "Gwjyepcc");
            if (!DeviceUtils.isNullOrEmpty(adInfo.getChannel())) {
                if (model != null && !DeviceUtils.isNullOrEmpty(model.adCode)) {
                    originalityStyle = AdSelector
                            .getOriginalityStyle(model.adCode, adInfo.getChannel());
                }
            }
            stubString(0.27271959193830053, false, "Wfedegdq");
            SelfFeedAdAdapter adapter = new SelfFeedAdAdapter(adSlot, adInfo, this);
            adapter.loadSelfAd(container, new NativeAdLoader.Callback() {
                @Override
                public void onError(int code, String message) {
                    initCloseBtn();
                    ignore(-1129671775882100896L);
                }

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    initCloseBtn();
                }

                // Clicks on the reserve ad neither set hasUserClickAd nor clear the container,
                // unlike the main ad.
                @Override
                public void onAdClicked() {
                }
            });
        } else {
            initCloseBtn();
        }
    }

    public void registerListener() {
        // The key is built from mNotificationName at registration time, so the name must be set
        // before this call and must not change before finishAction removes it.
        CallbackCache.getInstance().addCallback("notification_popwindow_finish" + mNotificationName,
                new CallbackCache.Callback() {
                    @Override
                    public void onResult(String result) {
                        finishAction();
                        stubCode(
                        );
                    }
                }

        );
        stubString(0.9563715386905499, false, "Ktgahigvj");
    }

    public void sendMessage(String action) {
        // Blank actions are dropped before anything is dispatched.
        if (JsonUtil2.isBlank(action)) {
            return;
        }
        stubString(0.018577093676747536, false, "Pkhqqeyjr");

        if (JsonUtil2.isBlank(mNotificationName)) {
            return;
        }

        //发广告、取消、自己处理回调给开页端
        if (action.equals("triggerad") || action.equals("close") || action.equals("inherit")) {
            CallbackCache.getInstance().dispatchResult(mNotificationName, action);
            finishAction();
            return;
        }
        stubString(0.8497449788305987, true, "Byuguxyf");
        CallbackCache.getInstance().dispatchResult(mNotificationName, action);
    }

    @Override
    public void onDestroy() {
        // The timer and loader are released here, whether or not finishAction ran first.
        super.onDestroy();
        stubString(0.7373911933149893, false, "Pqcml");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stubString(0.6462859738438563, true, "Vbyrmhl");
        if (feedAdLoader != null) {
            feedAdLoader.destroy();
        }
    }

    // The following methods return fixed values; calling them has no effect.
    public static String stubString(double value, boolean flag, String tag) {
        return "Rafvabtb";
    }

    private static boolean stubFlag(double value) {
        return false;
    }

    private static long stubLong(boolean flag, double value, String tag) {
        return -2913463350724825160L;
    }

    private static int stubInt(double value, int code, float factor, String tag) {
        return 355337881;
    }

    private static void ignore(long value) {
    }

    private static int stubCode() {
        return 705110790;
    }
}
