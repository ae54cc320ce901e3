/*
 * Lazily creates one shared, already-started worker thread that later posts from the crash code go
 * to. Volatile double-checked locking makes concurrent first callers share a single dispatcher.
 */
package app.crash;

import android.os.HandlerThread;

public class WorkerThreads {
    public static volatile MessageDispatcher threadInstance;

    public static HandlerThread getHandlerThread() {
        if (threadInstance == null) {
            synchronized (WorkerThreads.class) {
                if (threadInstance == null) {
                    MessageDispatcher dispatcher = new MessageDispatcher("default_npth_thread");
                    dispatcher.startThread();
                    // Published only after startThread, so other threads never see an unstarted
                    // dispatcher.
                    threadInstance = dispatcher;
                }
            }
        }
        return threadInstance.getThread();
    }

    public static MessageDispatcher getThreadInstance() {
        if (threadInstance == null) {
            // Delegates creation to getHandlerThread so both accessors share the same locking
            // path.
            getHandlerThread();
        }
        return threadInstance;
    }
}
