/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A content page: its fragment is a plain list of placeholder videos. While the fragment is
 * resumed the items "play" one after another, reporting start and completion (and pause/resume
 * around onPause/onResume); tapping an item plays it.
 */
public class KsContentPage {
    private final List<OnPageLoadListener> pageLoadListeners = new ArrayList<>();
    private VideoListener videoListener;

    KsContentPage() {
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        if (listener != null) pageLoadListeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        PageFragment f = new PageFragment();
        f.page = this;
        return f;
    }

    public interface OnPageLoadListener {
        void onLoadError(KsContentPage page, String error);

        void onLoadStart(KsContentPage page, int type);

        void onLoadFinish(KsContentPage page, int type);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** One entry of the page. */
    public static class ContentItem {
        final String id;
        final int position;

        ContentItem(int position) {
            this.position = position;
            this.id = "item-" + position;
        }
    }

    /** The fragment returned by getFragment. */
    public static class PageFragment extends Fragment {
        private static final int ITEMS = 20;
        private static final long PLAY_MS = 6000;
        private KsContentPage page;
        private ListView list;
        private int current = -1;
        private boolean playing;
        private final Runnable complete = this::onItemCompleted;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (page != null) for (OnPageLoadListener l : page.pageLoadListeners) l.onLoadStart(page, 0);
            List<String> titles = new ArrayList<>();
            for (int i = 1; i <= ITEMS; i++) titles.add("Video " + i);
            list = new ListView(inflater.getContext());
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                    android.R.layout.simple_list_item_activated_1, titles));
            list.setOnItemClickListener((parent, view, position, id) -> play(position));
            if (page != null) for (OnPageLoadListener l : page.pageLoadListeners) l.onLoadFinish(page, 0);
            return list;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (current < 0) {
                play(0);
            } else if (!playing) {
                playing = true;
                if (list != null) list.setItemChecked(current, true);
                VideoListener l = listener();
                if (l != null) l.onVideoPlayResume(new ContentItem(current));
                StandIn.main().postDelayed(complete, PLAY_MS);
            }
        }

        @Override
        public void onPause() {
            StandIn.main().removeCallbacks(complete);
            if (playing) {
                playing = false;
                VideoListener l = listener();
                if (l != null) l.onVideoPlayPaused(new ContentItem(current));
            }
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            StandIn.main().removeCallbacks(complete);
            playing = false;
            list = null;
            super.onDestroyView();
        }

        private VideoListener listener() {
            return page != null ? page.videoListener : null;
        }

        private void play(int position) {
            StandIn.main().removeCallbacks(complete);
            current = position;
            playing = true;
            if (list != null) {
                list.setItemChecked(position, true);
                list.smoothScrollToPosition(position);
            }
            VideoListener l = listener();
            if (l != null) l.onVideoPlayStart(new ContentItem(position));
            StandIn.main().postDelayed(complete, PLAY_MS);
        }

        private void onItemCompleted() {
            VideoListener l = listener();
            if (l != null) l.onVideoPlayCompleted(new ContentItem(current));
            play((current + 1) % ITEMS);
        }
    }
}
