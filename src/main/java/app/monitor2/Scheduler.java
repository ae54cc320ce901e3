/*
 * Activity callbacks adapter holding core metric sampling state: an enabled switch, a running
 * flag, the task, the current CPU snapshot and timestamps. The constructor only stores the session
 * and provider.
 */
package app.monitor2;

import app.deviceinfo.DeviceInfoProvider;
import app.lifecycle2.ActivityCallbacksAdapter;
import app.monitor2.snapshot.CpuSnapshot;
import app.task2.ScheduledTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 核心指标调度器.
 *
 */
public class Scheduler extends ActivityCallbacksAdapter {
  public boolean enabled = true;
  public AtomicBoolean running = new AtomicBoolean(false);

  public ScheduledTask task;
  public AppSession dispatcher;
  public CpuSnapshot currentItem;
  public DeviceInfoProvider procInfo;

  public long startTs;
  public long lastSampleTs;
  public long lastFlushTs;
  public long lastCpuTime;

  public Scheduler(AppSession dispatcher_, DeviceInfoProvider procInfo_) {
    dispatcher = dispatcher_;
    procInfo = procInfo_;
  }
}
