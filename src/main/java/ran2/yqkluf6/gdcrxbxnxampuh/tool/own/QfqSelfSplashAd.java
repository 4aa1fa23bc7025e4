package ran2.yqkluf6.gdcrxbxnxampuh.tool.own;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res.QfqRespSelfAd;

import ad.video.cache.ImageLoader;
import ad.video.cache.PopupRouter;
import app.ads.sdk.core.listener.SplashInteractionListener;

/**
 * The app's own ("official") splash ad: the first ad of the server's list drawn full size, with a
 * skip button counting down from five seconds. A click opens the ad's url in the external web
 * page.
 */
public class QfqSelfSplashAd extends FrameLayout {

    private static final int SECONDS = 5;

    private final Activity activity;
    private final QfqRespSelfAd resp;
    private final ImageView imageView;
    private final TextView skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashInteractionListener listener;
    private int secondsLeft = SECONDS;
    private boolean finished;

    public QfqSelfSplashAd(Activity activity, QfqRespSelfAd resp) {
        super(activity);
        this.activity = activity;
        this.resp = resp;
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(activity);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x66000000);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        skipView.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(padding * 2, padding * 4, padding * 2, 0);
        addView(skipView, skipParams);
    }

    public void setAdInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the first ad and starts the countdown. An ad without an image is an error.
     */
    public void showAd() {
        JsonObject ad = resp != null && resp.getModel() != null && resp.getModel().getAdsList() != null
                && !resp.getModel().getAdsList().isEmpty() ? resp.getModel().getAdsList().get(0) : null;
        String image = QfqSelfFeedAd.text(ad, "imgUrl");
        if (image.isEmpty()) {
            if (listener != null) {
                listener.onError(1100, "自主广告无图片");
            }
            return;
        }
        ImageLoader.loadImage(activity, imageView, image);
        final String url = QfqSelfFeedAd.text(ad, "url");
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!url.isEmpty()) {
                    PopupRouter.openWebByType(1, url, null, activity);
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finish() && listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        skipView.setText("跳过 " + secondsLeft);
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(tick, 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            secondsLeft--;
            if (secondsLeft > 0) {
                skipView.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            } else if (finish() && listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    /**
     * Ends the countdown once; false when it had already ended.
     */
    private boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        handler.removeCallbacks(tick);
        return true;
    }
}
