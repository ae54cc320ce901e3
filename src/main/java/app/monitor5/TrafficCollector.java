/*
 * Contract for traffic collectors: start, stop, periodic refresh, and folding records into stats.
 */
package app.monitor5;

import app.traffic.stats.TrafficStats;
import records.TrafficRecord;

public interface TrafficCollector {
    void start();
    void stop();
    void refresh();
    void accumulate(TrafficStats stats, TrafficRecord record);
}
