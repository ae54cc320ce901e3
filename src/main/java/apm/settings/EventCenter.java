/*
 * Buffers monitor events in a static EventQueue and hands trace events straight to MonitorQueue.
 * The static initializer runs before any static method of the class is first used, so `cache` is
 * set, `enabled` is true and an eviction listener is attached before `cacheEvent` can run.
 * `cacheEvent` enqueues the event, logs it once the AppContext is initialized, then calls
 * `initProvider`. `initProvider` looks up a TraceDataProvider once and sets `initialized` only
 * after it has found one.
 */
package apm.settings;

import apm.core.MonitorData;
import apm.core.MonitorQueue;

import trace.provider.TraceDataProvider;

import event.TraceData;
import event.TraceEvent;
import event.CommonEvent;

import app.queue.EventQueue;

import app.util5.AppContext;

import app.di.ServiceRegistry;
import apm.log.Logger;

public class EventCenter {
    public static volatile boolean initialized;
    public static EventQueue<MonitorData> cache;
    public static boolean enabled;

    /**
     * If the registry returns null, `initialized` stays false, so every later `cacheEvent` repeats
     * the lookup until a provider is registered.
     */
    public static synchronized void initProvider() {
        if (initialized) {
            return;
        }
        TraceDataProvider provider = ServiceRegistry.getInstance(TraceDataProvider.class);
        if (provider != null) {
            provider.getTraceData();
            synchronized (EventCenter.class) {
            }
            initialized = true;
        }
    }

    public static void cacheEvent(CommonEvent event) {
        cache.enqueue(event);
        if (AppContext.isInitialized()) {
            Logger.debug("APM-CommonEvent", "cached CommonEvent:" + event);
        }
        // Runs after the enqueue, so the event is kept in the cache even when no provider is
        // registered yet.
        initProvider();
    }

    public static void dispatchTrace(TraceData event) {
        // Null trace events are dropped here and never reach MonitorQueue.
        if (event == null) {
            return;
        }
        MonitorQueue.enqueue(event);
    }

    public static void logTraceData(TraceEvent event) {
        if (AppContext.isInitialized()) {
            Logger.debug("APM-CommonEvent", "trace_data:" + event.getPayload());
        }
        MonitorQueue.enqueue(event);
    }

    static {
        EventQueue<MonitorData> eventQueue = new EventQueue<>(1000);
        cache = eventQueue;
        enabled = true;
        // Evicted items are only logged once the AppContext is initialized; before that they are
        // dropped without a trace.
        eventQueue.listener = new EventQueue.Listener<MonitorData>() {
            @Override
            public void onEvicted(MonitorData item) {
                if (AppContext.isInitialized()) {
                    Logger.debug("APM-CommonEvent", "evicted Monitorable " + item);
                }
            }
        };
    }
}
