/*
 * Holds CPU time spread over a list of maps, with a lazily summed total, plus delta, merged time
 * and usage for printing.
 */
package perf.cpu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proc.stat.StatInfo;

public class CpuTimeInfo implements StatInfo {
    public List<LinkedHashMap<Long, Long>> freqTimeMapList = new ArrayList();
    public List<LinkedHashMap<Long, Long>> freqDeltaTimeMapList = new ArrayList();
    public long totalTime = 0;
    public long deltaTime = 0;
    public long mergedTime = 0;
    public double usage = 0.0d;

    /**
     * Sums every value of every map into totalTime once and caches it; for example {a:5,b:3} and
     * {c:2} give 10. Because 0 means not yet computed, a zero total is summed again on each call.
     */
    public long computeTotalTime() {
        if (this.totalTime == 0 && !this.freqTimeMapList.isEmpty()) {
            Iterator<LinkedHashMap<Long, Long>> it = this.freqTimeMapList.iterator();
            while (it.hasNext()) {
                for (Map.Entry<Long, Long> entry : it.next().entrySet()) {
                    Long value = entry.getValue();
                    this.totalTime += value.longValue();
                }
            }
        }
        return this.totalTime;
    }

    @Override
    public String toString() {
        return "cputime:{deltaTime:" + this.deltaTime + " usage:" + this.usage + " totaltime:" + computeTotalTime() + "}";
    }
}
