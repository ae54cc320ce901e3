/*
 * Counts hits per URL in two tiers, both created lazily under the lock of the synchronized
 * `recordHit`. An unseen URL enters `newEntries`. A URL that keeps being hit is moved into
 * `cachedEntries`, and later hits there raise `peakCount`. Each tier evicts one entry before it
 * grows past its limit.
 */
package traffic.stats;

import java.util.HashMap;
import java.util.Map;

public class TrafficCounter {
    public Map<String, TrafficEntry> newEntries;
    public Map<String, TrafficEntry> cachedEntries;
    /**
     * Evaluates to 3. An entry starts at hitCount 1, and the comparison uses the count from before
     * the increment, so calls 2 to 4 give previous counts 1 to 3. The fifth call gives 4 > 3 and
     * promotes the entry with hitCount 5.
     */
    public int maxCount = Math.min(3, 25);
    public int peakCount = 0;

    public static class SingletonHolder {
        public static final TrafficCounter instance = new TrafficCounter();
    }

    // Keys first go to newEntries; once seen often enough they move to cachedEntries.
    public synchronized void recordHit(long startTime, String url, String extra) {
        // Created up front so that the promotion branch can size-check and put into it.
        if (this.cachedEntries == null) {
            this.cachedEntries = new HashMap();
        }
        if (this.cachedEntries.containsKey(url)) {
            TrafficEntry cached = this.cachedEntries.get(url);
            cached.hitCount++;
            cached.lastAccessTime = System.currentTimeMillis();
            int count = cached.hitCount;
            // `peakCount` only moves on hits to URLs already cached, not at promotion, so a URL
            // just promoted with hitCount 5 does not count yet.
            if (count > this.peakCount) {
                this.peakCount = count;
            }
        } else {
            Map<String, TrafficEntry> map = this.newEntries;
            if (map != null) {
                if (map.containsKey(url)) {
                    TrafficEntry pending = this.newEntries.get(url);
                    // Post-increment: `previousCount` holds the count before this hit.
                    int previousCount = pending.hitCount++;
                    pending.lastAccessTime = System.currentTimeMillis();
                    if (previousCount > this.maxCount) {
                        this.newEntries.remove(url);
                        // At 20 or more cached keys, the least-hit entry is dropped before the
                        // new key is added.
                        if (this.cachedEntries.size() >= 20) {
                            // Every `lastAccessTime` was read from the clock earlier, so it is
                            // normally below now+1. The loop then picks the entry with the fewest
                            // hits, and ties go to whichever one the HashMap iteration reaches
                            // first.
                            long threshold = System.currentTimeMillis() + 1;
                            String evictKey = null;
                            long minCount = Long.MAX_VALUE;
                            for (Map.Entry<String, TrafficEntry> entry : this.cachedEntries.entrySet()) {
                                if (entry.getValue().lastAccessTime < threshold && entry.getValue().hitCount < minCount) {
                                    minCount = entry.getValue().hitCount;
                                    // The url field is safe to use as the map key, because every
                                    // put in this class stores an entry under its own url.
                                    evictKey = entry.getValue().url;
                                }
                            }
                            if (evictKey != null) {
                                this.cachedEntries.remove(evictKey);
                            }
                        }
                        this.cachedEntries.put(url, pending);
                    }
                } else {
                    String oldestKey = null;
                    // At 50 or more pending URLs, the one with the oldest `lastAccessTime` is
                    // removed before the new one is added, so `newEntries` never exceeds 50.
                    if (this.newEntries.size() >= 50) {
                        long oldestTime = Long.MAX_VALUE;
                        for (Map.Entry<String, TrafficEntry> entry : this.newEntries.entrySet()) {
                            if (entry.getValue().lastAccessTime < oldestTime) {
                                oldestTime = entry.getValue().lastAccessTime;
                                oldestKey = entry.getValue().url;
                            }
                        }
                        if (oldestKey != null) {
                            this.newEntries.remove(oldestKey);
                        }
                    }
                    TrafficEntry created = new TrafficEntry(url, startTime, extra);
                    this.newEntries.put(url, created);
                }
            } else {
                // On the very first call, the map is created and the URL starts at hitCount 1,
                // like any other new key.
                this.newEntries = new HashMap();
                TrafficEntry first = new TrafficEntry(url, startTime, extra);
                this.newEntries.put(url, first);
            }
        }
    }
}
