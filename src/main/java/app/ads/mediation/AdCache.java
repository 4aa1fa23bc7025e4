/*
 * Keeps one shared ad slot per module, tab and path key in a static map, and serves a first-in
 * first-out queue of requesters against it. loadAd and loadAdWithListener append a holder to the
 * entry's queue and call dispatchNext, which takes the head of the queue. AdBiddingParams holders
 * are only told that an ad is ready. Other holders consume the cached ad through their delegate,
 * and a refill load then starts. With no cached ad, the loading flag lets one load run at a time,
 * and every load callback re-enters dispatchNext through continueDispatch, so the queue drains one
 * holder per completion.
 */
package app.ads.mediation;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.sdk.core.bidding.AdBiddingParams;
import ad.video.cache.LogUtils;

public class AdCache<TAd, TListener> {

    /**
     * Supplied per request. While loadAdAsync is outstanding, loading stays true and later
     * dispatches only requeue their holder, so the queue advances when a LoadCallback method runs.
     */
    public interface AdDelegate<TAd, TListener> {
        void showAd(TAd ad, TListener listener);

        void loadAdAsync(LoadCallback<TAd> callback);

        void notifyError(int errorCode, String message, TListener listener);
    }

    public interface LoadCallback<TAd> {
        void onLoaded(String uuid, TAd ad);

        void onFailed(int errorCode, String message);
    }

    /**
     * State shared by all AdCache instances with the same key: the cached ad and when it was
     * stored, whether a load is in flight, and the pending requester queue.
     */
    public static class CacheEntry<TAd> {
        public CacheEntry(TAd ad, long time) {
            this.ad = ad;
            this.loadTime = time;
            loading = false;
            listeners = new LinkedList<>();
        }

        public TAd ad;
        public long loadTime;
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public final LinkedList<ListenerHolder> listeners;
    }

    /**
     * Pairs a requester with the delegate that serves it; listener is either an AdBiddingParams,
     * which is only notified, or a TListener that receives the ad.
     */
    public static class ListenerHolder {
        public ListenerHolder(AdDelegate delegate, Object listener) {
            this.listener = listener;
            this.delegate = delegate;
        }

        public final Object listener;
        public final AdDelegate delegate;
    }

    /**
     * 3000 * 1000 ms is 3,000,000 ms, i.e. 50 minutes after loadTime.
     */
    private static final long CACHE_EXPIRE_TIME = 3000 * 1000;

    /**
     * Static, so separate AdCache objects built for the same module, tab and path share one entry.
     */
    public static Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public final String key;
    public boolean destroyed;

    /**
     * The containsKey/put pair runs under the map lock, so two constructors racing on one key keep
     * a single entry.
     */
    public AdCache(String moduleId, int tab, String pathId) {
        // moduleId "m1", tab 2 and pathId "p" give "m1_2_p"; hasValidCache must build the key the
        // same way.
        key = String.format("%s_%d_%s", moduleId, tab, pathId);
        destroyed = false;

        synchronized (cache) {
            if (!cache.containsKey(key)) {
                cache.put(key, new CacheEntry<TAd>(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * With offsetMS 3000, an ad loaded 2,998,000 ms ago counts as expired, because 2,998,000 >
     * 2,997,000.
     */
    public static boolean isExpiredWithin(long loadTime, int offsetMS) {
        long elapsed = System.currentTimeMillis() - loadTime;
        return elapsed > CACHE_EXPIRE_TIME - offsetMS;
    }

    public static boolean isExpired(long loadTime) {
        return isExpiredWithin(loadTime, 0);
    }

    /**
     * Checks without creating an entry or clearing a stale ad, and requires at least 3 seconds of
     * life left.
     */
    static public boolean hasValidCache(String moduleId, int tab, String pathId) {
        String key = String.format("%s_%d_%s", moduleId, tab, pathId);

        if (cache.containsKey(key)) {
            CacheEntry entry = cache.get(key);
            if (entry != null && entry.ad != null && !isExpiredWithin(entry.loadTime, 3000)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only skips the refill load after a cached ad is shown; queued holders are still served.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Serves the head of the queue and is re-entered after each load callback and after each
     * bidding holder is handled, so it keeps going until the queue is empty or waiting on a load.
     */
    public final void dispatchNext() {
        CacheEntry<TAd> model = getEntry(key);
        LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "callListener start"));

        ListenerHolder holder;
        // The queue is shared by every instance with this key and is served from load callbacks on
        // other threads, so it is only touched under the entry's lock.
        synchronized (model) {
            if (model.listeners.size() == 0) {
                LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "listeners.size() == 0"));
                return;
            }

            holder = model.listeners.removeFirst();
        }

        // check cache
        if (model.ad != null) {
            // The ad stays cached for the next holder, so the recursion moves on at once.
            if (holder.listener instanceof AdBiddingParams) {
                LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "model.ad != null and listener is IQfqAdCacheListener"));
                ((AdBiddingParams) holder.listener).onSuccess();
                dispatchNext();
                return;
            } else {
                LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "model.ad != null and listener is TListener"));
                // The ad is taken and cleared under the lock so two dispatchers cannot both show
                // it; if another thread got it first, the holder returns to the front to keep its
                // turn.
                TAd ad = null;
                synchronized (model) {
                    ad = model.ad;
                    model.ad = null;
                }

                if (ad == null) {
                    synchronized (model) {
                        model.listeners.addFirst(holder);
                    }
                    return;
                } else {
                    holder.delegate.showAd(ad, holder.listener);
                    LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "delegate.showAd success"));

                    // A destroyed instance goes straight to the next holder and leaves the slot
                    // empty.
                    if (destroyed) {
                        dispatchNext();
                        return;
                    }

                    // Refills the consumed slot with this holder's delegate; other dispatches
                    // requeue until the callback runs.
                    model.setLoading(true);
                    holder.delegate.loadAdAsync(new LoadCallback<TAd>() {
                        @Override
                        public void onLoaded(String uuid, TAd ad) {
                            model.setLoading(false);

                            // The refill becomes the cached ad with a fresh timestamp; onFailed
                            // leaves the slot empty, so the next dispatch starts a direct load.
                            model.ad = ad;
                            model.loadTime = System.currentTimeMillis();

                            LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", getKey(AdCache.this), "cache->delegate.loadAdAsync success"));
                            AdCache.continueDispatch(AdCache.this);
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            model.setLoading(false);
                            LogUtils.info("QfqAdCacheTrigger", String.format("%s %s %s", getKey(AdCache.this), "cache->delegate.loadAdAsync error ", message));

                            AdCache.continueDispatch(AdCache.this);
                        }
                    });
                    return;
                }
            }
        } else if (true) {
            // Testing and setting loading together under the lock lets only one direct load start;
            // a holder arriving meanwhile waits at the front for the callback's continueDispatch.
            synchronized (model) {
                if (model.loading) { // 正在加载
                    model.listeners.addFirst(holder);

                    LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "isLoad == true"));
                    return;
                }

                model.setLoading(true);
            }
        }

        // current load ad
        if (true) {
            LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", key, "current load ad"));

            holder.delegate.loadAdAsync(new LoadCallback<TAd>() {
                @Override
                public void onLoaded(String uuid, TAd ad) {
                    model.setLoading(false);
                    model.ad = ad;
                    model.loadTime = System.currentTimeMillis();

                    // A TListener holder goes back to the front so the following continueDispatch
                    // finds the ad and shows it through the cached path.
                    if (holder.listener instanceof AdBiddingParams) {
                        ((AdBiddingParams) holder.listener).onSuccess();
                    } else {
                        synchronized (model) {
                            model.listeners.addFirst(holder);
                        }
                    }

                    LogUtils.info("QfqAdCacheTrigger", String.format("%s %s", getKey(AdCache.this), "current->delegate.loadAdAsync success"));
                    AdCache.continueDispatch(AdCache.this);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    model.setLoading(false);
                    // The failed holder is dropped after being told of the error, and dispatch
                    // moves on to the next one.
                    if (holder.listener instanceof AdBiddingParams) {
                        ((AdBiddingParams) holder.listener).onError(errorCode, errorMsg);
                    } else {
                        holder.delegate.notifyError(errorCode, errorMsg, holder.listener);
                    }
                    LogUtils.info("QfqAdCacheTrigger", String.format("%s %s %s", getKey(AdCache.this), "current->delegate.loadAdAsync error ", errorMsg));

                    AdCache.continueDispatch(AdCache.this);
                }
            });
        }
    }

    public static String getKey(AdCache adCache) {
        return adCache.key;
    }

    public static void continueDispatch(AdCache adCache) {
        adCache.dispatchNext();
    }

    /**
     * Drops the ad of an expired entry but keeps the entry, so callers see no ad and start a load;
     * the entry must already exist from the constructor.
     */
    public final CacheEntry getEntry(String key) {
        CacheEntry model = cache.get(key);

        synchronized (model) {
            if (isExpired(model.loadTime)) {
                model.ad = null;
            }
        }

        return model;
    }

    /**
     * Queues a TListener requester behind earlier ones and tries to serve the queue at once.
     */
    public void loadAd(AdDelegate<TAd, TListener> delegate, TListener listener) {
        ListenerHolder holder = new ListenerHolder(delegate, listener);

        CacheEntry<TAd> model = getEntry(key);
        synchronized (model) {
            model.listeners.addLast(holder);
        }

        dispatchNext();
    }

    /**
     * Same as loadAd, but the requester is signalled success or error rather than given an ad.
     */
    public void loadAdWithListener(AdDelegate<TAd,TListener> delegate, AdBiddingParams adBiddingParams) {
        ListenerHolder holder = new ListenerHolder(delegate, adBiddingParams);

        CacheEntry<TAd> model = getEntry(key);
        synchronized (model) {
            model.listeners.addLast(holder);
        }

        dispatchNext();
    }
}
