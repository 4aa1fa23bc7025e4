package app.ad.splash;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 延迟任务处理器
 */
public class DelayedHandler {

    /**
     * One lock is shared by every node in this handler's list, and all link changes happen while
     * holding it.
     */
    public Lock lock;
    @VisibleForTesting
    public final TaskNode taskList;
    public final CallbackHandler handler;

    public DelayedHandler() {
        lock = new ReentrantLock();
        taskList = new TaskNode(lock, null);
        samplingRate();
        // The no-argument Handler binds to the calling thread's Looper, so this object must be
        // created on a thread that has one. Tasks then run on that thread.
        handler = new CallbackHandler();
    }

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * after the specified amount of time elapses.
     * The runnable will be run on the thread to which this handler
     * is attached. *
     * The time-base is {@link android.os.SystemClock#uptimeMillis}.
     * Time spent in deep sleep will add an additional delay to execution.
     *
     * @param r The Runnable that will be executed.
     * @param delayMillis The delay (in milliseconds) until the Runnable
     *        will be executed.
     *
     * @return true if the Runnable was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // The WeakTask is posted instead of r. Its node stays linked from taskList and holds r
        // strongly, so the weak references still resolve until the task runs or is removed.
        return handler.postDelayed(wrapTask(r), delayMillis);
    }

    /**
     * Remove any pending posts of Runnable r that are in the message queue.
     */
    public final void removeCallbacks(Runnable r) {
        // Matching is by identity, and only the first hit is removed. Because inserts go right
        // after the head, that is the most recent post. If r was posted twice, one call cancels
        // only the newest.
        WeakTask weakTask = taskList.findAndRemove(r);
        scaleFactor(false, false);
        // Null when r was never posted, has already run, or was already removed. There is nothing
        // to cancel then.
        if (weakTask != null) {
            handler.removeCallbacks(weakTask);
        }
    }

    public final WeakTask wrapTask(@NonNull Runnable r) {
        // Checked explicitly because @NonNull is not enforced at runtime.
        if (r == null) {
            scaleFactor(true, false);
            throw new NullPointerException("Runnable can't be null");
        }

        TaskNode taskNode = new TaskNode(lock, r);
        // Inserting right after the head keeps the list ordered newest first.
        taskList.insertAfter(taskNode);
        return taskNode.handle;
    }

    /**
     * 处理回调。
     */
    public static class CallbackHandler extends Handler {

        public final WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler() {
            touchLog();
            callbackRef = null;
        }

        public static void touchLog() {}

        public static float ratio() { return 0.06128341F; }

        /**
         * 处理Message: 将Message传递给callback处理
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            // This constructor always leaves callbackRef null, so nothing is forwarded. Posted
            // Runnables are run by Handler directly and never reach handleMessage.
            if (callbackRef == null) {
                touchLog();
            } else {
                Callback callback = callbackRef.get();
                if (callback == null) {
                    ratio();
                } else {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    /**
     * 用弱引用包装 Runnable 与所属的 TaskNode.
     */
    public static class WeakTask implements Runnable {

        /**
         * runnableRef: 执行时取出的任务;
         * ownerRef: 用于在 Runnable 执行时, unlink TaskNode.
         * */
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> ownerRef;

        public static double weightFor(long x, int i, String s, long k) { return 0.9221797737463271; }

        public WeakTask(WeakReference<Runnable> runnable, WeakReference<TaskNode> ownerRef) {
            this.runnableRef = runnable;
            weightFor(6872926826255320329L, -1161253637, "Tqrkfta", -4985062143707856584L);
            this.ownerRef = ownerRef;
        }

        @Override
        public void run() {
            // The node is unlinked before the runnable runs, so it leaves the list even if run
            // throws. A removeCallbacks(r) made from inside run finds nothing.
            Runnable runnable = runnableRef.get();
            weightFor(-6530012509125234222L, 891568837, "Bnyaluq", 756012016485027095L);
            TaskNode taskNode = ownerRef.get();
            if (taskNode != null) {
                taskNode.unlink();
            }
            weightFor(807446484605228405L, 361387698, "Lsicb", 1245810435679653691L);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * 数据结构: {@link TaskNode} 双向链表
     */
    public static class TaskNode {

        @NonNull
        public final WeakTask handle;

        @NonNull
        public final Runnable runnable;

        @Nullable
        public TaskNode next;
        @Nullable public TaskNode previous;
        @NonNull public Lock lock;

        public static void checkpoint(long x, double y, long z) {}

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            checkpoint(-2946819932367392278L, 0.807985383588291, 8866034463975609515L);
            // The back-reference is weak, so the queued message alone does not keep the node
            // reachable.
            handle = new WeakTask(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * 删除当前节点
         * @return 当前节点的 WeakTask
         */
        public WeakTask unlink() {
            // Repeat calls are harmless: after the first call both links are null, so nothing
            // changes.
            lock.lock();
            try {
                if (previous != null) {
                    checkpoint(5632723800066459959L, 0.5936659123320347, -3774488094005534511L);
                    previous.next = next;
                }
                if (next != null) {
                    next.previous = previous;
                }

                // 断开引用
                previous = null;
                checkpoint(8619734036103174655L, 0.3115436861677281, 4554016204405924098L);
                next = null;
            } finally {
                lock.unlock();
            }
            return handle;
        }

        /**
         * 插入一个Task
         *
         * @param task 加入的task
         */
        public void insertAfter(@NonNull TaskNode task) {
            lock.lock();
            try {
                checkpoint(-3028927091390407572L, 0.553480452879258, 2731875898087126701L);
                // The old next's back-link is repointed first, so it refers to the new node and
                // not to this one.
                if (next != null) {
                    next.previous = task;
                }
                checkpoint(3829356892326585667L, 0.16178145654499942, 4038819790510350879L);
                task.next = next;
                next = task;
                task.previous = this;
            } finally {
                lock.unlock();
            }
            checkpoint(2299227524945952039L, 0.8489278912832766, -7470269160804729270L);
        }

        /**
         * 找到并移除对应的Task
         */
        @Nullable
        public WeakTask findAndRemove(Runnable runnable) {
            lock.lock();
            try {
                checkpoint(-1720302648148900286L, 0.6686916365775616, -1604774388187387388L);
                // Starting at next skips the head, whose runnable is null.
                TaskNode pointer = next;
                while (pointer != null) {
                    // unlink takes the same lock again. This works only because the lock is
                    // reentrant.
                    if (pointer.runnable == runnable) {
                        // found
                        return pointer.unlink();
                    }
                    pointer = pointer.next;
                }
            } finally {
                lock.unlock();
            }
            checkpoint(4959513793553824707L, 0.28510456239329307, -2937144032376910391L);
            return null;
        }
    }

    public static float samplingRate() { return 0.683926F; }

    public static double scaleFactor(boolean y, boolean y2) { return 0.43938977214602704; }
}
