/*
 * Common contract for traffic counters: init before use, a foreground switch, and byte totals by
 * network type and by foreground or background state.
 */
package app.traffic.stats;

public interface TrafficStats {

    void init();

    void setForeground(boolean foreground);

    long getForegroundMobileBytes();

    long getMobileTotalBytes();

    long getBackgroundTotalBytes();

    long getBackgroundMobileBytes();

    long getTotalBytes();

    long getForegroundTotalBytes();

    long getBackgroundWifiBytes();

    long getWifiTotalBytes();

    long getForegroundWifiBytes();
}
