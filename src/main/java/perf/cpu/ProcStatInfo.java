/*
 * Holds one process's CPU figures, with pid -1 and a null name until set; toString shows cpuUsage
 * as a percentage, so 0.25 prints as 25.0%.
 */
package perf.cpu;

import proc.stat.StatInfo;

public class ProcStatInfo implements StatInfo {
    public String processName = null;
    public int pid = -1;
    public long cpuTime = 0;
    public long deltaCpuTime = 0;
    public long mergedCpuTime = 0;
    public double cpuUsage = 0.0d;
    public double cpuRate = 0.0d;

    @Override
    public String toString() {
        return "proc_stat:{pid=" + this.pid + " process_name:" + this.processName + " delta cpu_time:" + this.deltaCpuTime + " cpu_usage:" + (this.cpuUsage * 100.0d) + "% cpu_rate:" + this.cpuRate + "}";
    }
}
