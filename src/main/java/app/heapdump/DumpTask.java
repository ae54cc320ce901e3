/*
 * Runnable that marks a heap dump as started when nothing forces a skip and memory usage has
 * reached the configured threshold, then records the start time and logs.
 */
package app.heapdump;

import heapdump.DumpManager;
import app.monitor4.MemoryLog;

import app.config.DumpConfig;

public class DumpTask implements Runnable {
    public final HeapDumpManager heapDumpManager;
    public final DumpConfig storageConfig;

    public DumpTask(HeapDumpManager heapDumpManager, DumpConfig storageConfig) {
        this.heapDumpManager = heapDumpManager;
        this.storageConfig = storageConfig;
    }

    @Override
    public void run() {
        // shouldDump runs first, so it can cancel the scheduled check even when memory is under
        // threshold.
        if (!HeapDumpManager.shouldDump(heapDumpManager) && HeapDumpManager.isOverThreshold(heapDumpManager, storageConfig)) {
            HeapDumpManager.setDumpStarted(heapDumpManager, true);
            DumpManager.getInstance().setDumpStartTime(System.currentTimeMillis());
            MemoryLog.logFormatted("begin dumpHeap");
        }
    }
}
