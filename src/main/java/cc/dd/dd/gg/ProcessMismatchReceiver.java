/*
 * Calls the listener when a broadcast carries a PROCESS_NAME extra naming a process other than the
 * one this receiver runs in.
 */
package cc.dd.dd.gg;

import webview.event.MonitorGlobals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.ToolUtils;

import telemetry.config.ProcessListener;

public class ProcessMismatchReceiver extends BroadcastReceiver {
    public final ProcessListener listener;

    public ProcessMismatchReceiver(ProcessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        try {
            String received = intent.getStringExtra("PROCESS_NAME");
            Context appContext = MonitorGlobals.appContext;
            String current = ToolUtils.getCurrentProcessName();
            // A missing name on either side counts as no mismatch, and so does an equal name.
            // Exceptions, including any thrown by the listener, are swallowed.
            if (TextUtils.isEmpty(received) || TextUtils.isEmpty(current) || received.equals(current)) {
                return;
            }
            listener.onMismatch();
        } catch (Exception ignored) {
        }
    }
}
