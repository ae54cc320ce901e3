/*
 * Keeps monitored processes in SharedPreferences, keyed by process name, with values of the form
 * "pid,flag". cleanDeadProcesses prunes entries whose pid no longer runs a process of that name.
 * hasForegroundProcess records the current process or scans the others for a "true" flag. prefs
 * and appState are public fields read without null checks, so both must be set before either
 * method runs.
 */
package app.monitor2;

import android.content.SharedPreferences;
import android.os.Process;

import apm.util.ApmUtils;
import app.config2.AppInfo;
import app.deviceinfo.DeviceInfoProvider;
import app.lifecycle2.AppStateMonitor;
import webview.event.MonitorGlobals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理app上报数据的调度.
 *
 */
public class ProcessTracker {
  public AtomicBoolean started = new AtomicBoolean(false);

  public Scheduler scheduler;
  public AppSession dispatcher;

  public SharedPreferences prefs;
  public DeviceInfoProvider procInfo;
  public AppStateMonitor appState;

  public static final class Holder {
    public static final ProcessTracker instance = new ProcessTracker();
  }

  public ProcessTracker() {
    try {
      // If the provider lookup fails, procInfo stays null, and AppSession and Scheduler are still
      // built with it.
      procInfo = ApmUtils.getCoreInstance(MonitorGlobals.getAppContext());
    } catch (Throwable t) { /* Ignore */ }

    dispatcher = new AppSession(procInfo);
    scheduler = new Scheduler(dispatcher, procInfo);
  }

  public final void cleanDeadProcesses() {
    Map<String, ?> entries = prefs.getAll();

    if (entries == null) return;

    for (Map.Entry<String, ?> entry : entries.entrySet()) {
      try {
        String name = entry.getKey();
        // A value that is not a String throws, so that entry is skipped rather than removed.
        String info = (String) entry.getValue();
        String[] parts = info.split(",");
        String pid = parts[0];

        File file = new File("/proc/" + pid + "/stat");

        BufferedReader br = null;
        String stat = "";

        try {
          br = new BufferedReader(new FileReader(file.getPath()), 100);
          stat = br.readLine();
        } catch (Throwable t) { }

        if (br != null) {
          br.close();
        }

        // An unreadable stat file leaves stat empty, which is treated as a dead process.
        if (stat.isEmpty()) {
          prefs.edit().remove(name).apply();
        } else {
          parts = stat.split(" ");
          info = parts[1];

          // Example: name "demo:worker" with stat "321 (demo:worker) S ..." gives "(demo:worker)",
          // stripped to "demo:worker". The entry stays, while a pid reused by another name fails
          // endsWith and is removed.
          String actual = info.substring(1, info.length() - 1);

          if (!name.endsWith(actual)) {
            prefs.edit().remove(name).apply();
          }
        }
      } catch (Throwable t) {
        /* Ignore */
      }
    }
  }

  /**
   * 当app处于后台时，调用此方法检查是否有正在监控的进程是在前台的
   */
  public boolean hasForegroundProcess() {
    // A foreground process stores its own pid with flag true and returns at once without scanning.
    if (appState.isForeground()) {
      prefs.edit().putString(
        AppInfo.getProcessName(), Process.myPid() + "," + appState.isForeground()
      ).apply();

      return true;
    } else {
      Map<String, ?> entries = prefs.getAll();
      boolean hit = false;

      if (entries != null) {
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
          try {
            String info = (String) entry.getValue();
            String[] parts = info.split(",");
            // The first entry whose second field equals "true" ends the scan; malformed entries
            // are skipped.
            String foreground = parts[1];

            if (foreground.equals("true")) {
              hit = true;
              break;
            }
          } catch (Throwable t) {
            /* Ignore */
          }
        }
      }

      return hit || appState.isForeground();
    }
  }
}
