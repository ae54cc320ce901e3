/*
 * Posts runnables and messages to a dedicated looper thread, accepting them even before that
 * thread has created its Handler. Until onLooperPrepared assigns handler under lock, sendOrQueue
 * stores each message with its absolute uptime in pendingEntries; the first task the new handler
 * runs, DrainTask, forwards pendingMessages to the front of the queue and then pendingEntries at
 * their original times. removeCallbacks clears a runnable from both pending queues and from the
 * handler. startThread must be called for anything queued to run.
 */
package app.crash;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ralnevan.insight.InternalErrorReporter;

import app.anr.AnrMonitorManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageDispatcher {
    /**
     * A null runnable matches entries whose message, or whose callback, is null; otherwise the
     * callback must equal the runnable.
     */
    public static final Matcher2<PendingMessage, Runnable> PENDING_ENTRY_MATCHER = new Matcher2<PendingMessage, Runnable>() {
        @Override
        public boolean matches(PendingMessage pendingMessage, Runnable runnable) {
            if (runnable == null) {
                if (pendingMessage == null || pendingMessage.message == null || pendingMessage.message.getCallback() == null) {
                    return true;
                }
                return false;
            } else if (pendingMessage == null || pendingMessage.message == null || !runnable.equals(pendingMessage.message.getCallback())) {
                return false;
            } else {
                return true;
            }
        }
    };
    /**
     * Same rule as PENDING_ENTRY_MATCHER, applied to bare messages.
     */
    public static final Matcher2<Message, Runnable> PENDING_MESSAGE_MATCHER = new Matcher2<Message, Runnable>() {
        @Override
        public boolean matches(Message message, Runnable runnable) {
            if (runnable == null) {
                if (message == null || message.getCallback() == null) {
                    return true;
                }
                return false;
            } else if (message == null || !runnable.equals(message.getCallback())) {
                return false;
            } else {
                return true;
            }
        }
    };
    /**
     * Volatile so callers on other threads see the handler created on the looper thread; null
     * until then.
     */
    public volatile Handler handler;
    public final Object lock = new Object();
    /**
     * Messages with their due uptime, held while handler is null.
     */
    public final Queue<PendingMessage> pendingEntries = new ConcurrentLinkedQueue();
    public final Queue<Message> pendingMessages = new ConcurrentLinkedQueue();
    public final HandlerThread thread;

    public interface Matcher2<A, B> {
        boolean matches(A first, B second);
    }

    public static class PendingMessage {
        public Message message;
        public long timeMillis;

        public PendingMessage(Message message, long timeMillis) {
            this.message = message;
            this.timeMillis = timeMillis;
        }
    }

    public MessageDispatcher(String name) {
        this.thread = new LooperThread(name);
    }

    public void startThread() {
        this.thread.start();
    }

    @Nullable
    public Handler getHandler() {
        return this.handler;
    }

    public final boolean enqueueMessage(Message message, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Negative delays become 0, and the delay turns into an absolute uptime so a queued
        // message keeps its due time: 200 ms posted at uptime 5000 is sent for 5200 even if
        // drained later.
        return sendOrQueue(message, SystemClock.uptimeMillis() + delayMillis);
    }

    public final Message obtainMessage(Runnable runnable) {
        // Before the looper is ready handler is null here; the handler that finally sends the
        // message becomes its target.
        return Message.obtain(this.handler, runnable);
    }

    /**
     * Removes every element the matcher accepts and reports whether any was removed; an empty
     * collection or null matcher gives false, and a throwable ends the scan with the result so
     * far.
     */
    public static <L, O> boolean removeMatching(Collection<L> collection, O target, Matcher2<? super L, O> matcher2) {
        boolean removed = false;
        if (!(collection == null || collection.isEmpty())) {
            try {
                if (matcher2 != null) {
                    Iterator<L> it = collection.iterator();
                    while (it.hasNext()) {
                        if (matcher2.matches(it.next(), target)) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return removed;
    }

    // Sends everything that was queued before the handler existed.
    public class DrainTask implements Runnable {
        public void drainEntries() {
            while (!MessageDispatcher.this.pendingEntries.isEmpty()) {
                PendingMessage pendingMessage = (PendingMessage) MessageDispatcher.this.pendingEntries.poll();
                if (MessageDispatcher.this.handler != null) {
                    try {
                        MessageDispatcher.this.handler.sendMessageAtTime(pendingMessage.message, pendingMessage.timeMillis);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        public void drainMessages() {
            while (!MessageDispatcher.this.pendingMessages.isEmpty()) {
                if (MessageDispatcher.this.handler != null) {
                    try {
                        // Each message is placed ahead of everything already queued, so later
                        // polls end up in front of earlier ones.
                        MessageDispatcher.this.handler.sendMessageAtFrontOfQueue((Message) MessageDispatcher.this.pendingMessages.poll());
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        @Override
        public void run() {
            // pendingMessages go first, then pendingEntries at their due times.
            drainMessages();
            drainEntries();
        }
    }

    public class LooperThread extends HandlerThread {
        public volatile int runTimes = 0;
        public volatile boolean maxReported = false;

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // Assigning under lock pairs with the locked check in sendOrQueue: a message either
            // enters pendingEntries before this point and is drained, or sees the handler and is
            // sent directly.
            synchronized (MessageDispatcher.this.lock) {
                MessageDispatcher.this.handler = new Handler();
            }
            // Posted after the lock is released; it runs on this thread once Looper.loop starts.
            MessageDispatcher.this.handler.post(new DrainTask());
            // Keeps the looper running after uncaught exceptions, reporting only the first few.
            while (true) {
                try {
                    while (true) {
                        // Looper.loop is re-entered whenever it returns or throws, so this method
                        // does not return.
                        Looper.loop();
                    }
                } catch (Throwable throwable) {
                    try {
                        AnrMonitorManager.startCollect();
                        // Throwables 1 to 5 are reported with NPTH_CATCH, the sixth triggers a
                        // single NPTH_ERR_MAX report, and later ones are only counted;
                        // AnrMonitorManager.startCollect runs for each one.
                        if (this.runTimes < 5) {
                            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", throwable);
                        } else if (!this.maxReported) {
                            this.maxReported = true;
                            InternalErrorReporter.getInstance().reportError("NPTH_ERR_MAX", new RuntimeException());
                        }
                        this.runTimes++;
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public HandlerThread getThread() {
        return this.thread;
    }

    public final boolean post2(Runnable runnable) {
        return enqueueMessage(obtainMessage(runnable), 0);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return enqueueMessage(obtainMessage(runnable), delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        // The pending queues are scanned only when one of them holds something.
        if (!(this.pendingEntries.isEmpty() && this.pendingMessages.isEmpty())) {
            removeMatching(this.pendingEntries, runnable, PENDING_ENTRY_MATCHER);
            removeMatching(this.pendingMessages, runnable, PENDING_MESSAGE_MATCHER);
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    // Queues the message until the looper thread has created its handler.
    public final boolean sendOrQueue(Message message, long uptimeMillis) {
        // The unlocked read is the fast path once the handler exists; the locked re-read decides
        // between queuing and sending against onLooperPrepared.
        if (this.handler == null) {
            synchronized (this.lock) {
                if (this.handler == null) {
                    this.pendingEntries.add(new PendingMessage(message, uptimeMillis));
                    return true;
                }
            }
        }
        try {
            return this.handler.sendMessageAtTime(message, uptimeMillis);
        } catch (Throwable ignored) {
            // A send that throws still reports true, as does queuing.
            return true;
        }
    }
}
