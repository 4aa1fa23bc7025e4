package net.braretro;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.net.Network;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Runs added requests on a few background threads: a fresh cached GET response is answered from
 * the cache, everything else goes over the network. Results are posted to the main thread.
 * Requests added before start() wait in the queue.
 */
public class RequestQueue {

    private static final int THREAD_POOL_SIZE = 4;

    private final Cache cache;
    private final Network network;
    private final ResponseDelivery delivery;
    private final BlockingQueue<QfqRequest<?>> queue = new LinkedBlockingQueue<>();
    private Thread[] dispatchers;

    public RequestQueue(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
        this.delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
    }

    /**
     * Starts the dispatcher threads. Calling it again replaces the running ones.
     */
    public synchronized void start() {
        stop();
        dispatchers = new Thread[THREAD_POOL_SIZE];
        for (int i = 0; i < THREAD_POOL_SIZE; i++) {
            Thread thread = new Thread(this::dispatchLoop, "QfqNetwork-" + i);
            thread.setDaemon(true);
            dispatchers[i] = thread;
            thread.start();
        }
    }

    public synchronized void stop() {
        if (dispatchers != null) {
            for (Thread thread : dispatchers) {
                thread.interrupt();
            }
            dispatchers = null;
        }
    }

    public <T> QfqRequest<T> add(QfqRequest<T> request) {
        queue.add(request);
        return request;
    }

    private void dispatchLoop() {
        while (!Thread.currentThread().isInterrupted()) {
            QfqRequest<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            process(request);
        }
    }

    private void process(QfqRequest<?> request) {
        if (request.isCanceled()) {
            return;
        }
        if (request.shouldCache() && cache != null) {
            Cache.CacheEntry entry = cache.get(request.getCacheKey());
            if (entry != null && entry.data != null && !entry.isSoftExpired()) {
                NetworkResponse<?> cached;
                try {
                    cached = request.parseNetworkResponse(new app.volley.NetworkResponse(200,
                            entry.allResponseHeaders, entry.data.length, new ByteArrayInputStream(entry.data)));
                } catch (RuntimeException e) {
                    cached = null;
                }
                if (cached != null && cached.isSuccess()) {
                    delivery.postResponse(request, cached);
                    return;
                }
            }
        }
        try {
            app.volley.NetworkResponse raw = network.performRequest(request);
            NetworkResponse<?> response = request.parseNetworkResponse(raw);
            if (response.isSuccess() && request.shouldCache() && cache != null && response.cacheEntry != null) {
                cache.put(request.getCacheKey(), response.cacheEntry);
            }
            delivery.postResponse(request, response);
        } catch (QfqVolleyError e) {
            delivery.postError(request, e);
        } catch (RuntimeException e) {
            delivery.postError(request, new QfqVolleyError("Unhandled exception " + e, e));
        }
    }

    /**
     * Hands results to the request's listeners on the main thread, unless the request was
     * cancelled meanwhile.
     */
    public static class MainThreadDelivery implements ResponseDelivery {

        private final Handler handler;

        public MainThreadDelivery(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void postResponse(QfqRequest<?> request, NetworkResponse<?> response) {
            postResponseWithRunnable(request, response, null);
        }

        @Override
        public void postResponseWithRunnable(final QfqRequest<?> request, final NetworkResponse<?> response, final Runnable runnable) {
            handler.post(() -> {
                if (!request.isCanceled()) {
                    if (response.isSuccess()) {
                        deliver(request, response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                }
                if (runnable != null) {
                    runnable.run();
                }
            });
        }

        @Override
        public void postError(QfqRequest<?> request, QfqVolleyError error) {
            postResponse(request, NetworkResponse.forError(error));
        }

        @SuppressWarnings("unchecked")
        private static <T> void deliver(QfqRequest<T> request, Object result) {
            request.deliverResponse((T) result);
        }
    }
}
