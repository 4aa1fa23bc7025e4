/* Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api): a plain placeholder, not the real SDK. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

/**
 * A content feed view: requestData() fills it with a plain list of placeholder articles, every
 * fifth row being an "Ad" row, and reports content and ad impressions; taps report clicks.
 */
public class CpuAdView extends FrameLayout {
    private static final int ROWS = 30;
    private final CpuAdViewInternalStatusListener listener;
    private final ListView list;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static boolean isAd(int position) {
        return position % 5 == 4;
    }

    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            list.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return ROWS;
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                    int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    if (isAd(position)) {
                        row.setText("Ad");
                        row.setTextColor(Color.WHITE);
                        row.setBackgroundColor(0xFF42A5F5);
                    } else {
                        row.setText("Article " + (position + 1));
                        row.setTextColor(Color.DKGRAY);
                        row.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return row;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (listener == null) return;
                if (isAd(position)) listener.onAdClick();
                else listener.onContentClick();
            });
            if (listener != null) {
                listener.onContentImpression(String.valueOf(ROWS - ROWS / 5));
                listener.onAdImpression(String.valueOf(ROWS / 5));
            }
        });
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }
}
