/*
 * Scheduled task that asks its ProcessTracker on each run to drop recorded processes that no
 * longer exist.
 */
package app.monitor2;

import app.task2.ScheduledTask;

/**
 * 此任务负责检测已经退出的进程并作出回收
 */
public class CheckTask extends ScheduledTask {
	public final ProcessTracker tracker;
	
	public CheckTask(ProcessTracker tracker_, long firstTime, long interval) {
		super(firstTime, interval);
		
		tracker = tracker_;
	}
	
	@Override
	public void run() {
		tracker.cleanDeadProcesses();
	}
}
