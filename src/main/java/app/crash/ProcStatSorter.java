/*
 * Holds per-process CPU time stats with a comparator that ranks them. It also has a helper that
 * multiplies a native per-pid value by the ClockTicks figure.
 */
package app.crash;

import com.ralnevan.insight.nativecrash.NativeImpl;

import java.util.Comparator;

public class ProcStatSorter {

    public static byte[] buffer = new byte[1024 * 4];

    public static long getCpuTimeMs(int pid) {
        return NativeImpl.OooOOOO(pid) * ClockTicks.ClockTickCache.getClockTicks();
    }

    public static class ProcStat {
        public int utime;
        public int stime;
        public String name = "unknown";
    }

    // orders by total cpu time, largest first
    public static final Comparator<ProcStat> STAT_COMPARATOR = new stStatComparator();

    private static class stStatComparator implements Comparator<ProcStat> {
        @Override
        public int compare(ProcStat lhs, ProcStat rhs) {
            // Stats of 30+10 (40) against 20+5 (25) return -1, placing the first one ahead; equal
            // sums return 0.
            final int left = lhs.utime + lhs.stime;
            final int right = rhs.utime + rhs.stime;
            if (left != right) {
                return (left > right) ? -1 : 1;

            }
            return 0;
        }
    }
}
