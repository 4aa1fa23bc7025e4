package ran2.yqkluf6.gdcrxbxnxampuh.tool.own;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res.QfqRespSelfAd;

import ad.video.cache.ImageLoader;
import ad.video.cache.PopupRouter;
import app.ads.sdk.core.self.SelfFeedAdInteractionListener;

/**
 * The app's own ("official") feed ad: the first ad of the server's list drawn as its image with
 * the title under it. A click opens the ad's url in the external web page.
 */
public class QfqSelfFeedAd {

    private final Activity activity;
    private final QfqRespSelfAd resp;
    private final LinearLayout adView;
    private final ImageView imageView;
    private final TextView titleView;
    private SelfFeedAdInteractionListener listener;

    public QfqSelfFeedAd(Activity activity, QfqRespSelfAd resp, int width) {
        this.activity = activity;
        this.resp = resp;
        adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imageWidth = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        int imageHeight = width > 0 ? (int) (width / 1.78) : ViewGroup.LayoutParams.WRAP_CONTENT;
        adView.addView(imageView, new LinearLayout.LayoutParams(imageWidth, imageHeight));
        titleView = new TextView(activity);
        titleView.setTextColor(Color.DKGRAY);
        adView.addView(titleView, new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getAdView() {
        return adView;
    }

    public void setAdInteractionListener(SelfFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    public SelfFeedAdInteractionListener getInteractionListener() {
        return listener;
    }

    /**
     * Binds the first ad. An ad without an image is an error.
     */
    public void render() {
        JsonObject ad = resp != null && resp.getModel() != null && resp.getModel().getAdsList() != null
                && !resp.getModel().getAdsList().isEmpty() ? resp.getModel().getAdsList().get(0) : null;
        String image = text(ad, "imgUrl");
        if (image.isEmpty()) {
            if (listener != null) {
                listener.onError(1000, "自主广告无图片");
            }
            return;
        }
        ImageLoader.loadImage(activity, imageView, image);
        titleView.setText(text(ad, "title"));
        final String url = text(ad, "url");
        adView.setOnClickListener(new View.OnClickListener() {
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
        if (listener != null) {
            listener.onAdShow();
        }
    }

    static String text(JsonObject ad, String key) {
        JsonElement value = ad == null ? null : ad.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
