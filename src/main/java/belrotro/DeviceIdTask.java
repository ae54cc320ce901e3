/*
 * Fills device_id in the shared common params from the AppLog instance for appId. It does this
 * only when the common params exist but have no non-empty device_id, and it catches and prints any
 * failure, so the task never throws.
 */
package belrotro;

import webview.event.MonitorGlobals;

import android.text.TextUtils;

import app.tracker.AppLogInstance;
import com.bytedance.apm.insight.ApmInsight;

/**
 * 记录设备 ID。
 */
public class DeviceIdTask implements Runnable {

    public final String appId;

    public DeviceIdTask(ApmInsight apmInsight, String appId) {
        this.appId = appId;
    }

    @Override
    public void run() {
        try {
            if (MonitorGlobals.getCommonParams() != null
                    && TextUtils.isEmpty(MonitorGlobals.getCommonParams().optString("device_id"))) {
                AppLogInstance logInstance = AppLogInstance.getInstance(appId);
                String did = logInstance.getDid();
                MonitorGlobals.putExtraParam("device_id", did);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
