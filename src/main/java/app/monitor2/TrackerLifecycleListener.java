/*
 * Activity callbacks that write this process's pid and a flag into the tracker's SharedPreferences
 * on resume and pause; all other callbacks do nothing.
 */
package app.monitor2;

import android.app.Activity;
import android.os.Process;

import app.config2.AppInfo;
import app.lifecycle2.ActivityCallbacks;

/**
 * 监控进程是否在前台的监听器.
 *
 */
public class TrackerLifecycleListener implements ActivityCallbacks {
  public final ProcessTracker tracker;

  public TrackerLifecycleListener(ProcessTracker tracker_) {
    tracker = tracker_;
  }

  @Override
  public void onActivityCreated(Activity act) {
  }

  @Override
  public void onActivityStarted(Activity act) {
    // Do nothing
  }

  @Override
  public void onActivityResumed(Activity act) {
    // Writes "pid,false" under the process name, the form that ProcessTracker parses;
    // tracker.prefs must already be set.
    tracker.prefs.edit().putString(
      AppInfo.getProcessName(), Process.myPid() + "," + "false"
    ).apply();
  }

  @Override
  public void onActivityPaused(Activity act) {
    // Writes "pid,true", which hasForegroundProcess counts as a foreground hit for this process.
    tracker.prefs.edit().putString(
      AppInfo.getProcessName(), Process.myPid() + "," + "true"
    ).apply();
  }

  @Override
  public void onActivityStopped(Activity act) {
    // Do nothing
  }

  @Override
  public void onActivityDestroyed(Activity act) {
    // Do nothing
  }
}
