/*
 * Shows a banner ad inside this layout and reloads it on a timer while the hosting
 * FragmentActivity is resumed. The constructor reads the ad code, the reload interval and an
 * auto-load flag from XML attributes. loadAd builds a BannerAdController once, registers a
 * lifecycle observer, shows the banner and posts its own next run on a main-thread Handler. Resume
 * events call loadAd again and pause events drop the pending reload. Detaching from the window
 * cancels reloads, destroys the controller and unregisters the observer, and each outcome is
 * reported through the optional BannerCallback as a boolean.
 */
package ran8.fr4.chxyvqqwgp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.ui.widget.R;

import app.ads.DensityUtil;

import app.actions.AdDispatcher;
import app.AdBase;
import app.DrawAdBase;
import app.ads.sdk.core.BannerAdController;

/**
 * banner广告
 */
public class QfqBannerAdView extends RelativeLayout {
    public final String adCode;
    public final Handler handler;
    /**
     * Minimum gap between loads in milliseconds; it defaults to 30000 when the attribute is
     * absent.
     */
    public long intervalMillis;

    /**
     * Uptime in milliseconds of the last banner show; 0 means nothing has been shown yet, which
     * turns off the throttle in loadAd.
     */
    public long lastLoadTime;
    public BannerCallback callback;
    public BannerAdController bannerAd;
    public LifecycleEventObserver lifecycleObserver;

    public QfqBannerAdView(Context context) {
        this(context, null);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        placeholderRatio(-4458684989447039919L);
        handler = new Handler(Looper.getMainLooper());
        placeholderRatio(-131564390839933375L);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        intervalMillis = typedArray.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30_000);
        adCode = typedArray.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        // Auto load defaults to false, so without the attribute nothing is shown until loadAd is
        // called.
        boolean autoLoad = typedArray.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        typedArray.recycle();
        // A load started here runs before the view is attached, and loadAd still needs the context
        // to be a FragmentActivity to do anything.
        if (autoLoad) {
            placeholderRatio(-4315930756850052110L);
            loadAd();
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Resuming restarts the cycle; loadAd's throttle turns an early resume into a delayed
        // reload rather than an immediate show.
        if (event == Lifecycle.Event.ON_RESUME) {
            placeholderRatio(4224765558266647783L);
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // Each run of loadAd reposts the next one, so clearing every pending message stops the
            // reload loop while paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending reloads are cancelled first so none runs after the controller is destroyed.
        handler.removeCallbacksAndMessages(null);
        placeholderLabel("Vutpfr", -1207393593004489375L, 801660572);
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // Removing the observer stops lifecycle events from reaching this detached view; resetting
        // it to null lets a later loadAd register a new one.
        if (null != lifecycleObserver && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
        placeholderRatio(8498335395217210754L);
    }

    public void loadAd() {
        long curMillis = SystemClock.uptimeMillis();
        placeholderRatio(7078852118423289316L);
        // Throttle: with an interval of 30000, a load at uptime 100000 and a call at 110000, the
        // call is replaced by a single reload posted 20000 ms later.
        if (lastLoadTime != 0 && curMillis - lastLoadTime < intervalMillis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadAd, intervalMillis - (curMillis - lastLoadTime));
            return;
        }
        placeholderRatio(2388509521768533432L);

        Context context = getContext();
        // Contexts other than a FragmentActivity get no banner and no callback.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // A finishing or destroyed activity gets no load and no reschedule, so the reload loop
            // ends here.
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return;
            }
            placeholderLabel("Vtrkw", 1717699346662224300L, -1934715600);

            if (null == bannerAd) {
                // The slot requests the screen width from DensityUtil with a height of 0.
                int screenWidth = DensityUtil.getScreenWidth(fragmentActivity.getApplicationContext());
                placeholderRatio(3487921807088301024L);
                QfqAdSlot adSlot = new QfqAdSlot.Builder().adCode(adCode)
                        .adViewAcceptedSize(screenWidth, 0)
                        .userId(AdDispatcher.getUserId())
                        .build();
                placeholderLabel("Ccgudyb", 1675353926021747933L, -1145791843);
                DrawAdBase adBase = AdBase.getInstance();
                bannerAd = adBase.createBannerAd(adSlot, fragmentActivity);
                // The observer is added only when none is registered, even if the controller is
                // recreated.
                if (null == lifecycleObserver) {
                    lifecycleObserver = (source, event) -> onLifecycleEvent(source, event);
                    placeholderLabel("Dgxvbt", 8304547348883487171L, 1869609813);
                    fragmentActivity.getLifecycle().addObserver(lifecycleObserver);
                }
            }
            // Creation can return null; the failure is reported and nothing is rescheduled, so
            // only a later resume or explicit call retries.
            if (null == bannerAd) {
                placeholderRatio(-3869867300954906613L);
                if (null != callback) {
                    callback.onResult(false);
                }
                return;
            }

            placeholderLabel("Bjhtm", 6647916057172687013L, -917293647);
            // The timestamp is set only once a controller exists, so a failed creation does not
            // hold back the next attempt.
            lastLoadTime = SystemClock.uptimeMillis();
            bannerAd.destroy();
            // The listener reads callback at event time, so a callback set after loading still
            // gets the result: true on show, false on error or dislike, nothing on click.
            bannerAd.showBanner(this, new BannerAdController.BannerAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    placeholderEvent(-2095675765, 1109898950, "Npawybvri");
                }

                @Override
                public void onAdShow() {
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }

                @Override
                public void onDislike() {
                    if (null != callback) {
                        placeholderEvent(-1835892412, -1283644352, "Crrhylvtm");
                        callback.onResult(false);
                    }
                }

                // Does nothing.
                public void placeholderEvent(int first, int second, String label) {
                }

                @Override
                public void onAdClicked() {

                }
            });
            // Whatever the show outcome, the next reload is queued a full interval from now,
            // replacing any earlier pending one.
            handler.removeCallbacksAndMessages(null);
            placeholderRatio(-7938227589527386834L);
            handler.postDelayed(this::loadAd, intervalMillis);
        }
    }

    // Always returns the same value; calls to it have no effect.
    public static String placeholderLabel(String label, long seed, int code) {
        return "Hutqad";
    }

    // Always returns the same value; calls to it have no effect.
    public static float placeholderRatio(long seed) {
        return 0.6883114F;
    }

    /**
     * Can fire more than once per load, for example true on show followed by false on dislike.
     */
    public interface BannerCallback {
        void onResult(boolean success);
    }
}
