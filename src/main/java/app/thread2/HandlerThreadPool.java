/*
 * Shares named HandlerThreads by reference count. acquireThread finds or starts the thread for a
 * name under the shared lock, cancels any pending release message and increments the count.
 * releaseThread decrements it and, at zero, sends a delayed what-0 message to the holder. That
 * message runs on the pooled thread itself, rechecks the count under the same lock and, if it is
 * still zero, removes the map entry and quits the thread. BorrowableThread refuses direct quit
 * calls unless its borrowed flag is set, which only that cleanup does.
 */
package app.thread2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;

public class HandlerThreadPool {
    /**
     * Holds a pooled thread and quits it once it is no longer referenced.
     */
    public static class ThreadHolder extends Handler {
        public String name;
        public BorrowableThread thread;
        /**
         * Number of acquires not yet released; read and changed only while holding the pool lock.
         */
        public int refCount;

        public ThreadHolder(String name, BorrowableThread thread) {
            super(thread.getLooper());
            this.name = name;
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            boolean shouldDestroy = false;
            // Only what 0 is a release request; any other message is ignored.
            if (msg.what != 0) {
                return;
            }
            synchronized (HandlerThreadPool.getLock()) {
                // Recheck needed because an acquire may have run after the delayed message was
                // queued; a nonzero count keeps the thread alive.
                if (refCount == 0) {
                    shouldDestroy = true;
                    HandlerThreadPool.getThreadMap().remove(name);
                }
            }
            if (shouldDestroy) {
                BorrowableThread realThread = thread;
                // Setting the flag briefly lets quitSafely pass the BorrowableThread guard.
                realThread.borrowed = true;
                realThread.quitSafely();
                realThread.borrowed = false;
                // acquireThread treats a holder whose thread is null as dead and starts a new
                // thread.
                thread = null;
            }
        }
    }

    public static class BorrowableThread extends HandlerThread {
        /**
         * When false, quit and quitSafely throw IllegalStateException.
         */
        public boolean borrowed = false;

        public BorrowableThread(String name) {
            super(name);
        }

        @Override
        public boolean quit() {
            if (!borrowed) {
                throw new IllegalStateException("HandlerThread borrowed from HandlerThreadPool " +
                        "cannot call quit directory, use HandlerThreadPool.returnThread() instead");
            }
            return super.quit();
        }

        @Override
        public boolean quitSafely() {
            if (!borrowed) {
                throw new IllegalStateException("HandlerThread borrowed from HandlerThreadPool " +
                        "cannot call quitSafely directly, use HandlerThreadPool.returnThread() instead");
            }
            return super.quitSafely();
        }
    }

    public static Object lock = new Object();
    /**
     * Milliseconds between the count reaching zero and the quit check; the default 0 quits on the
     * next loop pass.
     */
    public static long releaseDelay;
    public static HashMap<String, ThreadHolder> threadsByName = new HashMap<>();

    public static Object getLock() {
        return lock;
    }

    public static HashMap getThreadMap() {
        return threadsByName;
    }

    public static HandlerThread acquireThread(String name) {
        ThreadHolder threadHolder;
        synchronized (lock) {
            threadHolder = threadsByName.get(name);
            // A missing holder, or one whose thread was already quit, gets a fresh started thread
            // under the same name.
            if (threadHolder == null || threadHolder.thread == null) {
                BorrowableThread newThread = new BorrowableThread(name);
                newThread.start();
                threadHolder = new ThreadHolder(name, newThread);
                threadsByName.put(name, threadHolder);
            }
            // Cancels a pending release, so a thread released then reacquired within releaseDelay
            // is reused rather than quit.
            threadHolder.removeMessages(0);
            threadHolder.refCount++;
        }
        return threadHolder.thread;
    }

    public static void releaseThread(HandlerThread thread) {
        if (thread == null) {
            return;
        }
        String name = thread.getName();
        ThreadHolder threadHolderRef;
        synchronized (lock) {
            threadHolderRef = threadsByName.get(name);
            // Names never acquired, or already destroyed, are ignored.
            if (threadHolderRef == null) {
                return;
            }
            threadHolderRef.refCount--;
            if (threadHolderRef.refCount < 0) {
                throw new IllegalStateException("defRef called on dead thread");
            }
            if (threadHolderRef.refCount == 0) {
                // Example: two acquires then two releases bring the count from 2 to 0, and only
                // the second release schedules the quit.
                threadHolderRef.sendEmptyMessageDelayed(0, releaseDelay);
            }
        }
    }
}
