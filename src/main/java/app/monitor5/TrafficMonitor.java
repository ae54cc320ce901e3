/*
 * Samples cumulative receive and transmit byte counters and records each change since the previous
 * sample as one receive and one transmit traffic record. The accumulate method adds a record's
 * bytes to the mobile or wifi total.
 */
package app.monitor5;

import stats.TrafficRecorder;
import app.traffic.stats.TrafficStats;
import records.TrafficRecord;
import traffic.stats.TrafficStatsSelector;

public class TrafficMonitor extends ForegroundAwareTask {

    public long lastRxBytes = -1L;
    public long lastTxBytes = -1L;

    public TrafficStatsSelector counter = TrafficStatsSelector.getInstance();
    public volatile boolean started;

    public TrafficMonitor(){
        super("traffic");
    }

    @Override
    public void accumulate(TrafficStats stats, TrafficRecord record) {
        if (record.mobile) {
            stats.mobileBytes += record.bytes;
        } else {
            stats.wifiBytes += record.bytes;
        }
    }

    public final void sample(){
        if(!started){
            started = true;
        }

        long nowRxBytes = counter.source.rx();
        long nowTxBytes = counter.source.tx();

        //首次采样只记录基准值，不产生流量记录
        if(lastTxBytes > -1L && lastRxBytes > -1L){
            // Each record holds a delta between cumulative readings, so lastRx 1000 and nowRx 1500
            // give a 500-byte receive record.
            TrafficRecord rx = new TrafficRecord(true, System.currentTimeMillis(), lastUpdateTime, nowRxBytes - lastRxBytes);
            TrafficRecorder recorder = TrafficRecorder.Holder.INSTANCE;
            recorder.record(rx);
            TrafficRecord tx = new TrafficRecord(false, System.currentTimeMillis(), lastUpdateTime, nowTxBytes - lastTxBytes);
            recorder.record(tx);
        }

        // The baselines advance after recording, so the next sample counts only bytes since this
        // one.
        lastRxBytes = nowRxBytes;
        lastTxBytes = nowTxBytes;
    }
}
