/*
 * Holds per-cluster maps of CPU time values in absolute, delta and merged forms, with a cached
 * total for each. toString fills any total still at zero through sumTimeMaps, so printing writes
 * the fields. The first sumTimeMaps call takes the per-cluster freqs counts shared through
 * RequestExecutor. A list is summed only when its size matches the number of those counts.
 */
package perf.cpu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpu.RequestExecutor;

import proc.stat.StatInfo;

public class ProcTimeInStateInfo implements StatInfo {
    public List<Integer> freqCounts;
    public List<LinkedHashMap<Long, Long>> freqTimeMapList = new ArrayList();
    public List<LinkedHashMap<Long, Long>> freqDeltaTimeMapList = new ArrayList();
    public List<LinkedHashMap<Long, Long>> freqMergeTimeMapList = new ArrayList();
    public boolean initialized = false;
    public long totalCpuTime = 0;
    public long totalDeltaCpuTime = 0;
    public long totalMergeCpuTime = 0;

    /**
     * Returns the sum of all values across the maps, or 0 when the list is null, empty or not
     * sized to the cluster count. With 2 clusters, [{x:4},{y:6}] gives 10, but three maps give 0.
     */
    public final long sumTimeMaps(List<LinkedHashMap<Long, Long>> maps) {
        if (!this.initialized) {
            List<Integer> currentCounts;
            // The class lock lets one thread build the shared counts from loadClusters while
            // others wait and then reuse that same list.
            synchronized (RequestExecutor.class) {
                currentCounts = RequestExecutor.cachedCounts;
                if (currentCounts == null) {
                    List<RequestExecutor.AppSession> clusters = RequestExecutor.loadClusters();
                    ArrayList<Integer> counts = new ArrayList<>();
                    for (RequestExecutor.AppSession cluster : clusters) {
                        counts.add(cluster.freqs.size());
                    }
                    RequestExecutor.cachedCounts = counts;
                    currentCounts = counts;
                }
            }
            this.freqCounts = currentCounts;
            this.initialized = true;
        }
        long sum = 0;
        if (maps != null && !maps.isEmpty()) {
            int nClusters = maps.size();
            if (nClusters == this.freqCounts.size()) {
                for (int i = 0; i < nClusters; i++) {
                    for (Map.Entry<Long, Long> entry : maps.get(i).entrySet()) {
                        sum += entry.getValue().longValue();
                    }
                }
            }
        }
        return sum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProcTimeInStateInfo{");
        sb.append("freqTimeMapList=");
        sb.append(this.freqTimeMapList);
        sb.append(", freqDeltaTimeMapList=");
        sb.append(this.freqDeltaTimeMapList);
        sb.append(", totalCpuTime=");
        // Zero stands for not yet summed, so a real zero total is summed again on every print.
        if (this.totalCpuTime == 0) {
            this.totalCpuTime = sumTimeMaps(this.freqTimeMapList);
        }
        sb.append(this.totalCpuTime);
        sb.append(", totalDeltaCpuTime=");
        if (this.totalDeltaCpuTime == 0) {
            this.totalDeltaCpuTime = sumTimeMaps(this.freqDeltaTimeMapList);
        }
        sb.append(this.totalDeltaCpuTime);
        sb.append(", totalMergeCpuTime=");
        if (this.totalMergeCpuTime == 0) {
            this.totalMergeCpuTime = sumTimeMaps(this.freqMergeTimeMapList);
        }
        sb.append(this.totalMergeCpuTime);
        sb.append('}');
        return sb.toString();
    }

}
