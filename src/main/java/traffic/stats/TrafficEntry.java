/*
 * Holds one URL's hit record for TrafficCounter, starting at hitCount 1 with `lastAccessTime` set
 * to when it was created. The `extra` argument is not stored. Ordering compares `startTime` only.
 */
package traffic.stats;

public class TrafficEntry implements Comparable {
    public String url;
    public long startTime;
    public long lastAccessTime;
    public int hitCount;

    public TrafficEntry(String url, long startTime, String extra) {
        this.url = url;
        this.startTime = startTime;
        this.lastAccessTime = System.currentTimeMillis();
        this.hitCount = 1;
    }

    @Override
    public int compareTo(Object other) {
        // Comparing against a non-TrafficEntry throws ClassCastException. Returning -1, 0 or 1
        // avoids the overflow that subtracting two longs could cause.
        TrafficEntry otherEntry = (TrafficEntry) other;
        long ownStart = this.startTime;
        long otherStart = otherEntry.startTime;
        if (ownStart == otherStart) {
            return 0;
        }
        return ownStart > otherStart ? 1 : -1;
    }
}
