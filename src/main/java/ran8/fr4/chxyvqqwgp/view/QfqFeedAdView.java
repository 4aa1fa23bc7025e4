/*
 * Hosts a feed ad inside a frame layout. The constructor reads the XML attributes: corner radius,
 * horizontal centering, ad code, whether to skip the ready check, padding, auto-load and
 * auto-cache. The view then forces its measured width to a value derived from screen width and
 * padding, and paints a white rounded rectangle behind its children once they take up height.
 * loadAd asks QfqAdLoaderUtil for an ad and relays show, click and error events to an optional
 * listener. When auto-load is on, loadAd runs inside the constructor, so that first request uses
 * only the XML ad code.
 */
package ran8.fr4.chxyvqqwgp.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import host.app.shell.R;
import app.main.feature.ad.QfqAdLoaderUtil;

import app.ads.DensityUtil;
import adsdk.lib.core.listener.FeedCallback;

import app.actions.ServiceLocator;
import app.ads.sdk.core.FeedAdLoader;

/**
 * 信息流广告布局
 */
public class QfqFeedAdView extends FrameLayout {
    /**
     * Fill paint shared by every dispatchDraw call; the constructor sets it to opaque white.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 圆角大小
     */
    public final int radius;
    /**
     * 广告容器宽度
     */
    public final int adWidth;
    /**
     * Read from qfq_center_horizontal (default true); when true, setLayoutParams adds horizontal
     * centering to whatever params the parent hands in.
     */
    public final boolean centerHorizontal;
    /**
     * 广告代码
     */
    public String adCode;

    /**
     * When true, loadAd skips the API service readiness check and requests the ad at once.
     */
    public boolean ignoreAppOpen;

    /**
     * 是否自动缓存，默认缓存
     */
    public boolean autoCache;
    /**
     * May be null; each relayed callback checks it at event time, so a listener set after loadAd
     * still receives later events.
     */
    public FeedAdLoader.FeedAdCallback listener;

    public QfqFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The TypedArray is recycled only after every attribute below has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        radius = ta.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DensityUtil.dpToPx(context, 6.0F));
        centerHorizontal = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = ta.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        int padding = ta.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DensityUtil.dpToPx(context, 5.0F));
        boolean autoLoad = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        ta.recycle();
        // Padding defaults to 5dp, so this else branch runs only for an explicit zero. It then
        // mirrors the larger side of each axis; for example, start 4 and end 10 become 10 on both
        // sides.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int padH = Math.max(getPaddingStart(), getPaddingEnd());
            int padV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(padH, padV, padH, padV);
        }
        // This must run after padding is settled. On a 1080px screen at density 3 with the default
        // padding, the result is 1080 - 228 + 15 + 15 = 882px.
        adWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        // autoLoad is used only here; a listener set later misses nothing fired synchronously
        // during this call.
        if (autoLoad) {
            loadAd();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int h = getHeight();
        // Paints only when height exceeds vertical padding, that is, once children take up space.
        // It paints before super so the children draw over the rounded white backdrop.
        if (h - (getPaddingTop() + getPaddingBottom()) > 0) {
            canvas.drawRoundRect(0, 0, adWidth, h, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once any background is removed, the painted rounded rectangle is the only backdrop left.
        if (this.getBackground() != null) {
            //清除自身背景
            this.setBackground(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is always replaced with EXACTLY adWidth, which keeps the
        // measured width equal to the width used in dispatchDraw; height still follows the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Mutates the caller's params object before storing it, so centering is reapplied on every
        // call.
        if (centerHorizontal) {
            centerParams(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(FeedAdLoader.FeedAdCallback listener) {
        this.listener = listener;
    }

    public final void centerParams(ViewGroup.LayoutParams params) {
        // Only LinearLayout, RelativeLayout and FrameLayout params are handled; any other type
        // passes through unchanged. For LinearLayout and FrameLayout, existing gravity is
        // overwritten rather than combined.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * 加载信息流广告
     */
    public void loadAd() {
        if (!ignoreAppOpen) {
            //检测开屏广告未关闭，则不加载
            if (!ServiceLocator.getApiService().isReady()) {
                return;
            }
        }
        Context context = getContext();
        // No request is made unless the context is an Activity; in that case loadAd returns
        // silently and no callback fires.
        if (context instanceof Activity) {
            QfqAdLoaderUtil.loadFeedAd((Activity) context, this, adCode, autoCache, new FeedCallback() {
                @Override
                public void onAdShow() {
                    // Each override runs the FeedCallback default first and then forwards the
                    // event.
                    super.onAdShow();
                    if (QfqFeedAdView.this.listener != null) {
                        QfqFeedAdView.this.listener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (QfqFeedAdView.this.listener != null) {
                        QfqFeedAdView.this.listener.onAdClicked();
                    }
                }

                @Override
                public void onError(int adError_code, String error_msg) {
                    super.onError(adError_code, error_msg);
                    if (QfqFeedAdView.this.listener != null) {
                        QfqFeedAdView.this.listener.onError(adError_code, error_msg);
                    }
                }
            });
        }
    }

    /**
     * Every call starts a new request, subject to the same readiness and Activity checks.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        loadAd();
    }
}
