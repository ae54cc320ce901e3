/*
 * Holds process-wide heap-dump state and the checks that decide whether a dump may start. A lazily
 * created singleton carries the scheduled check task and volatile flags, and the static helpers
 * take that instance. DumpTask calls shouldDump, then isOverThreshold, then setDumpStarted.
 */
package app.heapdump;

import java.util.concurrent.ScheduledFuture;

import app.storage.StorageConfig;

import app.monitor4.LogSink;
import app.monitor4.MemoryLog;
import app.monitor4.MemoryUtils;

import app.dump.CacheDirs;

import app.config.DumpConfig;

import heapdump.DumpManager;

public class HeapDumpManager{

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public volatile static HeapDumpManager instance;

    public static HeapDumpManager getInstance() {
        if(instance == null) {
            synchronized (HeapDumpManager.class) {
                if(instance==null) {
                    instance = new HeapDumpManager();
                }
            }
        }
        return instance;
    }

    public LogSink callback;
    public ScheduledFuture<?> scheduledTask;
    public volatile boolean cancelRequested = false;
    public volatile boolean dumped = false;
    public volatile boolean dumpStarted = false;

    // Returns true when the heap dump has to be skipped
    public static boolean shouldDump(HeapDumpManager heapDumpManager) {
        boolean isFestivalDumped = CacheDirs.getInstance().hasFestivalHeap();
        // Once a festival heap exists, the periodic check is cancelled without interrupting a
        // running run, and cancelRequested is set.
        if (isFestivalDumped && heapDumpManager.scheduledTask != null && !heapDumpManager.scheduledTask.isCancelled()) {
            MemoryLog.logFormatted("canAnalyse, so cancel check");
            heapDumpManager.scheduledTask.cancel(false);
            heapDumpManager.cancelRequested = true;
        }
        // An existing festival heap, a started dump or a finished dump forces a skip.
        if (isFestivalDumped || heapDumpManager.dumpStarted || heapDumpManager.dumped) {
            return true;
        }
        boolean isStorageLow = StorageConfig.getInstance().isStorageLow();
        boolean overMaxTime = false;
        // skip while the last dump happened less than 8 hours ago
        final long DU_SPACE_TIME_INTERVAL_MILLS = 8 * 3600 * 1000L;
        if (!isStorageLow) {
            long lastDumpTime = DumpManager.getInstance().getPrefs().getLong("lastDumpTime", 0L);
            // Example: a last dump 3 hours ago gives 10,800,000 ms, under 28,800,000, so the dump
            // is skipped; a missing lastDumpTime of 0 gives a huge gap and allows it.
            overMaxTime = System.currentTimeMillis() - lastDumpTime < DU_SPACE_TIME_INTERVAL_MILLS;
            return overMaxTime;
        }
        // When storage is low, the time check is bypassed and the dump is not skipped.
        return false;
    }

    public static boolean isOverThreshold(HeapDumpManager heapDumpManager, DumpConfig storageConfig) {
        // Passes when the memory usage percent from MemoryUtils equals or exceeds threshold.
        return MemoryUtils.getMemoryUsagePercent() >= storageConfig.threshold;
    }

    public static boolean setDumpStarted(HeapDumpManager heapDumpManager, boolean started) {
        heapDumpManager.dumpStarted = started;
        return started;
    }

}
