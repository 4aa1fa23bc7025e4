package app.ads.sdk.core.selfad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res.QfqRespSelfAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

import ad.video.cache.AdSelector;
import ad.video.cache.ImageLoader;
import ad.video.cache.PopupRouter;
import app.net.AdNetwork;
import app.net.HttpRequestCallbacks;

/**
 * Shows the own reward ad: the first ad that "Ads/List" gives for the ad id, full screen over the
 * activity, with a countdown of its watch time. When the countdown ends the reward is due and the
 * close button appears; a click on the ad opens its url in the external web page.
 */
public class AdListenerHolder implements AdEventHolder {

    /**
     * Watch time when the ad names none ("duration", in seconds).
     */
    public static final int DEFAULT_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void init(final Activity activity, String code, QfqAdInfo adInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("appId", AdSelector.getPlatformId("official"));
            params.put("codeId", adInfo.getAdId());
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdNetwork.getInstance().postJson(null, "Ads/List", params, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                QfqRespSelfAd resp = response == null ? null : new Gson().fromJson(response.toString(), QfqRespSelfAd.class);
                if (resp == null || resp.getModel() == null || resp.getModel().getAdsList() == null
                        || resp.getModel().getAdsList().isEmpty()) {
                    error(1400, "激励视频异常");
                    return;
                }
                if (activity.isFinishing()) {
                    error(1400, "activity is finishing");
                    return;
                }
                show(activity, resp.getModel().getAdsList().get(0));
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                error(1000, "激励视频异常");
            }
        });
    }

    private void error(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    private void show(final Activity activity, JsonObject ad) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setBackgroundColor(0x66000000);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        counter.setPadding(padding * 2, padding, padding * 2, padding);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        counterParams.setMargins(padding * 2, padding * 4, padding * 2, 0);
        root.addView(counter, counterParams);
        dialog.setContentView(root);

        ImageLoader.loadImage(activity, image, text(ad, "imgUrl"));
        final String url = text(ad, "url");
        image.setOnClickListener(new View.OnClickListener() {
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
        int seconds = DEFAULT_SECONDS;
        try {
            seconds = Integer.parseInt(text(ad, "duration"));
        } catch (NumberFormatException ignored) {
        }
        final int[] left = {Math.max(1, seconds)};
        counter.setText(left[0] + "s");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dialog.isShowing()) {
                    return;
                }
                left[0]--;
                if (left[0] > 0) {
                    counter.setText(left[0] + "s");
                    handler.postDelayed(this, 1000);
                    return;
                }
                if (listener != null) {
                    listener.onVideoComplete();
                }
                counter.setText("关闭");
                counter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                });
            }
        }, 1000);
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private static String text(JsonObject ad, String key) {
        JsonElement value = ad == null ? null : ad.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
