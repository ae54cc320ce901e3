/*
 * Turns main looper log lines into start and end callbacks. install builds a Printer that treats
 * lines starting with > as a dispatch start and lines starting with < as an end, ignores other
 * lines, and adds the printer through LooperPrinterUtils. dispatch stamps the shared time fields
 * on MessageListener and then notifies currentListener and each registered listener.
 */
package app.anr;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageTracer {
    public static final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();
    public static volatile boolean installed = false;
    public static Printer tracePrinter;
    public static MessageListener currentListener;


    public static void install() {
        if (installed) return;
        installed = true;
        tracePrinter = new Printer() {
            @Override
            public void println(String message) {
                if (TextUtils.isEmpty(message)) return;
                boolean started;
                if (message.charAt(0) == '>') {
                    started = true;
                } else if (message.charAt(0) == '<') {
                    started = false;
                } else {
                    return;
                }
                MessageTracer.dispatch(started, message);
            }
        };
        LooperPrinterUtils.install();
        LooperPrinterUtils.addPrinter(tracePrinter);
    }


    public static void addListener(MessageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void dispatch(boolean started, String message) {
        // lastWallMs comes from System.nanoTime, a monotonic clock rather than wall-clock time;
        // lastCpuMs is the calling thread's CPU time.
        long timestamp = System.nanoTime();
        MessageListener.lastWallMs = timestamp / 1000000L;
        MessageListener.lastCpuMs = SystemClock.currentThreadTimeMillis();
        if (started && currentListener != null && currentListener.isEnabled()) {
            currentListener.onStart(message);
        }
        MessageListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            listener = listeners.get(i);
            if (listener != null && listener.isEnabled()) {
                boolean active = listener.active;
                // The active flag drops a second start that has no end in between and an end that
                // has no start, so an enabled listener sees paired calls.
                if (started) {
                    if (!active) {
                        listener.onStart(message);
                    }
                } else {
                    if (active) {
                        listener.onEnd(message);
                    }
                }
            } else {
                // A listener found disabled while its dispatch is open still gets onEnd with an
                // empty message, so its active flag is cleared.
                if (!started && listener.active) {
                    listener.onEnd("");
                }
            }
        }
        if (!started && currentListener != null && currentListener.isEnabled()) {
            currentListener.onEnd("");
        }
        // While timing is on, the cost of each dispatch is summed in nanoseconds; the
        // post-increment check stops after 1001 timed calls and clears both counters.
        if (timing) {
            totalTime += (System.nanoTime() - timestamp);
            if (sampleCount++ >= 1000) {
                sampleCount = 0;
                totalTime = 0;
                timing = false;
            }
        }
    }

    public static volatile boolean timing = false;
    public static long totalTime = 0;
    public static int sampleCount = 0;
}
