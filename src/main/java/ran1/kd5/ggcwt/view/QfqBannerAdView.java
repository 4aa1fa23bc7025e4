/*
 * A banner ad container that loads an ad into itself and keeps refreshing it on the main thread.
 * loadAd builds the banner handler from the ad code set in XML and the screen width, shows it in
 * this layout, and posts itself again after intervalMs. A call that comes sooner than intervalMs
 * after the last show is deferred to the time remaining. A lifecycle observer on the hosting
 * FragmentActivity reloads on resume and cancels pending reloads on pause. Detaching cancels
 * reloads, destroys the ad and removes the observer.
 */
package ran1.kd5.ggcwt.view;

import android.app.Activity;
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

import app.ui.component.R;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;

import app.ad.util.DisplayUtils;

import ads.common.core.impl.AdAdapterBase;
import ads.common.core.impl.BannerAdHandler;
import app.ads2.AdManager;

public class QfqBannerAdView extends RelativeLayout {
    public BannerCallback callback;
    public final String adCode;
    public BannerAdHandler adView;
    /**
     * Minimum spacing between shows and the refresh period, in milliseconds; 30000 when the
     * qfq_interval attribute is absent.
     */
    public long intervalMs;
    public LifecycleEventObserver lifecycleObserver;
    /**
     * All scheduled loadAd calls live on this main-looper handler, and each post in loadAd is
     * preceded by removeCallbacksAndMessages(null), so at most one reload is pending.
     */
    public final Handler handler;
    /**
     * Uptime of the last show; 0 means never shown, which skips the throttle on the first call.
     */
    public long lastLoadTime;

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
        // Created before the auto-load below, because loadAd posts to it.
        handler = new Handler(Looper.getMainLooper());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        intervalMs = typedArray.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30 * 1000);
        adCode = typedArray.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = typedArray.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        typedArray.recycle();
        // Runs from the constructor, before the view is attached; it does nothing unless the
        // context is a live FragmentActivity.
        if (autoLoad) {
            loadAd();
        }
    }

    /**
     * On resume a recent show only reschedules, because of the throttle in loadAd; on pause the
     * pending refresh is dropped so nothing reloads in the background.
     */
    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            loadAd();
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending reloads are cancelled first so none runs after detach and registers the observer
        // again.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        if (lifecycleObserver != null) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            // Cleared so that a loadAd after reattaching registers a fresh observer.
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        long timeMillis = SystemClock.uptimeMillis();
        // Loaded too recently: try again once the interval has passed
        if (lastLoadTime != 0 && (timeMillis - lastLoadTime) < intervalMs) {
            handler.removeCallbacksAndMessages(null);
            // The delay is the time left in the interval, intervalMs - (now - lastLoadTime); e.g.
            // interval 30000, last show at 100000, now 110000 gives 20000 ms.
            handler.postDelayed(this::loadAd, (intervalMs - timeMillis) + lastLoadTime);
            return;
        }
        Context context = getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The handler is built once and reused by later refreshes; only a null result is requested
        // again on the next call.
        if (adView == null) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            int screenWidth = DisplayUtils.getScreenWidth(fragmentActivity.getApplicationContext());
            QfqAdSlot slot = new QfqAdSlot.Builder()
                    .adCode(adCode)
                    .adViewAcceptedSize(screenWidth, 0)
                    .userId(AdManager.getAdVersion())
                    .build();
            adView = AdAdapterBase.getInstance().loadBanner(slot, fragmentActivity);
        }
        // The observer is registered at most once while the view is attached, even if adView is
        // created again.
        if (lifecycleObserver == null) {
            lifecycleObserver = (owner, event) -> onLifecycleEvent(owner, event);
            ((FragmentActivity) context).getLifecycle().addObserver(lifecycleObserver);
        }
        // No handler: report failure and schedule nothing; the observer is already registered, so
        // the next resume tries again.
        if (adView == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // Stamped before show, so the throttle counts from the start of this show.
        lastLoadTime = SystemClock.uptimeMillis();
        adView.destroy();
        adView.show(this, new BannerAdHandler.BannerAdCallback() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onAdClicked() {
            }

            // Close and error both report false, so one load can produce more than one result.
            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
        handler.removeCallbacksAndMessages(null);
        // Next refresh a full interval after this show.
        handler.postDelayed(this::loadAd, intervalMs);
    }

    public interface BannerCallback {
        void onResult(boolean success);
    }
}
