/*
 * Deletes the dump cache once more than three days have passed since the "lastDumpTime" stored in
 * DumpManager's preferences. A stored or missing value of 0 means no dump was recorded, so nothing
 * is deleted.
 */
package app.dump;

import heapdump.DumpManager;

import app.monitor4.MemoryLog;

/**
 * hprof缓存删除时间：dump后3天
 */
public class ExpiredDumpCleaner implements Runnable {

    public ExpiredDumpCleaner(DumpHolder holder) {
    }

    @Override
    public void run() {
        try {
            long lastDumpTime = DumpManager.getInstance().getPrefs().getLong("lastDumpTime", 0);
            if (lastDumpTime != 0) {
                long now = System.currentTimeMillis();
                // 3 × 24 × 3600 × 1000 = 259,200,000 ms.
                long threeDays = 3 * 24 * 3600 * 1000L;
                if (now - lastDumpTime > threeDays) {
                    DumpManager.getInstance().deleteCache();
                    MemoryLog.logFormatted("memorywidget is deleteCache");
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
