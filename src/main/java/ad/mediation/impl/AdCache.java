/*
 * Shares one loaded ad per key among all AdCache instances and serves queued show or readiness
 * requests against it in arrival order. Each instance builds a key from its constructor arguments
 * and makes sure a CacheEntry exists for it in the static map. enqueueAd and enqueueCallback
 * append a PendingLoad to that entry's queue and then call callListener. callListener takes the
 * head of the queue and either hands it the cached ad or starts a load through the request's
 * delegate, and each load completion calls callListener again, so the queue drains one request per
 * step.
 */
package ad.mediation.impl;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.mediation.listener.AdCacheListener;
import app.ads.Logger;

public class AdCache<TAd, TListener> {

  /*
  * 50 phut
  * */
  public final static long MAX_AGE = 50 * 60 * 1000L;

  /**
   * Keyed by the formatted key string. The constructor is the only shown code that adds entries
   * and none are removed, so getEntry needs an instance to have been constructed for the key
   * first.
   */
  public static Map<String, CacheEntry> cache = new ConcurrentHashMap<String, CacheEntry>();

  public static String getKey(AdCache adCache) {
    return adCache.key;
  }

  public static void triggerCallback(AdCache adCache) {
    adCache.callListener();
  }

  public static class PendingLoad {
    public final Object listener;
    public final AdDelegate delegate;

    public PendingLoad(AdDelegate delegate, Object listener) {
      this.listener = listener;
      this.delegate = delegate;
    }

    public static Object getListener(PendingLoad pendingLoad) {
      return pendingLoad.listener;
    }

    public static AdDelegate getDelegate(PendingLoad pendingLoad) {
      return pendingLoad.delegate;
    }
  }

  /**
   * An ad is expired once its age exceeds MAX_AGE minus offset. MAX_AGE is 3,000,000 ms, so with
   * offset 3000 a timestamp 2,998,000 ms old counts as expired, while one exactly 2,997,000 ms old
   * does not.
   */
  public static boolean isExpiredWithOffset(long timestamp, int offset) {
    long age = System.currentTimeMillis() - timestamp;
    return age > (MAX_AGE - offset);
  }

  public static boolean isExpired(long timestamp){
    return isExpiredWithOffset(timestamp, 0);
  }

  /**
   * Holds the state for one key: the cached ad (null when there is none or it expired), when it
   * was stored, whether a load is in flight, and the FIFO of waiting requests, which is changed
   * only under the entry's own lock.
   */
  public static class CacheEntry<TAd> {
    public TAd ad;
    public long timestamp;
    public boolean loading;
    public final LinkedList<PendingLoad> listeners;

    //constructor
    public CacheEntry(TAd ad, long timestamp) {
      this.ad = ad;
      this.timestamp = timestamp;
      this.loading = false;
      this.listeners = new LinkedList<PendingLoad>();
    }

    public void setLoading(boolean loading) {
      this.loading = loading;
    }

    public static Object getAd(CacheEntry cacheEntry) {
      return cacheEntry.ad;
    }

    public static boolean isLoading(CacheEntry cacheEntry) {
      return cacheEntry.loading;
    }

    public static LinkedList getListeners(CacheEntry cacheEntry) {
      return cacheEntry.listeners;
    }

    public static long getTimestamp(CacheEntry cacheEntry) {
      return cacheEntry.timestamp;
    }

    public static Object setAd(CacheEntry cacheEntry, Object ad) {
      return cacheEntry.ad = ad;
    }

    public static long setTimestamp(CacheEntry cacheEntry, long timestamp) {
      return cacheEntry.timestamp = timestamp;
    }
  }

  /**
   * Supplied with each request. The cache calls loadAdAsync to fill an empty entry, showAd to
   * consume a cached ad, and notifyError when a load started for a show request fails.
   */
  public interface AdDelegate<TAd, TListener> {
    void loadAdAsync(AdLoadListener<TAd> listener);

    void showAd(TAd ad, TListener listener);

    void notifyError(int error, String message, TListener listener);
  }

  public interface AdLoadListener<TAd> {
    void onAdLoaded(String key, TAd ad);
    void onAdError(int error, String message);
  }

  public final String key;
  /**
   * Set by cancel. After a show, it stops the replacement load from being started.
   */
  public boolean cancelled;

  /**
   * The key joins the three parts with underscores; for example keyText "a", type 2 and slot "s"
   * give "a_2_s". A new entry starts empty with the current time.
   */
  public AdCache(String keyText, int type, String slot) {
    this.key = String.format("%s_%d_%s", keyText, type, slot);

    this.cancelled = false;

    // Locking the map makes the check-then-put atomic, so two instances with the same key cannot
    // replace each other's entry and its queue.
    synchronized (cache) {
      if (!cache.containsKey(key)) {
        cache.put(key, new CacheEntry(null, System.currentTimeMillis()));
      }
    }
  }


  /**
   * Rebuilds the key the same way the constructor does. Reports true only for a present, non-null
   * ad that is not nearly expired, and never creates an entry.
   */
  public static boolean isCached(String keyText, int type, String slot) {
    String key = String.format("%s_%d_%s", keyText, type, slot);
    if (!cache.containsKey(key)) {
      return false;
    }
    CacheEntry entry = AdCache.cache.get(key);
    if(entry == null || CacheEntry.getAd(entry) == null){
      return false;
    }
    // The 3000 ms offset treats ads within three seconds of MAX_AGE as gone, so a caller is not
    // told an ad is ready that getEntry would drop moments later.
    return !isExpiredWithOffset(CacheEntry.getTimestamp(entry), 3000);
  }

  public void cancel() {
    this.cancelled = true;
  }

  /**
   * Queues a show request. The ad is shown to listener through delegate once the request reaches
   * the head of the queue and an ad is available.
   */
  public void enqueueAd(AdDelegate<TAd, TListener> delegate, final TListener listener) {
    PendingLoad pendingLoad = new PendingLoad(delegate, listener);
    AdCache.CacheEntry entry = this.getEntry(key);
    synchronized (entry) {
      CacheEntry.getListeners(entry).addLast(pendingLoad);
    }
    this.callListener();
  }

  /**
   * Queues a readiness request. simpleListener gets onSuccess or onError, and the ad stays in the
   * cache for later show requests.
   */
  public void enqueueCallback(AdDelegate<TAd, TListener> delegate, final AdCacheListener simpleListener) {
    PendingLoad pendingLoad = new PendingLoad(delegate, simpleListener);
    AdCache.CacheEntry entry = getEntry(key);
    synchronized (entry) {
      CacheEntry.getListeners(entry).addLast(pendingLoad);
    }
    this.callListener();
  }

  /**
   * Clears an expired ad so readers going through here see null instead. The timestamp is left
   * alone, so an empty expired entry stays expired until a load sets a new time.
   */
  public final CacheEntry getEntry(String key) {
    final CacheEntry entry = cache.get(key);
    synchronized (entry){
      if (isExpired(CacheEntry.getTimestamp(entry))) {
        CacheEntry.setAd(entry, null);
      }
    }
    return entry;
  }

  /**
   * Serves at most one queued request per call, then relies on the recursion below or a load
   * callback to serve the next one. With an empty queue it returns at once.
   */
  public final void callListener() {

    final CacheEntry entry = this.getEntry(key);
    final AdCache<TAd, TListener> self = this;

    Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "callListener start"));

    final PendingLoad pendingLoad;
    // The queue is shared by every instance with this key and is served from load callbacks on
    // other threads, so it is only touched under the entry's lock.
    synchronized (entry) {
      if(CacheEntry.getListeners(entry).size() ==0){
        Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "listeners.size() == 0"));
        return;
      }

      LinkedList<PendingLoad> listeners = CacheEntry.getListeners(entry);
      pendingLoad = listeners.removeFirst();
    }

    if(CacheEntry.getAd(entry) != null) {

      // show ad
      TAd ad;

      // A readiness request leaves the ad in place, so the next request can be served right away
      // by recursing.
      if(PendingLoad.getListener(pendingLoad) instanceof AdCacheListener){
        Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "model.ad != null and listener is IQfqAdCacheListener"));
        ((AdCacheListener) PendingLoad.getListener(pendingLoad)).onSuccess();
        callListener();

      }else{
        Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "model.ad != null and listener is TListener"));
        // Taking and clearing the ad under the lock keeps two callers in this branch from both
        // taking the same ad.
        synchronized (entry) {
          ad = (TAd) CacheEntry.getAd(entry);
          CacheEntry.setAd(entry, null);
        }

        // Another caller took the ad first, so the request goes back to the front and keeps its
        // place.
        if(ad == null){
          synchronized (entry) {
            CacheEntry.getListeners(entry).addFirst(pendingLoad);
          }
        }else{
          PendingLoad.getDelegate(pendingLoad).showAd(ad, PendingLoad.getListener(pendingLoad));
          Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "delegate.showAd success"));

          // A cancelled instance does not refill the cache; it just moves on to the next queued
          // request.
          if(cancelled == true){
            callListener();
            return ;
          }
          // The shown ad is consumed, so a replacement is loaded at once. Marking the entry as
          // loading makes requests that arrive meanwhile wait at the queue head instead of
          // starting their own load.
          entry.setLoading(true);
          PendingLoad.getDelegate(pendingLoad).loadAdAsync(new AdLoadListener<TAd>() {
            @Override
            public void onAdLoaded(String key, TAd ad) {
              entry.setLoading(false);
              CacheEntry.setAd(entry, ad);
              CacheEntry.setTimestamp(entry, System.currentTimeMillis());
              Logger.debug("QfqAdCacheTrigger", String.format("%s %s", getKey(self), "cache->delegate.loadAdAsync success"));
              triggerCallback(self);
            }

            @Override
            public void onAdError(int error, String message) {
              entry.setLoading(false);
              Logger.debug("QfqAdCacheTrigger", String.format("%s %s %s", getKey(self), "cache->delegate.loadAdAsync error ", message));
              triggerCallback(self);
            }
          });
        }
      }
    }else {
      synchronized (entry) {
        // Only one load runs per entry. While one is in flight, the request is put back at the
        // front, and the load's completion will call callListener.
        if (CacheEntry.isLoading(entry)){
          //entry isLoad -> disEnqueue -> push first
          CacheEntry.getListeners(entry).addFirst(pendingLoad);
          Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "isLoad == true"));
          return ;
        }
        entry.setLoading(true);
      }

      Logger.debug("QfqAdCacheTrigger", String.format("%s %s", key, "current load ad"));
      // Loads on behalf of the dequeued request. Both outcomes clear the loading flag and call
      // callListener to continue with the queue.
      PendingLoad.getDelegate(pendingLoad).loadAdAsync(new AdLoadListener<TAd>() {
        @Override
        public void onAdLoaded(String key, TAd ad) {
          entry.setLoading(false);
          CacheEntry.setAd(entry, ad);
          CacheEntry.setTimestamp(entry, System.currentTimeMillis());

          if(PendingLoad.getListener(pendingLoad) instanceof AdCacheListener){
            ((AdCacheListener) PendingLoad.getListener(pendingLoad)).onSuccess();
          }else {
            // A show request is put back at the front, so the callListener that follows finds the
            // fresh ad and shows it to this request first.
            synchronized (entry) {
              CacheEntry.getListeners(entry).addFirst(pendingLoad);
            }
          }
          Logger.debug("QfqAdCacheTrigger", String.format("%s %s", getKey(self), "current->delegate.loadAdAsync success"));
          triggerCallback(self);
        }


        @Override
        public void onAdError(int error, String message) {
          entry.setLoading(false);

          // The failure goes only to the request that started the load. The remaining requests are
          // served by the callListener below, which starts a new load for the next one.
          if(PendingLoad.getListener(pendingLoad) instanceof AdCacheListener){
            ((AdCacheListener) PendingLoad.getListener(pendingLoad)).onError(error, message);
          }else {
            PendingLoad.getDelegate(pendingLoad).notifyError(error, message, PendingLoad.getListener(pendingLoad));
          }
          Logger.debug("QfqAdCacheTrigger", String.format("%s %s %s", getKey(self), "current->delegate.loadAdAsync error ", message));
          triggerCallback(self);
        }
      });

    }
  }
}
