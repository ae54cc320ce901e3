/*
 * Holder for CPU idle-time values: nested lists of absolute and delta times plus total, delta and
 * merged sums, all printed by toString.
 */
package perf.cpu;

import java.util.ArrayList;
import java.util.List;

import proc.stat.StatInfo;

public class CpuIdleTimeStat implements StatInfo {
    public List<List<Long>> stateTimeLists = new ArrayList();
    public List<List<Long>> stateDeltaTimeLists = new ArrayList();
    /**
     * Starts at 0 and changes only when a caller sets it; no method here computes it.
     */
    public long totalCpuIdleTime = 0;
    public long deltaCpuIdleTime = 0;
    public long mergedDeltaCpuIdleTime = 0;

    @Override
    public String toString() {
        return "CpuIdleTimeStatInfo{" +
                "stateTimeLists=" + this.stateTimeLists +
                ", stateDeltaTimeLists=" + this.stateDeltaTimeLists +
                ", totalCpuIdleTime=" + this.totalCpuIdleTime +
                ", deltaCpuIdleTime=" + this.deltaCpuIdleTime +
                ", mergedDeltaCpuIdleTime=" + this.mergedDeltaCpuIdleTime +
                '}';
    }
}
