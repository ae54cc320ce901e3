/*
 * Buffers event reports and uploads them in batches from the shared worker thread. enqueue moves
 * itself onto the worker thread. Until CrashManager is initialized it parks events in cachedQueues
 * by key and log_type; after that it applies throttle and sampling checks before adding events to
 * pendingQueues by key. drainCache later moves parked events into pendingQueues and drops log
 * types that sampling rejects. uploadPendingEvents empties pendingQueues in batches of up to 30
 * and sends each batch through CrashReportSender, and uploadTask repeats that every 30 seconds
 * once scheduled.
 */
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmCrashes;
import com.ralnevan.insight.Npth;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.autotest.AidResolver;
import app.autotest.CrashData;
import app.autotest.EventData;
import app.crash.ApmConfig;
import app.crash.CrashManager;
import app.crash.MessageDispatcher;
import app.crash.WorkerThreads;
import app.crash.collect.CrashHandlerRegistry;
import app.file.Logger;

import org.json.JSONException;

public final class EventUploadQueue {

    public static volatile EventUploadQueue instance;
    private static final int DEFAULT_MAX_QUEUE_SIZE = 100;
    private static final int MAX_PENDING_QUEUES = 30;
    /**
     * Delay in milliseconds between runs of uploadTask, also used by scheduleUpload when nothing
     * is pending.
     */
    private static final int FLUSH_INTERVAL_MS = 30000;
    /**
     * Events ready for upload, one queue per key; the map's size counts keys, not events.
     */
    public static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<EventData>> pendingQueues = new ConcurrentHashMap<>();
    public final MessageDispatcher executor = WorkerThreads.getThreadInstance();
    public volatile boolean uploading = false;
    /**
     * Re-posts itself after each run, so once started it repeats until a run sees uploads stopped
     * and returns before re-posting.
     */
    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (Npth.isStopUpload()) {
                return;
            }
            if (!getCachedQueues().isEmpty() && CrashManager.isInitialized()) {
                EventUploadQueue.flushCachedEvents();
            }
            uploadPendingEvents();
            getExecutor(EventUploadQueue.this).postDelayed(getUploadTask(EventUploadQueue.this), FLUSH_INTERVAL_MS);
        }
    };
    /**
     * Events parked before initialization, keyed first by key and then by log_type, and guarded by
     * the map's own monitor.
     */
    public static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<EventData>>> cachedQueues = new HashMap<Object, HashMap<String, ConcurrentLinkedQueue<EventData>>>();

    public static EventUploadQueue getInstance() {
        if (instance == null) {
            synchronized (EventUploadQueue.class) {
                if (instance == null) {
                    instance = new EventUploadQueue();
                }
            }
        }
        return instance;
    }

    public static Runnable getUploadTask(EventUploadQueue eventUploadQueue) {
        return eventUploadQueue.uploadTask;
    }

    public static void enqueue(@Nullable final Object key, @NonNull final EventData eventData) {
        final Handler handler = WorkerThreads.getThreadInstance().getHandlerThread();
        // When not already on the worker looper, this re-posts the same call onto the worker
        // thread, so the rest of the method runs there.
        if (handler == null || handler.getLooper() != Looper.myLooper()) {
            // 切换到工作线程后再入队
            WorkerThreads.getThreadInstance().post2(new Runnable() {
                @Override
                public void run() {
                    enqueue(key, eventData);
                }
            });
            return;
        }

        Object resolvedKey = key == null ? ApmCrashes.getDefaultKey() : key;
        if (!CrashManager.isInitialized()) {
            Logger.info("EventUploadQueue", "enqueue before init.");
            addToLogTypeQueue(resolvedKey, eventData);
            return;
        }
        // This only logs when the key is not enabled; the event still continues to the checks
        // below.
        if (!ApmConfig.isObjectEnabled(resolvedKey)) {
            LogUtils.logNotSampled();
        }

        try {
            CrashConfigManager.scheduleUpdateCheck(resolvedKey);
            // The throttle checks drop the event when all uploads for the key, or uploads of this
            // stack, are limited. Exceptions from these checks are ignored and the event
            // continues.
            if (ThrottleChecker.isAllEnsured(resolvedKey)) {
                Logger.verbose("[reportException]upload limit all.");
                return;
            }

            String stack = eventData.getJson().optString("stack");
            if (ThrottleChecker.isEnsured(resolvedKey, stack)) {
                Logger.verbose("[reportException]upload limit stack.");
                return;
            }
        } catch(Throwable ignored) {
        }

        // Parked events move to pendingQueues before this one, which keeps earlier events ahead of
        // it.
        EventUploadQueue.drainCache();
        String logType = null;
        try {
            logType = eventData.getJson().getString("log_type");
        } catch(JSONException e) {
            e.printStackTrace();
        }


        // 使用 logType 进行采样过滤
        if (!TextUtils.isEmpty(logType) && ApmConfig.isObjectSettingEnabled(resolvedKey, logType)) {
            Logger.info("EventUploadQueue", "logType " + logType + " enqueued");
            EventUploadQueue.enqueueToQueue(resolvedKey, eventData);
        } else {
            Logger.info("EventUploadQueue", "logType " + logType + " not sampled");
        }
    }

    public static void enqueueDefault(@NonNull EventData event) {
        enqueue(ApmCrashes.getDefaultKey(), event);
    }

    public static MessageDispatcher getExecutor(EventUploadQueue eventUploadQueue) {
        return eventUploadQueue.executor;
    }

    /**
     * Each key and log_type pair keeps at most 100 events, so the 101st add drops the oldest one.
     * An event without log_type makes getString throw JSONException and is not stored.
     */
    public static void addToLogTypeQueue(Object key, EventData eventData) {
        ConcurrentLinkedQueue<EventData> queue;
        try {
            String logType = eventData.getJson ().getString("log_type");
            synchronized (cachedQueues) {
                HashMap<String, ConcurrentLinkedQueue<EventData>> typeMap = cachedQueues.get(key);
                if (typeMap == null) {
                    typeMap = new HashMap<String, ConcurrentLinkedQueue<EventData>>();
                    cachedQueues.put(key, typeMap);
                }
                queue = typeMap.get(logType);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<EventData>();
                    typeMap.put(logType, queue);
                }
            }
            queue.add(eventData);
            if (queue.size() > DEFAULT_MAX_QUEUE_SIZE) {
                queue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void enqueueToQueue(Object key, EventData eventData) {
        ConcurrentLinkedQueue<EventData> queue = null;
        final ConcurrentHashMap<Object, ConcurrentLinkedQueue<EventData>> queues = EventUploadQueue.pendingQueues;
        // Locks on the key object itself, so only callers using that same key contend for queue
        // creation.
        synchronized (key) {
            queue = pendingQueues.get(key);
            if(queue == null) {
                queue = new ConcurrentLinkedQueue<EventData>();
                queues.put(key, queue);
            }
        }
        queue.add(eventData);
        int size = pendingQueues.size();
        // The trigger counts distinct keys, not events. Once the map holds 30 or more keys, every
        // enqueue schedules an upload, even if each queue holds a single event.
        boolean shouldFlush = size >= MAX_PENDING_QUEUES;
        Logger.verbose("[enqueue] size=" + size);
        if (!shouldFlush) {
            return;
        }
        EventUploadQueue.scheduleFlush();
    }

    public static HashMap getCachedQueues() {
        return EventUploadQueue.cachedQueues;
    }

    public static void flushCachedEvents() {
        EventUploadQueue.drainCache();
    }

    public static void drainCache() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<EventData>>> snapshot;
        Set<Map.Entry<String, ConcurrentLinkedQueue<EventData>>> entries;
        synchronized (cachedQueues) {
            // The cache is copied and cleared before the settings check, so when settings are not
            // ready the parked events are discarded.
            snapshot = new HashMap<Object, HashMap<String, ConcurrentLinkedQueue<EventData>>>(cachedQueues);
            cachedQueues.clear();
        }
        if (!ApmConfig.isSettingsReady()) {
            Logger.info("EventUploadQueue", "ApmConfig not inited, clear cache.");
            return;
        }
        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<EventData>>> snapshotEntry : snapshot.entrySet()) {
            entries = snapshotEntry.getValue().entrySet();
            for (Map.Entry<String, ConcurrentLinkedQueue<EventData>> queueEntry : entries) {
                String logType = queueEntry.getKey();
                ConcurrentLinkedQueue<EventData> eventQueue = queueEntry.getValue();
                // A log type that sampling rejects is skipped, and its events are not put back
                // into the cache.
                if (eventQueue == null || (ApmConfig.isSettingsReady() && !ApmConfig.isObjectSettingEnabled(snapshotEntry.getKey(), logType))) {
                    Logger.info("EventUploadQueue", "logType " + logType + " not sampled");
                } else {
                    // 将缓存数据写入待上传队列
                    while (!eventQueue.isEmpty()) {
                        try {
                            EventData event = (EventData) eventQueue.poll();
                            if (event == null) break;
                            enqueueToQueue(snapshotEntry.getKey(), event);
                        } catch (Throwable e) {
                            break;
                        }
                    }
                }
            }
        }
    }

    public static void scheduleFlush() {
        // Does nothing before initialization or when uploads are stopped; otherwise
        // uploadPendingEvents runs on the worker thread.
        if ((!CrashManager.isInitialized()) || Npth.isStopUpload()) {
            return;
        }
        try {
            WorkerThreads.getThreadInstance().post2(new Runnable() {
                @Override
                public void run() {
                    EventUploadQueue.getInstance().uploadPendingEvents();
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Starts the periodic cycle, immediately when events are pending and otherwise after one
     * interval.
     */
    public void scheduleUpload() {
        if (pendingQueues.isEmpty()) {
            executor.postDelayed(uploadTask, FLUSH_INTERVAL_MS);
        } else {
            executor.post2(uploadTask);
        }
    }

    public void uploadPendingEvents() {
        // The flag is tested and set under the executor's monitor, so a second concurrent call
        // returns at once instead of uploading the same queues.
        synchronized (executor) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        LinkedList<EventData> batch = new LinkedList<EventData>();
        Set<Map.Entry<Object, ConcurrentLinkedQueue<EventData>>> entries = pendingQueues.entrySet();
        for (Map.Entry<Object, ConcurrentLinkedQueue<EventData>> entry : entries) {
            ConcurrentLinkedQueue<EventData> queue = entry.getValue();
            Object key = entry.getKey();
            while (!queue.isEmpty()) {
                try {
                    // Takes up to 30 events per report, so a key holding 65 events yields reports
                    // of 30, 30 and 5.
                    for (int i = 0; i < 30; ++i) {
                        if (queue.isEmpty()) {
                            break;
                        }
                        batch.add(queue.poll());
                    }
                    if (batch.isEmpty()) {
                        break;
                    }

                    // A null report means nothing is sent for that batch. The batch is cleared
                    // either way, and an exception also clears it and moves on.
                    CrashData report = CrashHandlerRegistry.getInstance().buildReport(batch, AidResolver.resolveKey(key));
                    if (report != null) {
                        Logger.debug("upload events");
                        CrashReportSender.getInstance().sendCrashLog(report.getJson());
                    }
                    batch.clear();
                } catch(Throwable e) {
                    batch.clear();
                    Logger.error(e);
                }
            }

        }
        // Reset without the lock; while the flag is set, any other call to this method returns
        // immediately.
        uploading = false;
    }
}
