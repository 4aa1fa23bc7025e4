/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content SDK's entry. createDraw gives a page whose fragment is a plain list of placeholder
 * videos. While the page is resumed it "plays" one item at a time: onDPVideoPlay when an item
 * starts, onDPVideoCompletion PLAY_MILLIS later, then the next item, up to the last one. Tapping
 * an item plays it.
 */
public final class DPSdk {
    static final long PLAY_MILLIS = 5000L;
    static final int ITEM_COUNT = 20;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(final DPWidgetDrawParams params) {
            final DrawFragment fragment = new DrawFragment();
            fragment.params = params != null ? params : DPWidgetDrawParams.obtain();
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }
            };
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** The placeholder video feed. */
    public static class DrawFragment extends Fragment {
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Item> items = new ArrayList<>();
        private ListView list;
        private int current = -1;
        private final Runnable complete = new Runnable() {
            @Override
            public void run() {
                if (current < 0) return;
                IDPDrawListener l = params.listener;
                if (l != null) l.onDPVideoCompletion(items.get(current).data());
                if (current + 1 < items.size()) play(current + 1);
            }
        };

        public DrawFragment() {
            for (int i = 0; i < ITEM_COUNT; i++) items.add(new Item(i));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.BLACK);
            if (!params.hideClose) {
                TextView close = new TextView(inflater.getContext());
                close.setText("Close");
                close.setTextColor(Color.WHITE);
                close.setPadding(24, 24, 24, 24);
                close.setOnClickListener(params.closeListener);
                root.addView(close);
            }
            list = new ListView(inflater.getContext());
            list.setAdapter(new ArrayAdapter<Item>(inflater.getContext(), android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getView(position, convertView, parent);
                    v.setGravity(Gravity.CENTER);
                    v.setMinHeight(480);
                    v.setTextColor(Color.WHITE);
                    v.setBackgroundColor(position == current ? Color.rgb(0x33, 0x66, 0xCC) : Color.DKGRAY);
                    return v;
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    play(position);
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
            play(current < 0 ? 0 : current);
        }

        @Override
        public void onPause() {
            super.onPause();
            handler.removeCallbacks(complete);
        }

        @Override
        public void onDestroyView() {
            handler.removeCallbacks(complete);
            list = null;
            super.onDestroyView();
        }

        private void play(int index) {
            handler.removeCallbacks(complete);
            current = index;
            if (list != null) {
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                list.setSelection(index);
            }
            IDPDrawListener l = params.listener;
            if (l != null) l.onDPVideoPlay(items.get(index).data());
            handler.postDelayed(complete, PLAY_MILLIS);
        }
    }

    /** One placeholder video. */
    static final class Item implements IDPNativeData {
        final int index;

        Item(int index) {
            this.index = index;
        }

        @Override
        public long getGroupId() {
            return 1000L + index;
        }

        Map<String, Object> data() {
            Map<String, Object> m = new HashMap<>();
            m.put("group_id", getGroupId());
            m.put("title", toString());
            m.put("index", index);
            return m;
        }

        @Override
        public String toString() {
            return "Video " + (index + 1);
        }
    }
}
