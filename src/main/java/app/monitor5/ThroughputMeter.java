/*
 * Turns tracked entries into per-minute rates and foreground-tagged usage records. removeExpired
 * zeroes count and recordedBytes, which processEntry fills from each entry's overlap with a time
 * window, then reports them against the time since lastUpdateTime. While activeCount is positive,
 * start, stop and removeExpired flush the time since lastTime through submitSample, and release
 * flushes when the count drops to zero.
 */
package app.monitor5;

import cache.CacheEntry;
import app.event.EventManager;
import recorder.TrafficRecorder;
import stats.TrafficRecord;

public abstract class ThroughputMeter<T extends CacheEntry> extends ExpiringCache<T> {

    public volatile int activeCount = 0;
    public long lastTime;
    public int count;
    public long recordedBytes;

    public ThroughputMeter(String type) {
        super(type);
    }

    @Override
    public void removeExpired(long beforeTime, long endTime) {
        count = 0;
        recordedBytes = 0;

        if (activeCount > 0 && lastTime > 0) {
            long currentTime = System.currentTimeMillis();
            submitSample(currentTime - lastTime, foreground);
            lastTime = currentTime;
        }

        super.removeExpired(beforeTime, endTime);
        long currentTime = System.currentTimeMillis();
        // A double, so the divisions stay fractional: recordedBytes of 3000 over 60000 ms reports
        // 3000 / 60000 * 600000 = 30000; an elapsed of 0 gives Infinity or NaN instead of
        // throwing.
        double elapsed = currentTime - lastUpdateTime;
        // Per-minute rates, scaled by 10.
        report((double) recordedBytes / elapsed * 60000.0 * 10d,
                count / elapsed * 60000.0 * 10d);
    }

    @Override
    public void processEntry(T active, long startTime, long endTime) {
        count++;

        // Clips the window to the entry: with window 1000–5000 and entry 2000–3000, start becomes
        // 2000 and end becomes 3000, adding 1000; an entry endTime of 0 keeps the window end.
        if ((active.startTime >= startTime)) {
            startTime = active.startTime;
        }

        if ((active.endTime > 0) && (endTime >= active.endTime)) {
            endTime = active.endTime;
        }

        onChunk(active, endTime - active.startTime);

        long duration = endTime - startTime;
        if (duration > 0) {
            recordedBytes += duration;
        }
    }

    public abstract void report(double bytesPerMinute, double countPerMinute);

    public abstract void onChunk(T active, long sizes);

    public final void submitSample(final long time, final boolean foreground) {
        EventManager.InstanceHolder.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                long usageTime = System.currentTimeMillis();
                TrafficRecord record = new TrafficRecord(foreground, usageTime, tag, time);
                TrafficRecorder.RecorderHolder.INSTANCE.record(record);
            }
        });
    }

    public synchronized void release() {
        activeCount--;

        if (activeCount == 0) {
            long currentTime = System.currentTimeMillis();
            submitSample(currentTime - lastTime, foreground);
            // -1 makes the lastTime > 0 checks skip flushing until lastTime is set again.
            lastTime = -1;
        }
    }

    @Override
    public void start() {
        // Flushes the span so far under the old foreground flag before switching.
        if (activeCount > 0 && lastTime > 0) {
            long currentTime = System.currentTimeMillis();
            submitSample(currentTime - lastTime, foreground);
            lastTime = currentTime;
        }
        foreground = true;
    }

    @Override
    public void stop() {
        if (activeCount > 0 && lastTime > 0) {
            long currentTime = System.currentTimeMillis();
            submitSample(currentTime - lastTime, foreground);
            lastTime = currentTime;
        }
        foreground = false;
    }

}
