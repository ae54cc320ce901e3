/*
 * Collector built on MonitorBase that owns empty stat holders for CPU time, process stats, idle
 * and time-in-state data, and records when collection last ran. start sets the started flag once
 * and stamps lastCollectTime through updateLastCollectTime, which does nothing before start.
 * Neither method touches the holders.
 */
package perf.cpu;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.deviceinfo.DeviceInfoProvider;

import app.sysmonitor.MonitorBase;
import app.sysmonitor.SystemMonitor;

import proc.stat.FileGroupStat;
import proc.stat.FileIndexStat;
import proc.stat.ProcStatFile;
import proc.stat.TimeInStateFile;

public class PerfCollector extends MonitorBase {
    public boolean started = false;
    public long lastCollectTime = 0;
    public TimeInStateFile idleStateInfo = new TimeInStateFile();
    public ProcTimeInStateInfo procTimeInState = new ProcTimeInStateInfo();
    public Map<Long, TimeInStateFile> idleStateInfoMap = new HashMap();
    public Map<Long, ProcTimeInStateInfo> procTimeInStateMap = new HashMap();
    public FileIndexStat cpuCollector = new FileIndexStat();
    public CpuTimeInfo cpuTimeStat = new CpuTimeInfo();
    public ProcStatFile memCollector = new ProcStatFile();
    public ProcStatInfo procStat = new ProcStatInfo();
    public Map<Long, ?> stateDataMap = new HashMap();
    public Map<Long, ?> freqDataMap = new HashMap();
    public FileGroupStat ioCollector = new FileGroupStat();
    public CpuIdleTimeStat cpuIdleTimeStat = new CpuIdleTimeStat();

    public PerfCollector(Context context, DeviceInfoProvider deviceInfoProvider) {
        super(context, deviceInfoProvider);
    }

    /**
     * Requires config to be a SystemMonitor; otherwise the cast throws.
     */
    public void updateLastCollectTime() {
        if (this.started) {
            // The time is read before the config checks, but lastCollectTime is written only after
            // they pass, so a failed check leaves the old value.
            long currentTimeMillis = System.currentTimeMillis();
            // fails fast when the monitor config is missing
            ((SystemMonitor) this.config).config.getClass();
            ((SystemMonitor) this.config).config.getClass();
            this.lastCollectTime = currentTimeMillis;
        }
    }

    public void start() {
        if (!this.started) {
            this.started = true;
            updateLastCollectTime();
        }
    }
}
