package telemetry.config;

import webview.event.MonitorGlobals;

import android.content.Intent;

import com.bytedance.apm.common.utility.ToolUtils;

public class ProcessNameBroadcaster implements Runnable {

    /**
     * The listener argument is neither stored nor used.
     */
    public ProcessNameBroadcaster(ProcessListener processListener) {
    }

    @Override
    public void run() {
        String packnameA;
        try {
            // The action is "taltalor." plus the package name; without an app context the later
            // send throws and the exception is swallowed.
            if (MonitorGlobals.appContext != null) {
                packnameA = "taltalor." + MonitorGlobals.appContext.getApplicationContext().getPackageName();
            } else {
                packnameA = "taltalor.";
            }
            Intent intent = new Intent(packnameA);
            intent.putExtra("PROCESS_NAME", ToolUtils.getCurrentProcessName());
            MonitorGlobals.appContext.sendBroadcast(intent);
        } catch (Exception e) {
        }

    }
}
