/*
 * Process-wide pair of maps, primary and secondary, that hold feed native data objects keyed by
 * their group id. A put replaces any entry with the same group id, and a remove drops the entry
 * with that id. Null arguments are ignored. Both maps are concurrent, so callers on different
 * threads can share them.
 */
package app.feed.cache;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeDataCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile NativeDataCache instance;
    public Map<Long, IDPNativeData> primaryCache = new ConcurrentHashMap<>();
    public Map<Long, IDPNativeData> secondaryCache = new ConcurrentHashMap<>();

    public static NativeDataCache getInstance() {
        if (instance == null) {
            synchronized (NativeDataCache.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a cache.
                if (instance == null) {
                    instance = new NativeDataCache();
                }
            }
        }
        return instance;
    }

    public void putSecondary(IDPNativeData viewHolder) {
        if (viewHolder == null) return;
        secondaryCache.put(viewHolder.getGroupId(), viewHolder);
    }

    public void removeSecondary(IDPNativeData viewHolder) {
        if (viewHolder == null) return;
        secondaryCache.remove(viewHolder.getGroupId());
    }

    public void putPrimary(IDPNativeData viewHolder) {
        if (viewHolder == null) return;
        primaryCache.put(viewHolder.getGroupId(), viewHolder);
    }

    public void removePrimary(IDPNativeData viewHolder) {
        if (viewHolder == null) return;
        primaryCache.remove(viewHolder.getGroupId());
    }

}
