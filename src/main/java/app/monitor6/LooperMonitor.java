/*
 * Hooks a Printer into Looper message logging and passes each dispatch start and end on to trace
 * listeners. install registers the printer once, guarded by the installed flag. The printer sends
 * lines beginning with '>' to dispatchMessage as begins and lines beginning with '<' as ends.
 * activeListener gets its begin before the registered set and its end after it, so it wraps them.
 * Each set member's started flag decides whether it is sent a begin or an end.
 */
package app.monitor6;

import android.text.TextUtils;
import android.util.Printer;

import com.bytedance.apm.common.utility.LooperPrinterUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import app.trace.TraceListener;

public class LooperMonitor {
    public static TraceListener activeListener;
    public static final CopyOnWriteArraySet<TraceListener> listeners = new CopyOnWriteArraySet<>();
    public static Printer messagePrinter;
    public static volatile boolean installed = false;

    public static void install() {
        if (installed) {
            return;
        }

        // The flag is set before the printer is registered, so any later call returns at the check
        // above.
        installed = true;
        messagePrinter = new Printer() {
            @Override
            public void println(String msg) {
                // Null and empty lines stop here, which also keeps charAt(0) from throwing on an
                // empty string.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                // '>' marks the start of a message dispatch, '<' its end
                if (msg.charAt(0) == '>') {
                    dispatchMessage(true, msg);
                } else if (msg.charAt(0) == '<') {
                    dispatchMessage(false, msg);
                }
            }
        };

        LooperPrinterUtils.init();
        LooperPrinterUtils.addMessageLogging(messagePrinter);
    }

    public static void dispatchMessage(boolean isBegin, String msg) {
        if (isBegin && activeListener != null && activeListener.isEnabled()) {
            activeListener.dispatchBegin(msg);
        }

        // CopyOnWriteArraySet iterates a snapshot, so listeners can be added or removed while a
        // message is being dispatched.
        for (TraceListener listener : listeners) {
            if (listener.isEnabled()) {
                if (isBegin) {
                    // A listener that has already started gets no second begin until its end
                    // arrives.
                    if (!listener.started) {
                        listener.dispatchBegin(msg);
                    }
                } else {
                    if (listener.started) {
                        listener.dispatchEnd();
                    }
                }
            } else if (!isBegin && listener.started) {
                listener.dispatchEnd();
            }
        }

        if (!isBegin && activeListener != null && activeListener.isEnabled()) {
            activeListener.dispatchEnd();
        }
    }
}
