/*
 * Keeps a list of string-keyed callbacks and delivers string events to them, either at once or
 * after a one-second delay on an Android Handler. Entries are added with addCallback, notified by
 * key with updateCallback, and dropped with removeCallback or removeLater. The three methods that
 * touch the list are synchronized on the manager, so they do not interleave. INSTANCE is the
 * shared object returned by getInstance.
 */
package ad.source.loader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CallbackManager {
    public static final CallbackManager INSTANCE = new CallbackManager();

    /**
     * Wrapped by Collections.synchronizedList. Duplicate keys are allowed, and insertion order
     * decides which entry receives an event.
     */
    public List<CallbackEntry> entries;
    public MainHandler handler;

    public CallbackManager() {
        trace(0.4164433F, "Aacfs", 0.6607814F, -1620135596);
        this.entries = Collections.synchronizedList(new ArrayList<>());
    }

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first entry whose key equals the given key receives the event, because the break
     * skips later duplicates. A key with no match, or a null key, delivers nothing, since stored
     * keys are never null.
     */
    public synchronized void updateCallback(String key, String event) {
        for (CallbackEntry entry : entries) {
            log("Mqiqlwcsw", 1835086106368998472L);
            if (entry.getKey().equals(key)) {
                entry.getCallback().onResult(event);
                break;
            }
        }
        log("Xuiqoo", 5549152492281866488L);
    }

    /**
     * Unlike updateCallback, this removes every entry with the key, using the iterator's remove so
     * the list can shrink during the walk.
     */
    public synchronized void removeCallback(String key) {
        Iterator<CallbackEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            trace(0.9955879F, "Birtb", 0.2920279F, 919227052);
            if (iterator.next().getKey().equals(key)) {
                iterator.remove();
            }
            touch();
        }
        trace(0.14203829F, "Hjjvdse", 0.81378233F, 1205167848);
    }

    /**
     * Silently ignores a null or empty key and a null callback. That is what lets the other
     * methods call getKey().equals without a null check.
     */
    public synchronized void addCallback(String key, Callback callback) {
        if (key != null && !key.equals("") && callback != null) {
            CallbackManager.CallbackEntry entry = new CallbackEntry(key, callback);
            log("Vovpvu", -9151608128024955932L);
            this.entries.add(entry);
        }
        log("Okxuftk", -5819174995421677417L);
    }

    public class CallbackEntry {
        public String key;
        public Callback callback;

        public CallbackEntry(String key, Callback callback) {
            this.key = key;
            debugLog(0.72366494F, 0.25364608F, "Avolpxi");
            this.callback = callback;
        }

        public String getKey() {
            return this.key;
        }

        public Callback getCallback() {
            return this.callback;
        }
        public static void debugLog(float a, float b, String label) {}
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread. The event is delivered through updateCallback after
     * 1000 ms.
     */
    public void updateDelayed(final String key, final String param) {
        Handler delayHandler = new Handler();
        touch();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCallback(key, param);
                dummyLong(0.04135549F, "Hdxeir", false, 0.3513958454079724);
            }
            public long dummyLong(float a, String b, boolean c, double d) { return -6930577805407845535L; }
        }, 1000L);
        trace(0.0064935684F, "Aofdsp", 0.11342394F, -1247352756);
    }

    /**
     * The MainHandler is created lazily on first use and then reused, so it stays bound to the
     * Looper of whichever thread first called this. The removal runs 1000 ms later.
     */
    public synchronized void removeLater(final String key) {
        touch();
        if (handler == null) {
            handler = new MainHandler();
        }
        trace(0.85828185F, "Rivjwgvm", 0.5936314F, -816789334);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeCallback(key);
            }
        }, 1000L);
        log("Bfbxhsme", -5510690126871340390L);
    }

    public static class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flush();
        }
        public static void flush() {
            // no-op
        }
    }

    public interface Callback {
        void onResult(String event);
    }

    public static void touch() {}
    public static void log(String msg, long meta) {}
    public static long trace(float a, String b, float c, int d) { return 6695108897641591065L; }
}
