/*
 * Computes and caches the number of milliseconds per kernel clock tick, asking Os.sysconf for
 * _SC_CLK_TCK once and falling back to 100 ticks per second when it reports a non-positive value.
 */
package app.crash;

import android.system.Os;
import android.system.OsConstants;

public class ClockTicks {
    public static long cachedTicks = -1;

    public static class ClockTickCache {
        public static long ticks = -1;

        /**
         * Only a positive cached rate short-circuits; the first call stores either the sysconf
         * value or fallback and returns it.
         */
        public static long cacheTicks(long fallback) {
            long cached = ticks;
            if (cached > 0) {
                return cached;
            }
            long sysconf = Os.sysconf(OsConstants._SC_CLK_TCK);
            if (sysconf > 0) {
                fallback = sysconf;
            }
            ticks = fallback;
            return fallback;
        }

        public static long defaultTicks() {
            return cacheTicks(100);
        }

        // Milliseconds per clock tick.
        public static long getClockTicks() {
            if (ClockTicks.getCachedTicks() == -1) {
                // Integer division: at 100 ticks per second this stores 10 ms per tick; -1 means
                // not yet computed.
                ClockTicks.setCachedTicks(1000 / defaultTicks());
            }
            return ClockTicks.getCachedTicks();
        }
    }

    public static long getCachedTicks() {
        return cachedTicks;
    }

    public static long setCachedTicks(long ticks) {
        cachedTicks = ticks;
        return ticks;
    }
}
