/*
 * Drives a periodic ANR check on the shared worker thread. The constructor queues the first run
 * after 5000 ms. Each run calls the collector's check, records the uptime as the last ping,
 * reposts itself 500 ms later and writes that ping time out. Cancelling stops the chain at its
 * next run.
 */
package app.anr;

import app.crash.TrackInfoFiles;
import app.crash.WorkerThreads;

public class AnrCheckTask {
    private final AnrCollector collector;
    private boolean cancelled = false;
    private static long lastPingTime;
    // Runs a check every 500 ms once started, until cancelled
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            collector.runCheck();
            lastPingTime = android.os.SystemClock.uptimeMillis();
            AnrSwitches.isConfigEnabled();
            WorkerThreads.getThreadInstance().postDelayed(checkTask, 500);
            TrackInfoFiles.writeTrackInfo(lastPingTime);
        }
    };

    public AnrCheckTask(AnrCollector collector) {
        this.collector = collector;
        WorkerThreads.getThreadInstance().postDelayed(checkTask, 5000);
    }

    public void schedule() {
        if (cancelled) return;
        WorkerThreads.getThreadInstance().postDelayed(checkTask, 5000);
    }

    public void cancel() {
        cancelled = true;
    }

    public static boolean isRecentPing() {
        // A ping at 10000 ms counts as recent until uptime reaches 25000 ms.
        return android.os.SystemClock.uptimeMillis() - lastPingTime <= 15000;
    }

    public static long getLastPingTime() {
        return lastPingTime;
    }
}
