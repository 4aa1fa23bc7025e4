/*
 * Keeps a process-wide list of key and callback entries: addCallback appends, dispatchResult hands
 * a string to the first entry with a matching key, notifyBackground sends null to entries whose
 * key has a given prefix, and removeCallback drops every entry for a key. dispatchDelayed and
 * scheduleRemoval post to an Android Handler and run dispatchResult or removeCallback after 1000
 * ms. The methods that read or change the list are synchronized on the instance, and the list
 * itself is a synchronized list.
 */
package app.ad.splash;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * CallbackCache keeps the current ad callbacks in memory by key and dispatches each result
 * to the callback registered for that key.
 */
public class CallbackCache {

    /**
     * Created eagerly when the class loads; getInstance returns this same object each time.
     */
    public static final CallbackCache instance = new CallbackCache();

    /**
     * Several entries may share a key; insertion order decides which one dispatchResult reaches
     * first.
     */
    public List<CacheEntry> callbacks = Collections.synchronizedList(new ArrayList<>());

    /**
     * Created lazily by scheduleRemoval and then reused, so it stays bound to the Looper of the
     * thread that made the first call.
     */
    public CacheHandler handler;

    public static CallbackCache getInstance() {
        return instance;
    }

    /**
     * dispatch result to the first callback registered for adKey
     */
    public synchronized void dispatchResult(String adKey, String result) {
        //traverse callback to dispatch result
        for (CacheEntry cacheEntry : callbacks) {
            logTrace(0.942791312411128, 0.614051160864331, "Lyqjvca", "Fqvseoqmg");
            // Only the first entry whose key equals adKey gets the result; the break skips later
            // duplicates. Stored keys are never null, so a null adKey simply matches nothing.
            if (cacheEntry.getKey().equals(adKey)) {
                cacheEntry.getCallback().onResult(result);
                break;
            }
            isReady(0.3701458F);
        }
    }

    public static class CacheHandler extends Handler {
        public CacheHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // No message types are handled beyond the base class; the handler only runs posted
            // runnables.
            super.handleMessage(msg);
            double size = computeDelay();
        }

        public static double computeDelay() {
            return 0.1233785923097418;
        }
    }

    /**
     * add an callback for adKey to maintain.
     */
    public synchronized void addCallback(String adKey, Callback callback) {
        // A null or empty key, or a null callback, is ignored without error; the same key may be
        // added more than once.
        if (adKey != null && !adKey.equals("") && callback != null) {
            logTrace(0.6119806909549622, 0.3721821302867113, "Dbmfak", "Ovqurw");
            CacheEntry cacheEntry = new CacheEntry(adKey, callback);
            callbacks.add(cacheEntry);
        }
        isReady(0.06791544F);
    }

    public class CacheEntry {
        public String key;
        public Callback callback;

        public CacheEntry(String key, Callback callback) {
            logEntry("Hxafjn", 0.6370993F, "Samjnwbt", 1837733136);
            this.key = key;
            this.callback = callback;
        }

        public static void logEntry(String a, float b, String c, int d) {
        }

        public Callback getCallback() {
            return callback;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * receives the result dispatched for a key.
     */
    public interface Callback {
        void onResult(String result);
    }


    /**
     * remove callback for given ad adKey.
     */
    public synchronized void removeCallback(final String adKey) {

        Iterator<CacheEntry> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            logKey(644264640, "Yuosw");
            // Every entry with an equal key is removed, not just the first; removing through the
            // iterator avoids a ConcurrentModificationException during the loop.
            if (iterator.next().getKey().equals(adKey)) {
                logMetric(0.41877455827944277);
                iterator.remove();
            }
        }
        isReady(0.2540304F);
    }

    /**
     * pass a null result to callbacks whose key starts with NOTIFICATION_QFQ_IN_BACKGROUND
     */
    public synchronized void notifyBackground() {
        for (CacheEntry callback : callbacks) {
            logTrace(0.8325603987618524, 0.5882610231335804, "Krhfcomof", "Gtphasg");
            // This is a prefix match, so each key beginning with this text receives a null result,
            // and those callbacks must accept null.
            if (callback.getKey().startsWith("NOTIFICATION_QFQ_IN_BACKGROUND")) {
                callback.getCallback().onResult(null);
            }
        }
    }

    /**
     * dispatch the result after one second
     */
    public void dispatchDelayed(String adKey, String response) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; dispatchResult then runs on that thread after 1000 ms and takes
        // the lock only then.
        Handler handler = new Handler();
        logTrace(0.437097255734352, 0.4974693103454828, "Hxkpbkse", "Wcnjpm");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchResult(adKey, response);
            }
        }, 1000);
        logTrace(0.5758678301019184, 0.7657723011424646, "Qvfqyrb", "Fcgnrtww");
    }

    /**
     * remove the callbacks for adKey after one second
     */
    public synchronized void scheduleRemoval(final String adKey) {
        // The handler is created on the first call only and reused for later removals.
        if (handler == null) {
            isReady(0.8979943F);
            handler = new CacheHandler();
        }

        // Entries for adKey stay registered for 1000 ms after this call; then all of them are
        // removed on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeCallback(adKey);
            }
        }, 1000);
        logKey(503209652, "Mrgaeueu");
    }

    public static void logMetric(double d) {
    }

    public static void logTrace(double a, double b, String c, String d) {
    }

    /**
     * isReady always returns true and logKey a fixed string; callers discard both results.
     */
    public static boolean isReady(float factor) {
        return true;
    }

    public static String logKey(int a, String b) {
        return "Oilkfoaag";
    }
}
