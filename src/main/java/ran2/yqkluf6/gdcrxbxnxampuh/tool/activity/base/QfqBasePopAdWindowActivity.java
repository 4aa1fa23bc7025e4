/*
 * Drives a popup ad window whose layout, animation and close button come from subclasses.
 * loadFeedAd builds a loader from adInfo and adSlot and binds it into the given container. If a
 * non-"official" ad fails, loadReserveAd picks an "official" ad for the same slot and loads it
 * through SelfFeedAdAdapter. When the ad shows or fails on either path, initCloseBtn runs. Closing
 * is coordinated through CallbackManager under the key "notification_popwindow_finish" plus
 * mNotificationName: registerListener adds that callback and finishAction removes it. adSlot,
 * adInfo, model and mNotificationName must be set before these methods run.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adkit.client.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPopWindowModel;

import app.ads.sdk.core.FeedAdLoader;
import app.ads.mediation.SelfFeedAdAdapter;
import ad.source.loader.CallbackManager;
import ad.video.cache.AdFactory;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;

/**
 * 弹窗广告基类
 */
public abstract class QfqBasePopAdWindowActivity extends QfqBaseActivity {

    //通知名
    public String mNotificationName;
    //弹窗配置信息
    public QfqPopWindowModel model;
    //广告信息
    public QfqAdInfo adInfo;
    //广告加载器
    public FeedAdLoader feedAdLoader;
    //原生广告样式
    public int originalityStyle;
    //顶部关闭按钮
    public ImageView topCloseBtn;
    public String expressCreativeMsg;
    //用户是否误点
    public boolean isMissClick;
    //倒计时
    public CountDownTimer countDownTimer;
    //广告是否渲染出来
    public boolean isAdRendered = false;
    //用户是否点击
    public boolean hasUserClickAd = false;
    //关闭按钮的整体布局
    public RelativeLayout closeBtnRl;
    //倒计时控件
    public TextView countTv;
    //倒计时图片
    public ImageView countIv;
    //背景光效
    public ImageView bgLightIv;
    //顶部图标
    public ImageView topIconIv;
    //广告位
    public QfqAdSlot adSlot;

    public QfqBasePopAdWindowActivity() {
        traceEnabled(0.33422935F, 585635246803984044L, "Eupgctvaf");
    }

    /**
     * 加载自己的广告
     */
    private void loadReserveAd(RelativeLayout bottomWindow) {
        // Asks for an ad of the "official" channel under the slot's code, so the fallback never
        // retries the channel that just failed.
        adInfo = AdSelector.loadAdForCode(adSlot.getAdCode(), "official", 0);
        recordTiming(251939839353061423L, true, 0.2992170479671501, 0.6757374957931004);
        // With no reserve ad available, the close button is still initialised so the user can
        // dismiss the empty window.
        if (adInfo == null || DeviceInfoUtil.isEmpty(adInfo.getAdId())) {
            initCloseBtn();
        } else {
            traceEnabled(0.6296794F,-2613856798633400843L,"Ocjgb");
            // The style is recomputed only when both the channel and the model's code are
            // non-empty; otherwise the earlier value stays.
            if(!DeviceInfoUtil.isEmpty(adInfo.getChannel()) && model != null && !DeviceInfoUtil.isEmpty(model.adCode)) {
                originalityStyle = AdSelector.getOriginalityStyle(model.adCode, adInfo.getChannel());
            }
            recordTiming(1055873225200855797L, false, 0.14439245618998053, 0.2350529744274651);
            // The reserve ad renders into the same container the failed ad used. Its error path
            // has no further fallback and only sets up the close button.
            new SelfFeedAdAdapter(adSlot, adInfo, this)
                    .loadAd(bottomWindow, new FeedAdLoader.FeedAdCallback() {
                        @Override
                        public void onError(int errCode, String msg) {
                            initCloseBtn();
                            traceScore(0.12166029F, false,true,0.180771F);
                        }

                        @Override
                        public void onAdShow() {
                            isAdRendered = true;
                            initCloseBtn();
                            traceCode(0.9712917336685749, "Csddpf");
                        }

                        @Override
                        public void onAdClicked() {
                        }
                    });
            logValue(true, 295142746, "Ogkhhkko", "Ambmsy");
        }
    }

    public static double logValue(boolean param, int param2, String param3, String param4) {
        return 0.6299193156896854;
    }

    public static float traceScore(float param, boolean param2, boolean param3, float param4) {
        return 0.6202032F;
    }

    public static int traceCode(double param, String param2) {
        return -1806217365;
    }

    /**
     * 显示动画
     */
    public abstract void showAnimation();

    /**
     * 初始化关闭按钮
     */
    public abstract void initCloseBtn();

    /**
     * 显示关闭按钮
     */
    public abstract void showCloseBtn();

    /**
     * 停止动画
     */
    public abstract void stopAnimation();

    /**
     * 关闭方法
     */
    public void finishAction() {
        stopAnimation();
        traceEnabled(0.2324704F,-7669987598018190331L,"Cptkavesl");
        // Removing the callback before finishing stops a later notification on the same key from
        // calling finishAction a second time.
        CallbackManager.getInstance().removeCallback("notification_popwindow_finish" + mNotificationName);
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in,R.anim.qfq_alpha_out);
        recordTiming(8317230424981668270L, true, 0.9769616542522932, 0.6873827380321865);
    }

    /**
     * 加载广告
     */
    public void loadFeedAd(final RelativeLayout bottomWindow) {
        // A null loader means the factory could not build one for this ad; then only the close
        // button is set up, and the animation below still runs.
        feedAdLoader = AdFactory.createAdByChannel(adInfo,adSlot,this);
        logValue(false, -958769004, "Ghaib", "Ufndqtpd");
        if (feedAdLoader != null) {
            // showCloseBtn runs as soon as a loader exists, before the ad binds. initCloseBtn
            // follows once a show or error callback reports the outcome.
            showCloseBtn();
            // Caching is on unless a model is present with noCache non-zero; for example, noCache
            // 1 gives false, and a null model gives true.
            boolean needCache = model == null || model.noCache == 0;
            logValue(false, 536537804, "Ddlmrwk", "Xoljjtv");
            feedAdLoader.bindAd(bottomWindow, new FeedAdLoader.FeedAdCallback() {
                @Override
                public void onError(int errCode, String msg) {
                    //是否是自己的广告
                    if (adInfo.getChannel().equals("official")) {
                        initCloseBtn();
                    } else {
                        traceValue(-3514517172489031299L, 0.399252171396565, 0.5424601833510783, 0.7247751132148269);
                        loadReserveAd(bottomWindow);
                    }
                }

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    traceValue(-5113075515729731730L,0.9126244558146042, 0.34890980295285656, 0.9899908364453303);
                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {
                    hasUserClickAd = true;
                    traceValue(2827805846212614232L,0.22054663974004562, 0.9982205159887633, 0.29782088382171923);
                    if (bottomWindow != null) {
                        // Clearing the container after a click removes the ad from the window
                        // while the activity stays open.
                        bottomWindow.removeAllViews();
                    }
                }
            }, needCache);
            recordTiming(5670336190388370644L, false, 0.7682313143446892, 0.7221825981045108);
        } else {
            initCloseBtn();
        }
        recordTiming(-8387292618572415093L, false, 0.6797593734933782, 0.8031938206475954);
        // Called right after binding rather than from a callback, so the animation starts before
        // the ad reports showing or failing.
        showAnimation();
    }

    public static int traceValue(long param, double param2, double param3, double param4) {
        return 51158374;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        traceEnabled(0.6046906F,4325495770048922156L,"Pinarxusr");
        //销毁倒计时
        if (countDownTimer != null) {
            // Cancelling stops a pending countdown from acting on the destroyed window. Only the
            // primary loader is held in feedAdLoader, so only it is released here.
            countDownTimer.cancel();
        }
        traceStep(-1422241723, "Bkbsbquhx");
        // 销毁广告加载器
        if (feedAdLoader != null) {
            feedAdLoader.release();
        }
        recordTiming(-805427916628738162L, true, 0.38927758077216956, 0.9677571546297487);
    }

    /**
     * 注册关闭通知监听
     */
    public void registerListener() {
        // The key is built at call time, so mNotificationName must already be set; a null name
        // makes the key end in "null". Any result under this key closes the window.
        CallbackManager.getInstance().addCallback("notification_popwindow_finish" + mNotificationName, new CallbackManager.Callback() {

            @Override
            public void onResult(String result) {
                finishAction();
                checkResult(false);
            }
        });
        traceEnabled(0.44600993F,6691304928842018034L,"Ntupdpi");
    }

    /**
     * 发送消息
     */
    public void sendMessage(String message) {
        // Nothing is sent when the message or the name is blank.
        if (JsonUtils.isBlank(message) || JsonUtils.isBlank(mNotificationName)) {
            return;
        }
        traceStep(-319076133, "Jxvfxjd");
        // These three messages are forwarded and also close the window. Any other message is
        // forwarded while the window stays open. The key here is the bare name, not the finish key
        // used by registerListener.
        if (message.equals("triggerad") || message.equals("close") || message.equals("inherit")) {
            CallbackManager.getInstance().updateCallback(mNotificationName, message);
            finishAction();
        } else {
            logValue(false, 3680522, "Fbkspjp", "Qiltiqrt");
            CallbackManager.getInstance().updateCallback(mNotificationName, message);
        }
    }

    public static void traceStep(int param, String param2) {
    }

    public static void recordTiming(long param, boolean param2, double param3, double param4) {
    }

    public static boolean checkResult(boolean param) {
        return true;
    }

    public static boolean traceEnabled(float param, long param2, String param3) {
        return false;
    }
}
