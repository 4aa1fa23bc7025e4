/*
 * A FrameLayout that shows a feed ad on a white rounded card. The constructor reads styled
 * attributes for corner radius, centering, ad code, padding and load flags. It then sets the
 * padding and fixes a width from the screen width and that padding, and may start loading the ad
 * at once. When an ad is loaded, QfqAdLoaderUtil gets this view as the container, and show, click
 * and error events are passed on to the optional callback. The callback field is read when each
 * event fires, so a listener set after construction still receives events from a load started in
 * the constructor.
 */
package ran1.kd5.ggcwt.view;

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

import host.client.core.R;
import app.main.feature.ad.QfqAdLoaderUtil;

import app.ad.util.DisplayUtils;
import support.common.core.ad.FeedAdListener;

import app.ads2.UpdateRegistry;
import adkit.common.core.loader.NativeAdLoader;

public class QfqFeedAdView extends FrameLayout {

    /**
     * Fill paint for the rounded card drawn in dispatchDraw; it is set to opaque white in the
     * constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String adCode;
    /**
     * Corner radius in pixels, 6dp unless qfq_radius is set.
     */
    public final int radius;
    /**
     * Defaults to true; when true, setLayoutParams forces horizontal centering in the parent.
     */
    public final boolean centerHorizontal;
    
    /**
     * Computed once in the constructor from the display width at that moment; both onMeasure and
     * the card drawing use it.
     */
    public final int width;
    public NativeAdLoader.Callback listener;
    /**
     * When true, loadAd skips the UpdateRegistry check and always tries to load.
     */
    public boolean ignoreAppOpen;
    /**
     * Passed unchanged to the loader on each load; defaults to true.
     */
    public boolean autoCache;

    public QfqFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains here; attrs may be null, and then every attribute falls back
     * to the defaults given below.
     */
    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
        paint.setColor(Color.WHITE); // 默认白色
        paint.setStyle(Paint.Style.FILL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        radius = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dpToPx(context, 6.0F));
        centerHorizontal = a.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = a.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = a.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // Reads android:padding with a 5dp default, so padding is usually uniform even when the
        // XML sets none.
        int padding = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtils.dpToPx(context, 5.0F));
        boolean autoLoad = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        a.recycle();

        // A zero or negative android:padding instead makes the padding symmetric, using the larger
        // side of each pair: start 4, end 8, top 0, bottom 2 gives 8, 2, 8, 2.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int paddingH = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        // This is screen width minus 76dp plus the horizontal padding. At density 2 with the
        // default padding, a 720px screen width gives 720 - 152 + 10 + 10 = 588.
        width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();

        // autoLoad defaults to true, so by default a request starts before the caller can call
        // setListener.
        if (autoLoad) {
            loadAd();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The card fills the full fixed width and height, and only when height exceeds the
        // vertical padding, i.e. some content takes space: with 10px top and bottom padding, a
        // height of 20 draws nothing and 21 draws.
        int height = getHeight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (height - verticalPadding > 0) { // 内容不为空时绘制轮廓
            canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        }

        // Children are drawn after the card, so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears any background once drawing reaches here, leaving the painted card as the only
        // fill.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    /**
     * The parent's width spec is ignored; width is always exactly the computed value, while height
     * follows the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度固定
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering mutates the caller's params object before it is applied.
        if (centerHorizontal) {
            centerLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(NativeAdLoader.Callback listener) {
        this.listener = listener;
    }

    /**
     * Loads immediately, even when qfq_auto_load was false.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        loadAd();
    }

    /**
     * Each call starts a new request with a new event listener. Nothing happens, and no error is
     * reported, unless ignoreAppOpen or defaultReport() is true and the context is an Activity.
     */
    public void loadAd() {
        if (ignoreAppOpen || UpdateRegistry.getDefaultReport().defaultReport()) {
            Context context = getContext();
            if (context instanceof Activity) {
                QfqAdLoaderUtil.loadFeedAdWithFlag((Activity) context, this, adCode, autoCache, new FeedAdListener() {
                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }

                });
            }
        }
    }

    /**
     * LinearLayout and FrameLayout params have their gravity replaced, dropping other gravity
     * bits, and RelativeLayout params gain a CENTER_HORIZONTAL rule; any other params type is left
     * unchanged.
     */
    public final void centerLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }
}
